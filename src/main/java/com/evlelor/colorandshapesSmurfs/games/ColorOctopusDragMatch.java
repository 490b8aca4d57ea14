/*
 * Runs a drag-and-match colour game in three stages: three pieces at the top are dragged onto
 * three octopus targets at the bottom, and a piece matches only the octopus that carries the same
 * integer tag, which is an index into ImageClassListColor. onCreate fills the list, picks three
 * distinct indices, tags both rows with them in separately shuffled orders, and plays pop-in
 * animations before the octopuses accept clicks. The static SET field is the shared stage counter:
 * setRandomAnimalImages reads it to choose piece images and then advances it, and the drop handler
 * reads it to choose the octopus image after a match. Every third correct drop deals the next
 * stage through setnewObjects, and the ninth fires a particle burst and restarts the activity 2000
 * ms later unless the player has already left.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClassOctopus;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Handles clicks for the exit button and, once the pop-in chain ends, for the three octopuses;
 * pieces use MyClickListener and octopuses use MyDragListener.
 */
public class ColorOctopusDragMatch extends Activity implements OnClickListener {

	public MyMediaPlayer mediaPlayer;
	/**
	 * The shake listener reads this field when the shake ends, not when it starts, so the
	 * follow-up rotation goes to whichever octopus was clicked last.
	 */
	private ImageView clickedOctopus;
	private TranslateAnimation translate2;

	private Animation animation21;
	private Animation animation22;
	private Animation animation23;
	private Animation animation;
	/**
	 * Shake animation shared by all three octopuses; its end listener starts the rotate animation
	 * on clickedOctopus.
	 */
	private Animation anim;

	/**
	 * Piece being dragged, taken from each drag event's local state; the runnable posted on a
	 * match reads this field when it runs, not when it is posted.
	 */
	public View view;
	private LinearLayout color_rl;
	/**
	 * myImage1 to myImage3 are the draggable pieces inside color_rl; myImage4 to myImage6 are the
	 * octopus drop targets.
	 */
	public ImageView myImage1, myImage2, myImage3, myImage4, myImage5, myImage6;
	private ImageView dust;

	ImageClassOctopus color1, color2, color3, color4, color5, color6, color7, color8;
	/**
	 * Holds color1 to color8 at indices 0 to 7, and every piece and octopus tag is an index into
	 * it.
	 */
	public ArrayList<ImageClassOctopus> ImageClassListColor;

	private boolean dragEnded = false;

	private ImageView btnExit;
	private String mLang;
	int posOnRandomSelection;
	/**
	 * First three picks made by setRandomNo, before any shuffling.
	 */
	private Integer randomCorrect1;
	private Integer randomCorrect2;

	private Integer randomCorrect3;

	/**
	 * Colour indices for myImage1 to myImage3, in that order.
	 */
	private int num[];

	/**
	 * The same three indices as num, shuffled again on their own, for myImage4 to myImage6, so
	 * each piece has exactly one matching octopus, possibly at a different position.
	 */
	private int numBottom[];

	/**
	 * Set by finishActivity so that a restart already scheduled by the last match does not
	 * relaunch the activity after the player has left.
	 */
	private boolean homeButtonClicked = false;

	/**
	 * Current stage, from 1 to 4. Because it is static it outlives the activity instance, which is
	 * why onCreate sets it back to SET1 before dealing.
	 */
	public static int SET;
	public static int SET1 = 1;
	public static int SET2 = 2;
	public static int SET3 = 3;
	public static int SET4 = 4;

	public int matchCount = 0;
	/**
	 * Pieces per round. item_count_complete is the value of matchCount at the last match.
	 */
	public int item_count = 3;
	public int item_count_complete = 8;

	private Intent intent;

	/**
	 * The order of the calls below matters: the list must be filled before setRandomNo indexes it,
	 * and num and numBottom must exist before the views are tagged.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.octopus_color_game);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mediaPlayer = new MyMediaPlayer(this);
		mediaPlayer.playSound(R.raw.matchingpair);
		
		if (ImageClassListColor == null) {
			ImageClassListColor = new ArrayList<ImageClassOctopus>();
		}
		
		
		// Forces the shake to 320 ms whatever duration the resource declares.
		anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		anim.setDuration(320);
		anim.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				startAnimation(getClickedOctopus());
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}});
		
		// createcolorSet must run first, or addColorSet would fill the list with null entries.
		createcolorSet();
		addColorSet();
		
		homeButtonClicked = false;
		
		// Reads the list size, so it needs the eight entries added above; with an empty list it
		// would fail on generated.get(0).
		this.setRandomNo();

		color_rl = (LinearLayout) findViewById(R.id.color_rl);
		myImage1 = (ImageView) findViewById(R.id.color1);
		myImage2 = (ImageView) findViewById(R.id.color2);
		myImage3 = (ImageView) findViewById(R.id.color3);

		myImage4 = (ImageView) findViewById(R.id.Octopus1);
		myImage5 = (ImageView) findViewById(R.id.Octopus2);
		myImage6 = (ImageView) findViewById(R.id.Octopus3);

		myImage1.setOnTouchListener(new MyClickListener());
		myImage2.setOnTouchListener(new MyClickListener());
		myImage3.setOnTouchListener(new MyClickListener());

		// Only the octopuses get drag listeners, so a piece released anywhere else ends its drag
		// with a false result.
		myImage4.setOnDragListener(new MyDragListener());
		myImage5.setOnDragListener(new MyDragListener());
		myImage6.setOnDragListener(new MyDragListener());

		btnExit = (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);

		// A previous game in the same process may have left the static SET at SET4.
		SET = SET1;

		// With SET1 this tags the pieces with num, shows their getOctopus2 images and advances SET
		// to SET2, so the first round of drops already sees SET2.
		setRandomAnimalImages();
		// Octopuses start on getOctopus1 images and keep these numBottom tags for the whole game.
		setRandomAnimalBottomImages();
		
		setInvisibleOctopus();
		setInvisibleColors();
		
		// Reveals the octopuses one by one and then the pieces; octopus clicks are wired only when
		// this chain ends.
		startOctopusInitialAnimation(myImage4,myImage5,myImage6);
		
		// setup banner:
		setupAD();
		
	}
	/**
	 * Only ever hides the container; when getBuyChoise returns 0, the container keeps the
	 * visibility set in the layout.
	 */
	private void setupAD(){
		FrameLayout adsBanner = (FrameLayout)findViewById(R.id.adContainer);
		
		// hide the banner once the app has been bought
		if(SharedPreference.getBuyChoise(this) != 0)
			adsBanner.setVisibility(View.GONE);
		
	}
	private void setInvisibleOctopus() {
		myImage4.setVisibility(View.INVISIBLE);
		myImage5.setVisibility(View.INVISIBLE);
		myImage6.setVisibility(View.INVISIBLE);
		
	}
	private void setInvisibleColors() {
		myImage1.setVisibility(View.INVISIBLE);
		myImage2.setVisibility(View.INVISIBLE);
		myImage3.setVisibility(View.INVISIBLE);
		
		
	}
	
	
	

	/**
	 * Each entry takes seven drawables and one raw sound; the game reads them back through
	 * getOctopus1 to getOctopus7 and getOctopusColorSound.
	 */
	public void createcolorSet() {

		color1 = new ImageClassOctopus(R.drawable.obj_t4, R.drawable.obj_t5, R.drawable.obj_t6, R.drawable.obj_t7, R.drawable.obj_t8, R.drawable.obr1, R.drawable.obr2,
				R.raw.color_blue);
		color2 = new ImageClassOctopus(R.drawable.orange_leaf, R.drawable.orange_orange, R.drawable.orange_peaches, R.drawable.orange_pencil, R.drawable.orange_pumpkin,
				R.drawable.orangesplash, R.drawable.owl, R.raw.color_brown);
		color3 = new ImageClassOctopus(R.drawable.oy2, R.drawable.oy3, R.drawable.oy4, R.drawable.oy5, R.drawable.oy6, R.drawable.oy7, R.drawable.paint,
				R.raw.color_green);
		color4 = new ImageClassOctopus(R.drawable.painter_palette, R.drawable.pat_1, R.drawable.pat_10, R.drawable.pat_11, R.drawable.pat_12, R.drawable.pat_13,
				R.drawable.pat_14, R.raw.color_orange);
		color5 = new ImageClassOctopus(R.drawable.pat_15, R.drawable.pat_16, R.drawable.pat_17, R.drawable.pat_18, R.drawable.pat_2, R.drawable.pat_3,
				R.drawable.pat_4, R.raw.color_purple);
		color6 = new ImageClassOctopus(R.drawable.pat_5, R.drawable.pat_6, R.drawable.pat_7, R.drawable.pat_8, R.drawable.pat_9, R.drawable.patt_1, R.drawable.patt_10,
				R.raw.color_pink);
		color7 = new ImageClassOctopus(R.drawable.patt_11, R.drawable.patt_12, R.drawable.patt_13, R.drawable.patt_14, R.drawable.patt_15, R.drawable.patt_16,
				R.drawable.patt_17, R.raw.color_red);
		color8 = new ImageClassOctopus(R.drawable.pink_balloon, R.drawable.pink_book, R.drawable.pink_cake, R.drawable.pink_comb, R.drawable.pink_cup, R.drawable.pink_curtains, R.drawable.pink_flamingo,
				R.raw.color_yellow);

	}

	public void finishActivity() {
		
		// Set before finish so that a pending restartActivity call does nothing.
		homeButtonClicked = true;
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		
		finish();
	}

	public void removeListItemABC() {
		// Passing the list itself to removeAll empties it.
		ImageClassListColor.removeAll(ImageClassListColor);

	}

	public void addColorSet() {
		// Clearing first keeps the list at exactly eight entries if this is called again.
		removeListItemABC();
		ImageClassListColor.add(color1);
		ImageClassListColor.add(color2);
		ImageClassListColor.add(color3);
		ImageClassListColor.add(color4);
		ImageClassListColor.add(color5);
		ImageClassListColor.add(color6);
		ImageClassListColor.add(color7);
		ImageClassListColor.add(color8);
	}
	
	public void onResume() {
		super.onResume();
		// Applied on every resume, not only at creation, so it is back in place each time the
		// activity returns to the foreground.
		RemoveBackButton.hideBackButtonBar(this);
	}

	@Override
	public void onClick(View view) {
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setFocusableInTouchMode(false);

		switch (view.getId()) {

		case R.id.btnExit: {
			startButtonAnimation(btnExit);
			break;
		}
		
		// Each octopus click records the octopus, plays a sound and shakes it; the shake's end
		// listener then rotates the same view.
		case R.id.Octopus1: {
			setClickedOctopus(myImage4);
			mediaPlayer.playFishRandomSound();
			myImage4.startAnimation(anim);	
			break;
		}

		case R.id.Octopus2: {
			setClickedOctopus(myImage5);
			mediaPlayer.playFishRandomSound();
			myImage5.startAnimation(anim);
			break;
		}

		case R.id.Octopus3: {
			setClickedOctopus(myImage6);
			mediaPlayer.playFishRandomSound();
			myImage6.startAnimation(anim);
			break;
		}

		}

	}
	
	
	
	
	/**
	 * The activity finishes only when the bounce ends, so the button animation plays out before
	 * the screen closes.
	 */
	private void startButtonAnimation(ImageView img){
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		animation.setDuration(320);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				
				finishActivity();
			
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});

		img.startAnimation(animation);
		
	}
	public void onPause() {
		super.onPause();

	}

	public void onStop() {
		super.onStop();

		//Stop all music before leaving the activities
		mediaPlayer.StopMp();
	}

	public ImageView getClickedOctopus() {
		return clickedOctopus;
	}

	public void setClickedOctopus(ImageView clickedOctopus) {
		this.clickedOctopus = clickedOctopus;
	}

	/**
	 * Starts a drag when a piece is touched and plays that piece's colour sound.
	 */
	private final class MyClickListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			int action = motionEvent.getAction();
			final int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
			switch (action & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				// Only a touch whose pointer id is 0 starts a drag.
				if (pointerId == 0) {
					// The tag, a colour index, goes into the clip as text, but the drop handler
					// compares tags through the local-state view instead.
					android.content.ClipData.Item item = new android.content.ClipData.Item(view.getTag().toString());
					String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
					android.content.ClipData dragData = new android.content.ClipData(view.getTag().toString(), clipDescription, item);
					android.view.View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

					// Passing the piece as local state lets every drag event hand it back through
					// getLocalState.
					view.startDrag(dragData, myShadow, view, 0);
					// Stops the piece's pop-in animation if it is still running.
					view.clearAnimation();
					// Hidden after the shadow has been built, so only the shadow appears to move;
					// a wrong or unhandled drop shows the piece again.
					view.setVisibility(View.INVISIBLE);
					// The tag is an Integer index, so this plays the sound of the colour picked
					// up.
					playObjectSound((Integer) view.getTag());

				}
				break;

			case MotionEvent.ACTION_UP:
				view.setVisibility(View.VISIBLE);
				break;

			case MotionEvent.ACTION_MOVE:
				break;

			default:
				// Other actions return false so the event is not consumed; the handled ones return
				// true.
				return false;
			}
			return true;
		}
	}

	/**
	 * Scores drops on the three octopuses and shows the pieces again when a drag ends unhandled.
	 * It always returns true, so every drop on an octopus counts as handled, even a wrong one.
	 */
	class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View elem, DragEvent event) {

			// Reassigned on every drag event; the value is always the piece passed to startDrag.
			view = (View) event.getLocalState();

			switch (event.getAction()) {
			case DragEvent.ACTION_DROP:

				if (view != null) {
					// A match is a piece whose tag equals the octopus tag. Both are Integer colour
					// indices, so equals compares values: a piece tagged 5 matches only the
					// octopus whose numBottom entry is 5.
					if ((elem == findViewById(R.id.Octopus1)) || (elem == findViewById(R.id.Octopus2)) || (elem == findViewById(R.id.Octopus3))) {

						/* Item has been dropped on an octopus view */
						if (view.getTag().equals(elem.getTag())) {

							mediaPlayer.playSound(R.raw.fishmatch);
							// The Handler uses this thread's looper, so the removal runs only
							// after this drag callback returns.
							Handler handler = new Handler();
							handler.post(new Runnable() {

								@Override
								public void run() {
									removeFromParent(view);

								}

							});

							if (elem == findViewById(R.id.Octopus1)) { // If an item was dropped at octopus1

								// At the first drop SET is already SET2, because onCreate advanced
								// it. Round one shows getOctopus3, round two (SET3) getOctopus5
								// and round three (SET4) getOctopus7; no branch handles SET1.
								if (SET == SET2) {
									myImage4.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus3());

								} else if (SET == SET3) {
									myImage4.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus5());

								} else if (SET == SET4) {
									myImage4.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus7());

								}
								startOneShotParticle(myImage4);
								// Only in the last stage does a matched octopus slide away, 500 ms
								// after the particle burst.
								if (SET == SET4) {
									handler = new Handler();
									handler.postDelayed(new Runnable() {

										@Override
										public void run() {
											setOctopusMatchAnimation(myImage4);
										}

									}, 500);
								}

							} else if (elem == findViewById(R.id.Octopus2)) {

								if (SET == SET2) {
									myImage5.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus3());
								} else if (SET == SET3) {
									myImage5.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus5());

								} else if (SET == SET4) {
									myImage5.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus7());
								}
								startOneShotParticle(myImage5);
								if (SET == SET4) {
									handler = new Handler();
									handler.postDelayed(new Runnable() {

										@Override
										public void run() {
											setOctopusMatchAnimation(myImage5);
										}

									}, 500);
								}

							} else if (elem == findViewById(R.id.Octopus3)) {

								if (SET == SET2) {
									myImage6.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus3());
								} else if (SET == SET3) {

									myImage6.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus5());

								} else if (SET == SET4) {

									myImage6.setImageResource(ImageClassListColor.get((Integer) view
											.getTag()).getOctopus7());

								}
								startOneShotParticle(myImage6);
								if (SET == SET4) {
									handler = new Handler();
									handler.postDelayed(new Runnable() {

										@Override
										public void run() {
											setOctopusMatchAnimation(myImage6);
										}

									}, 500);
								}
							}


							mediaPlayer.playSound(R.raw.drag_right);
							// matchCount counts correct matches from 0 and is only incremented after
							// these checks. With item_count 3, matchCount == 2 is the third match and
							// matchCount == 5 the sixth. Each ends a round of three pieces and deals
							// the next stage.
							if ((matchCount == (item_count - 1)) || (matchCount == (item_count * 2 - 1))) {
								// Posted after the removal runnable on the same looper, so the
								// third piece is already out of color_rl when setnewObjects
								// rebuilds it.
								handler.post(new Runnable() {

									@Override
									public void run() {
										setnewObjects();

									}

								});

							}

							// matchCount == 8 is the ninth match, the last piece of the third round.
							// The burst plays and the game restarts 2000 ms later.
							if (matchCount == item_count_complete) {
								// The SET4 branch above has already queued the 500 ms slide-away,
								// which runs for 2000 ms and ends at 2500 ms, so the restart at
								// 2000 ms comes while the last octopus is still sliding.
								startOneEmitterParticle();

								handler = new Handler();
								handler.postDelayed(new Runnable() {

									@Override
									public void run() {
										restartActivity();
									}

								}, 2000);

							}
							matchCount++;
						} else {
							/* Wrong match */
							view.setVisibility(View.VISIBLE);
							// A wrong drop still returns true, so ACTION_DRAG_ENDED will not
							// restore the pieces; the line above shows this piece itself.
							mediaPlayer.playSound(R.raw.drag_wrong);
						}

					} else {
						view.setVisibility(View.VISIBLE);
					}
				}
				break;

			// Delivered to each of the three octopus listeners, so visibleAllView may run three
			// times for one drag, which gives the same result as running it once.
			case DragEvent.ACTION_DRAG_ENDED:
				// getResult is false when no listener accepted the drop, for example when the
				// piece was released outside every octopus.
				if (dropEventNotHandled(event)) {
					visibleAllView();
				}
				break;
			} // end switch
			return true;
		}
	}

	public boolean dropEventNotHandled(DragEvent dragEvent) {
		return !dragEvent.getResult();
	}

	/**
	 * Pieces matched in earlier drags of this stage have already been removed from color_rl, so
	 * making them visible does not bring them back on screen.
	 */
	public void visibleAllView() {
		myImage1.setVisibility(View.VISIBLE);
		myImage2.setVisibility(View.VISIBLE);
		myImage3.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Checks both the view and its parent for null before removing; the parent is cast to
	 * ViewGroup.
	 */
	public static void removeFromParent(View v) {
		if (v != null) {
			ViewParent parent = v.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(v);
			}
		}
	}

	/**
	 * Runs after the third and sixth matches, once all three pieces have been removed from the
	 * row.
	 */
	public void setnewObjects() {

		// Clearing first means addView never receives a child that still has a parent, which would
		// throw IllegalStateException, and it restores the order myImage1 to myImage3.
		color_rl.removeAllViews();

		color_rl.addView(myImage1);
		color_rl.addView(myImage2);
		color_rl.addView(myImage3);

		// Changes only the images: tags were set in stage one and stay, so each piece still pairs
		// with the same octopus.
		setRandomAnimalImages();
		// Needed because each piece was hidden when its drag started.
		visibleAllView();
	}

	public void startOneEmitterParticle() {
		mediaPlayer.playSound(R.raw.game_end);

		// Allows at most 80 particles, each living 10000 ms, emitted from emiter_top_right at 20
		// per second, with speeds from 1 to 1.3 and angles from 30 to 150 degrees.
		new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150).setRotationSpeed(544)
				.setAcceleration(0.00005f, 90).emit(findViewById(R.id.emiter_top_right), 20);

	}
	private int getRandomSpark() {
		
		// Returns a value from 1 to 13, and each value maps to one of the thirteen cases below.
		int rnd = this.getRandomInt(1, 13);
		
		switch(rnd)
		{
		case 1:
			return R.drawable.white_sailboat;

		case 2:
			return R.drawable.white_toiletpaper;
			
		case 3:
			return R.drawable.white_washbasin;
			
		case 4:
			return R.drawable.whitesplash;
			
		case 5:
			return R.drawable.yellow_balloon;
			
		case 6:
			return R.drawable.yellow_bananas;
			
		case 7:
			return R.drawable.yellow_bulb;
			
		case 8:
			return R.drawable.yellow_cheese;
			
		case 9:
			return R.drawable.yellow_corn;
			
		case 10:
			return R.drawable.yellow_duck;
			
		case 11:
			return R.drawable.yellow_fish;
			
		case 12:
			return R.drawable.yellow_giraffe;
			
		case 13:
			return R.drawable.white_teeth;
			
		default :
			return rnd;
			
		}
	}

	public int getRandomInt(int lower, int higher) {
		// nextInt(n) yields 0 to n - 1, so adding lower makes both bounds inclusive: for (1, 13),
		// nextInt(13) gives 0 to 12 and the result is 1 to 13. If higher is below lower, the bound
		// is not positive and nextInt throws IllegalArgumentException.
		int random = new Random().nextInt(higher - lower + 1) + lower;
		return random;
	}

	public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int lower, int higher) {
		ArrayList<Integer> generated = new ArrayList<Integer>();

		// Stops at size - 1 values, not size: setRandomNo passes 8 for indices 0 to 7 and receives
		// 7 distinct values. A duplicate is simply drawn again, so the loop ends only when size -
		// 1 is no more than higher - lower + 1. A size of 0 or 1 returns an empty list.
		while (generated.size() < (size - 1))
		{
			Integer next = getRandomInt(lower, higher);
			if (!generated.contains(next)) {

				generated.add(next);

			}

		}
		return generated;
	} // end getRandomNonRepeatingIntegers()

	public void startOneShotParticle(ImageView view) {

		// Bursts 20 particles, from a pool of at most 100, out of the given view; each lasts 600
		// ms.
		ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.white_moon, 600).setSpeedRange(0.25f, 0.45f);

		ps.oneShot(view, 20);

	}

	private void setRandomNo() {

		int size = ImageClassListColor.size();
		int higher = ImageClassListColor.size() - 1;
		int lower = 0;

		// Needs at least three values back, because only the first three are used below.
		ArrayList<Integer> generated = getRandomNonRepeatingIntegers(size, lower, higher);

		randomCorrect1 = generated.get(0);
		randomCorrect2 = generated.get(1);
		randomCorrect3 = generated.get(2);

		ArrayList<Integer> numbers = new ArrayList<Integer>();

		numbers.add(randomCorrect1);
		numbers.add(randomCorrect2);
		numbers.add(randomCorrect3);

		// Example: if generated begins [5, 2, 7], num might become [7, 5, 2] and numBottom [2, 7,
		// 5]. Then myImage1, tagged 7, matches myImage5.
		Collections.shuffle(numbers);

		num = new int[numbers.size()];

		for (int i = 0; i < numbers.size(); i++)
			num[i] = numbers.get(i);

		// Shuffled a second time so the octopus order is independent of the piece order.
		Collections.shuffle(numbers);
		numBottom = new int[numbers.size()];

		for (int i = 0; i < numbers.size(); i++)
			numBottom[i] = numbers.get(i);
	}

	/**
	 * Each call shows the next image of each piece's colour and advances SET by one. It runs three
	 * times per game: once in onCreate and once after each of the third and sixth matches. With
	 * SET4 it changes nothing.
	 */
	private void setRandomAnimalImages() {

		if (SET == SET1) {
			System.out.println("SET1");

			// Tags are set only in this first stage and carry over to the later ones.
			myImage1.setTag(num[0]);
			myImage2.setTag(num[1]);
			myImage3.setTag(num[2]);

			myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus2());
			myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus2());
			myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus2());

			SET = SET2;
		} else if (SET == SET2) {
			System.out.println("SET2");

			myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus4());
			myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus4());
			myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus4());

			SET = SET3;
		} else if (SET == SET3) {
			System.out.println("SET3");
			myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus6());
			myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus6());
			myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus6());

			SET = SET4;
		}

	}

	private void setRandomAnimalBottomImages() {
		myImage4.setTag(numBottom[0]);
		myImage5.setTag(numBottom[1]);
		myImage6.setTag(numBottom[2]);

		myImage4.setImageResource(ImageClassListColor.get(numBottom[0]).getOctopus1());
		myImage5.setImageResource(ImageClassListColor.get(numBottom[1]).getOctopus1());
		myImage6.setImageResource(ImageClassListColor.get(numBottom[2]).getOctopus1());

	}

	/**
	 * position is the piece's tag, an index from 0 to 7 into ImageClassListColor.
	 */
	public void playObjectSound(int position) {

		mediaPlayer.StopMp();

		mediaPlayer.StopMp();
		mediaPlayer.playSound(ImageClassListColor.get(position).getOctopusColorSound());

	}

	public void playClickSound() {
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);

	}

	public void setOctopusMatchAnimation(final ImageView imageView) {
		imageView.setClickable(false);
		// Slides the octopus 1500 px to the left over 2000 ms.
		translate2 = new TranslateAnimation(0, -1500, 0, 0);
		translate2.setDuration(2000);
		translate2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.setClickable(false);
				// The animation does not move the view, and fillAfter is not set, so the octopus
				// would be drawn back in place when the animation ends; hiding it keeps it gone.
				imageView.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

		});

		imageView.startAnimation(translate2);

	}
	
	/**
	 * Each pop_out animation starts the next one when it ends, so the octopuses appear in the
	 * order img1, img2, img3, and each becomes visible and plays the appear sound as its animation
	 * starts. Three separate Animation instances are loaded because each one carries its own
	 * listener.
	 */
	private void startOctopusInitialAnimation(ImageView img1,
			ImageView img2, ImageView img3) {
		img1.setVisibility(View.INVISIBLE);
		img2.setVisibility(View.INVISIBLE);
		img3.setVisibility(View.INVISIBLE);
		
		final ImageView img1Temp = img1;
		final ImageView img2Temp = img2;
		final ImageView img3Temp = img3;
		
		Animation leftanim = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);
		Animation leftanim1 = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);
		Animation leftanim2 = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);

		img1.startAnimation(leftanim);
		leftanim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				img2Temp.startAnimation(leftanim1);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img1Temp.setVisibility(View.VISIBLE);
			}

		});

		leftanim1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				img3Temp.startAnimation(leftanim2);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img2Temp.setVisibility(View.VISIBLE);

			}

		});

		leftanim2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				// Octopus clicks are enabled only here, after all three octopuses have appeared,
				// and only then do the pieces begin popping in.
				addListnerandAnimation();
				startShapeAnimation(myImage1,myImage2,myImage3);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img3Temp.setVisibility(View.VISIBLE);

			}

		});
	}
	
	public void addListnerandAnimation() {

		myImage4.setOnClickListener(this);
		myImage5.setOnClickListener(this);
		myImage6.setOnClickListener(this);

		startAnimation(myImage4);
		startAnimation(myImage5);
		startAnimation(myImage6);

	}
	/**
	 * Uses the same chain as startOctopusInitialAnimation for the three pieces; the last
	 * animation's end triggers nothing further.
	 */
	public void startShapeAnimation(ImageView img1, ImageView img2, ImageView img3) {
		img1.setVisibility(View.INVISIBLE);
		img2.setVisibility(View.INVISIBLE);
		img3.setVisibility(View.INVISIBLE);
		
		final ImageView img1Temp = img1;
		final ImageView img2Temp = img2;
		final ImageView img3Temp = img3;
		
		Animation leftanim = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);
		Animation leftanim1 = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);
		Animation leftanim2 = AnimationUtils.loadAnimation(this,
				R.anim.pop_out);

		img1.startAnimation(leftanim);
		leftanim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				img2Temp.startAnimation(leftanim1);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img1Temp.setVisibility(View.VISIBLE);
			}

		});

		leftanim1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				img3Temp.startAnimation(leftanim2);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img2Temp.setVisibility(View.VISIBLE);

			}

		});

		leftanim2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				img3Temp.setVisibility(View.VISIBLE);

			}

		});
		
	}


	public void startAnimation(ImageView imgview) {
		// Loads a fresh rotate animation on every call, and only the newest one is kept in
		// animation21; its listener does nothing.
		animation21 = AnimationUtils.loadAnimation(this, R.anim.rotate);

		imgview.startAnimation(animation21);

		animation21.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});

	}
	
	public void onBackPressed() {
	    // Back goes through finishActivity, so it also sets homeButtonClicked and stops the sound.
	    finishActivity();
	}
	public void restartActivity()
	{	
		// The 2000 ms delayed call can still fire after the player has left through exit or back,
		// and this flag makes it do nothing then.
		if(!homeButtonClicked){
			mediaPlayer.StopMp();
			ColorOctopusDragMatch.this.finish();
		    // Relaunches with the same Intent, so a new instance runs onCreate again with new
		    // random colours and matchCount back at 0.
		    startActivity(getIntent());
		}
		
	}
	

}
