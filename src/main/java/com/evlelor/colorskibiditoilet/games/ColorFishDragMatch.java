/*
 * Runs one round of a color-matching game in which three color swatches are dragged onto three
 * fish. A swatch matches a fish when both views carry the same Integer tag, which is an index into
 * the nine-entry color list. onCreate builds that list and picks three distinct indices, handing
 * them to swatches and fish in two separate shuffled orders. It then starts a chain of animations
 * that slides the fish in one by one and pops the swatches in one by one, and only the last step
 * attaches the touch and drag listeners. Each correct drop sends its fish swimming off and adds to
 * matchCount, and the third match plays a celebration and restarts the activity two seconds later
 * unless the player has already exited.
 */
package com.evlelor.colorskibiditoilet.games;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.DragShadowBuilder;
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

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.pojo.ImageClassColor;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColorFishDragMatch extends Activity implements OnClickListener {

	private ImageView dust;
	private TranslateAnimation translateAnimation;
	/**
	 * anim is the shared shake played on a tapped fish, and rotateAnimation is replaced on every
	 * call to startAnimation.
	 */
	private Animation fishAnimation, rotateAnimation, animation, anim;
	/**
	 * Set by MyDragListener to the swatch being dragged, taken from the drag's local state.
	 */
	public View view;

	/**
	 * Number of matches that ends the round; it equals the three swatch and fish pairs.
	 */
	public int item_count = 3;

	public ImageView myImage1, myImage2, myImage3, myImage4, myImage5, myImage6;
	/**
	 * Three distinct indices into ImageClassListColor chosen by setRandomNo.
	 */
	private Integer randomCorrect1, randomCorrect2, randomCorrect3;

	/**
	 * Incremented once per correct drop and compared with item_count.
	 */
	public int matchCount = 0;

	public ArrayList<ImageClassColor> ImageClassListColor;

	private String mLang;

	private boolean dragEnded = false;
	/**
	 * Set by finishActivity so that a pending restartActivity does nothing once the player has
	 * left.
	 */
	private boolean homeButtonClicked = false;

	/**
	 * Fish whose shake is running; the shared shake listener reads it to choose which fish to
	 * rotate.
	 */
	private ImageView clickedFish ;
	private ImageView btnExit;

	/**
	 * The same three indices in two independent shuffles: num tags the swatches and numBottom tags
	 * the fish, so each index lands on exactly one swatch and one fish.
	 */
	private int[] num;
	private int[] numBottom;

	int posOnRandomSelection ;

	public MyMediaPlayer mediaPlayer;
	private Intent intent;

	ImageClassColor color1, color2, color3, color4, color5, color6, color7,color8,color9;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fish_color_game);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		 // Created before anything else because the animation and click callbacks below all play
		 // sounds through it.
		 mediaPlayer = new MyMediaPlayer(this);
		mediaPlayer.playSound(R.raw.matchingpair);
		
		if (ImageClassListColor == null)
			ImageClassListColor = new ArrayList<ImageClassColor>();

		anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		anim.setDuration(320);
		// The shake is shared by all three fish; when it ends, the rotation runs on whichever fish
		// was stored last by setClickedFish.
		anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startAnimation(ColorFishDragMatch.this.getClickedFish());
			}
		});

		// Order matters: the color list must be filled before setRandomNo reads its size, and both
		// index arrays must exist before the images are tagged below.
		createcolorSet();
		addColorSet();
		homeButtonClicked = false;
		setRandomNo();

		myImage1 = (ImageView) findViewById(R.id.color1);
		myImage2 = (ImageView) findViewById(R.id.color2);
		myImage3 = (ImageView) findViewById(R.id.color3);

		myImage4 = (ImageView) findViewById(R.id.fish1);
		myImage5 = (ImageView) findViewById(R.id.fish2);
		myImage6 = (ImageView) findViewById(R.id.fish3);

		btnExit =  (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);

		int buystatus = SharedPreference.getBuyChoise(this);

		// Any stored purchase choice above zero marks the app as bought, which stops onResume from
		// opening lockActivity.
		if (buystatus > 0) {
			MainActivity.isBuy = true;
		}

		setRandomAnimalImages();
		setRandomAnimalBottomImages();

		// Everything starts hidden; the entry animations make each view visible as its own
		// animation begins.
		setInvisibleFish();
		setInvisibleColors();

		// Starts the entry chain: fish1, then fish2, then fish3, then the three swatches, and
		// finally enabletouchandDragListner.
		setFishAnimation1(myImage4);
		
		
		setupAD();

	}

	private void setupAD() {

		FrameLayout adContainer = ((FrameLayout) this.findViewById(R.id.adContainer));
		int buystatus = SharedPreference.getBuyChoise(this);
		// With no purchase the ad container is left as it is; otherwise it is removed from the
		// layout.
		if (buystatus == 0) {

		} else {
			adContainer.setVisibility(View.GONE);

		}

	}



	/**
	 * Called only at the end of the last swatch pop-in, so dragging and tapping become possible
	 * only after every view has appeared.
	 */
	public void enabletouchandDragListner(){
		
		
		// Swatches start drags, fish receive drops, and fish taps go to onClick.
		myImage1.setOnTouchListener(new MyClickListener());
		myImage2.setOnTouchListener(new MyClickListener());
		myImage3.setOnTouchListener(new MyClickListener());

		myImage4.setOnClickListener(this);
		myImage5.setOnClickListener(this);
		myImage6.setOnClickListener(this);

    	myImage4.setOnDragListener(new MyDragListener());
		myImage5.setOnDragListener(new MyDragListener());
		myImage6.setOnDragListener(new MyDragListener());

	}
	
	private void setInvisibleFish() {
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
	 * Each entry pairs the drawables and sounds for one color. Their list position, 0 to 8, is the
	 * index used in every view tag.
	 */
	public void createcolorSet() {

		color1 = new ImageClassColor(R.drawable.fish_red_dot,R.drawable.fish_red_i, R.drawable.fish_red_c, R.raw.color_red, R.raw.redchilli);
		color2 = new ImageClassColor(R.drawable.fish_orange_dot,R.drawable.fish_orange_i, R.drawable.fish_orange_c, R.raw.color_orange, R.raw.orange);
		color3 = new ImageClassColor(R.drawable.fish_yellow_dot, R.drawable.fish_yellow_i, R.drawable.fish_yellow_c, R.raw.color_yellow, R.raw.banana);
		color4 = new ImageClassColor(R.drawable.fish_green_dot, R.drawable.fish_green_i, R.drawable.fish_green_c, R.raw.color_green, R.raw.greenapple);
		color5 = new ImageClassColor(R.drawable.fish_blue_dot, R.drawable.fish_blue_i, R.drawable.fish_blue_c, R.raw.color_blue, R.raw.sky);
		color6 = new ImageClassColor(R.drawable.fish_purple_dot, R.drawable.fish_purple_i, R.drawable.fish_purple_c, R.raw.color_purple, R.raw.blackboard);
		color7 = new ImageClassColor(R.drawable.fish_pink_dot, R.drawable.fish_pink_i, R.drawable.fish_pink_c, R.raw.color_pink, R.raw.comb);
		color8 = new ImageClassColor(R.drawable.fish_brown_dot, R.drawable.fish_brown_i, R.drawable.fish_brown_c, R.raw.color_brown, R.raw.hat);
		color9 = new ImageClassColor(R.drawable.fish_gray_dot, R.drawable.fish_gray_i, R.drawable.fish_gray_c, R.raw.color_black, R.raw.blackboard);

	}

	public void removeListItemABC() {
		// Removing a list's elements from itself leaves it empty, so repeated calls never add
		// duplicates.
		ImageClassListColor.removeAll(ImageClassListColor);
	}

	public void addColorSet() {
		removeListItemABC();

		ImageClassListColor.add(color1);
		ImageClassListColor.add(color2);
		ImageClassListColor.add(color3);
		ImageClassListColor.add(color4);
		ImageClassListColor.add(color5);
		ImageClassListColor.add(color6);
		ImageClassListColor.add(color7);
		ImageClassListColor.add(color8);
		ImageClassListColor.add(color9);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the lock screen is shown again each time the game returns to
		// the front while the app is unbought.
		RemoveBackButton.hideBackButtonBar(this);

		if (!MainActivity.isBuy) {
			intent = new Intent(this, lockActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void onClick(View v) {
		// Moves focus to the tapped view and then turns off focusable-in-touch-mode.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
		switch (v.getId()) {
		case R.id.btnExit:
			startButtonAnimation(btnExit);
			break;
		case R.id.fish1:
			// The fish is stored before its shake starts because the shake's end listener rotates
			// whichever fish is stored at that moment.
			setClickedFish(myImage4);
			mediaPlayer.playFishRandomSound();
			myImage4.startAnimation(anim);
			break;
		case R.id.fish2:
			
			setClickedFish(myImage5);
			mediaPlayer.playFishRandomSound();
			myImage5.startAnimation(anim);
			break;
		case R.id.fish3:
			
			setClickedFish(myImage6);
			mediaPlayer.playFishRandomSound();
			myImage6.startAnimation(anim);
			break;
		}

	}

	/**
	 * Exit bounces the button first; the activity finishes only after the 320 ms bounce has ended.
	 */
	private void startButtonAnimation(ImageView view) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		animation.setDuration(320);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finishActivity();
			}

		});
		view.startAnimation(animation);
	}
	
	@Override
	public void onPause() {
		super.onPause();


	}

	@Override
	public void onStop() {
		super.onStop();
	  mediaPlayer.StopMp();	
	}
	

	public ImageView getClickedFish() {
		return clickedFish;
	}

	public void setClickedFish(ImageView clickedFish) {
		this.clickedFish = clickedFish;
	}

	
	/**
	 * The parent is cast to ViewGroup, so this expects a parent that is a ViewGroup; null views
	 * and views without a parent are ignored.
	 */
	public static void removeFromParent(View viewToRemove) {
	    if (viewToRemove != null) {
	        ViewParent currentParent = viewToRemove.getParent();
	        if (currentParent != null) {
	            ((ViewGroup) currentParent).removeView(viewToRemove);
	        }
	    }
	}

	
	/**
	 * For a drag-ended event this is true when no listener accepted the drop, which here means the
	 * swatch was released somewhere other than a fish.
	 */
	public boolean dropEventNotHandled(DragEvent dragEvent) {
		return !dragEvent.getResult();
	}



	/**
	 * Shows the three swatches again after a drag that was not dropped on a fish, since
	 * ACTION_DOWN hid the dragged one.
	 */
	public void visibleAllView() {
		
			myImage1.setVisibility(View.VISIBLE);
			myImage2.setVisibility(View.VISIBLE);
			myImage3.setVisibility(View.VISIBLE);
	}

	
	
	public void startOneEmitterParticle() {
		mediaPlayer.playSound(R.raw.game_end);

		// Celebration burst from the top-right emitter view, with a spark drawable picked at
		// random by getRandomSpark.
		ParticleSystem ps = new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f)
				.setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150).setRotationSpeed(544).setAcceleration(0.00005f, 90);
		ps.emit(findViewById(R.id.emiter_top_right), 20);
		
		new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f);
	}

	/**
	 * Marks the exit before finishing so that a restart already posted by the final match is
	 * skipped.
	 */
	public void finishActivity() {
		homeButtonClicked = true;
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		finish();
	}

	private int getRandomSpark() {
		// getRandomInt includes both bounds, so 1 to 13 picks one of the thirteen cases below.
		int randomNo = getRandomInt(1, 13);
		switch (randomNo) {
		case 1:
			return R.drawable.spark_bluedot;
		case 2:
			return R.drawable.spark_green1;
		case 3:
			return R.drawable.spark_greendot;
		case 4:
			return R.drawable.spark_orange1;
		case 5:
			return R.drawable.spark_pink1;
		case 6:
			return R.drawable.spark_pinkdot;
		case 7:
			return R.drawable.spark_purple;
		case 8:
			return R.drawable.spark_purple1;
		case 9:
			return R.drawable.spark_red;
		case 10:
			return R.drawable.spark_reddot;
		case 11:
			return R.drawable.spark_yellow1;
		case 12:
			return R.drawable.spark_yellowdot;
		case 13:
			return R.drawable.spark_cyan;
		}

		return randomNo;
	}

	/**
	 * nextInt(max - min + 1) + min includes both ends; for example min 0 and max 8 gives
	 * nextInt(9), a value from 0 to 8.
	 */
	public int getRandomInt(int min, int max) {
		Random rnd = new Random();
		return rnd.nextInt(max - min + 1) + min;
	}

	/*************************************
	 * Generate non - repeating numbers (size - 1 of them)
	 **********************************************************************/
	public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {

		ArrayList<Integer> numbers = new ArrayList<Integer>();

		// The loop stops at size - 1 values, so a range with at least size - 1 distinct numbers is
		// needed or it never ends.
		while (numbers.size() < size - 1) {
			int random = getRandomInt(min, max);
			if (!numbers.contains(random)) {

				numbers.add(random);
			}
		}

		return numbers;
	}

	public void startOneShotParticle(ImageView view) {
		ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.spark, 600).setSpeedRange(0.25f, 0.45f);
		ps.oneShot(view, 20);

	}

	/**
	 * With nine colors, size is 9 and max is 8, so the helper returns eight distinct indices from
	 * 0 to 8. Only the first three are used, for example 5, 0 and 7.
	 */
	private void setRandomNo() {

		int size = ImageClassListColor.size();
		int max = ImageClassListColor.size() - 1;
		ArrayList<Integer> randomList = getRandomNonRepeatingIntegers(size, 0, max);

		randomCorrect1 = randomList.get(0);
		randomCorrect2 = randomList.get(1);
		randomCorrect3 = randomList.get(2);

		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		arrayList.add(randomCorrect1);
		arrayList.add(randomCorrect2);
		arrayList.add(randomCorrect3);

		// Shuffling before each copy gives swatches and fish separate orders, for example num =
		// {7, 5, 0} and numBottom = {0, 7, 5}.
		Collections.shuffle(arrayList);


		num = new int[arrayList.size()];

		// Put ArrayList data into int array, using the get() method of the
		// ArrayList class
		for (int ctr = 0; ctr < arrayList.size(); ctr++) {
			num[ctr] = arrayList.get(ctr);

		}

		Collections.shuffle(arrayList);

		numBottom = new int[arrayList.size()];
		// Put ArrayList data into int array, using the get() method of the
		// ArrayList class
		for (int ctr = 0; ctr < arrayList.size(); ctr++) {

			numBottom[ctr] = arrayList.get(ctr);

		}
		

	}

	/**
	 * Tags hold the color index as an Integer, and MyDragListener compares these tags to decide a
	 * match.
	 */
	private void setRandomAnimalImages() {

		myImage1.setTag(num[0]);
		myImage2.setTag(num[1]);
		myImage3.setTag(num[2]);

		myImage1.setImageResource(ImageClassListColor.get(num[0]).getImageColorId());
		myImage2.setImageResource(ImageClassListColor.get(num[1]).getImageColorId());
		myImage3.setImageResource(ImageClassListColor.get(num[2]).getImageColorId());

	
	}
	
	/**
	 * Fish get the same three indices as the swatches, but in numBottom order and with the object
	 * drawable for each color.
	 */
	private void setRandomAnimalBottomImages() {

		myImage4.setTag(numBottom[0]);
		myImage5.setTag(numBottom[1]);
		myImage6.setTag(numBottom[2]);

		myImage4.setImageResource(ImageClassListColor.get(numBottom[0]).getImageColorObjectId());
		myImage5.setImageResource(ImageClassListColor.get(numBottom[1]).getImageColorObjectId());
		myImage6.setImageResource(ImageClassListColor.get(numBottom[2]).getImageColorObjectId());

		
	}

	/**
	 * The index is a swatch tag, so the color's sound is played as its drag starts.
	 */
	public void playObjectSound(int  position) {
		mediaPlayer.StopMp();
		mediaPlayer.StopMp();
		mediaPlayer.playSound(ImageClassListColor.get(position).getColorSoundId());
		
	}

	public void playClickSound() {
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
	}

	/**
	 * A matched fish stops being clickable and slides 1500 px left over 2 seconds, then is hidden
	 * so it stays gone after the animation is cleared.
	 */
	public void setFishMatchAnimation(ImageView localFish) {
		final ImageView localClickedFish = localFish;
		localClickedFish.setClickable(false);

		translateAnimation = new TranslateAnimation(0.0f, -1500f, 0.0f, 0.0f);
		translateAnimation.setDuration(2000);
		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				localClickedFish.setClickable(false);
				localClickedFish.setVisibility(View.INVISIBLE);
			}

		});
		localClickedFish.startAnimation(translateAnimation);

	}
	
	
	/**
	 * Slides the first fish in from 3500 px to the right over one second. When it arrives it
	 * rotates and the second fish starts, so the fish arrive one after another.
	 */
	private void setFishAnimation1(ImageView localFish ) {
	
		final ImageView localClickedFish = localFish;
		
		TranslateAnimation translateAnimation = new TranslateAnimation(3500f,0f,0f,0f);
		translateAnimation.setDuration(1000);
		translateAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {		
		mediaPlayer.playSound(R.raw.fishappear);
				localClickedFish.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				startAnimation(myImage4);
				setFishAnimation2(myImage5);
			}
		});
		
		localClickedFish.startAnimation(translateAnimation);
		
		
	}
	
/**
 * Second link of the entry chain: same slide-in for the second fish, then rotation and the third
 * fish.
 */
public void setFishAnimation2(ImageView localFish ) {
	
		final ImageView localClickedFish = localFish;
		
		TranslateAnimation translateAnimation = new TranslateAnimation(3500f,0f,0f,0f);
		translateAnimation.setDuration(1000);
		translateAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {		
		mediaPlayer.playSound(R.raw.fishappear);
				localClickedFish.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				startAnimation(myImage5);
				setFishAnimation3(myImage6);
			}
		});
		
		localClickedFish.startAnimation(translateAnimation);
		
		
	}

	
/**
 * Last fish slide-in. When it ends the swatches begin their pop-in sequence.
 */
public void setFishAnimation3(ImageView localFish) {
		
		final ImageView localClickedFish = localFish;
		
		TranslateAnimation translateAnimation = new TranslateAnimation(3500f,0f,0f,0f);
		translateAnimation.setDuration(1000);
		translateAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {		
		mediaPlayer.playSound(R.raw.fishappear);
				localClickedFish.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				startAnimation(myImage6);
				startShapeAnimation(myImage1,myImage2,myImage3);
			}
		});
		
		localClickedFish.startAnimation(translateAnimation);
		
		
	}
	

	 /**
	  * Each swatch is hidden and then made visible in its own pop animation's start callback. One
	  * swatch's pop ends before the next begins, and the third one's end enables input.
	  */
	 public void startShapeAnimation(ImageView localshape1, ImageView localshape2, ImageView localshape3) {
		final ImageView image1 = localshape1;
		final ImageView image2 = localshape2;
		final ImageView image3 = localshape3;
		
		image1.setVisibility(View.INVISIBLE);
		image2.setVisibility(View.INVISIBLE);
		image3.setVisibility(View.INVISIBLE);
		
	final Animation popAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_out);
	final Animation popAnimation2 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
	final Animation popAnimation3 = AnimationUtils.loadAnimation(this, R.anim.pop_out);

	// The animation starts before its listener is attached; the listener is still set before the
	// first frame runs, so its start callback still fires.
	image1.startAnimation(popAnimation);

	popAnimation.setAnimationListener(new AnimationListener() {

		@Override
		 public void onAnimationStart(Animation animation) {
			
			mediaPlayer.playSound(R.raw.appear);
			image1.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			image2.startAnimation(popAnimation2);
		}

	});
	
	
	popAnimation2.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			
			mediaPlayer.playSound(R.raw.appear);
			image2.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			image3.startAnimation(popAnimation3);
		}

	});
	
	
	 popAnimation3.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
				mediaPlayer.playSound(R.raw.appear);
				image3.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				enabletouchandDragListner();
		}

	});
	}
	
	/**
	 * Loads a fresh rotation for every call, so the shared field always refers to the most recent
	 * fish's rotation.
	 */
	public void startAnimation(ImageView fish) {
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		fish.startAnimation(rotateAnimation);
		rotateAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
	}

	@Override
	public void onBackPressed() {
		finishActivity();
	}


	/**
	 * Reopens this activity from its own launch intent for a new round with fresh random colors,
	 * but only if the player has not pressed exit or back in the meantime.
	 */
	public void restartActivity() {
		if (!homeButtonClicked) {
			mediaPlayer.StopMp();
			finish();
			Intent intent = getIntent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

		}

	}

	/**
	 * Turns a touch on a swatch into a drag. Only ACTION_DOWN from the first pointer starts one,
	 * and gestures that are not down, move or up are not consumed.
	 */
	private final class MyClickListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			final int action = motionEvent.getAction();
			final int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
			switch (action & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN: {
				if (pointerId == 0) {
					// The clip text is the tag, but drop handling compares tags through the local
					// state, which is the dragged view itself.
					ClipData.Item item = new ClipData.Item(view.getTag().toString());

					String[] mimeTypes = { ClipDescription.MIMETYPE_TEXT_PLAIN };

					ClipData data = new ClipData(view.getTag().toString(), mimeTypes, item);
					DragShadowBuilder dragShadowBuilder = new DragShadowBuilder(view);

					view.startDrag(data, // data to be dragged
							dragShadowBuilder, // drag shadow
							view, // local data about the drag and drop
									// operation
							0 // flags
							);

					view.clearAnimation();
					// The original swatch is hidden while its drag shadow is moved; a mismatched
					// drop or a drag released elsewhere shows it again.
					view.setVisibility(View.INVISIBLE);
					playObjectSound((Integer)view.getTag());
				}

				break;
			}
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP: {
				view.setVisibility(View.VISIBLE);
				break;
			}
			default:
				return false;
			}
			return true;

		}
		

	}

	/**
	 * Attached to each fish. Returning true for every event keeps the fish receiving later events,
	 * including the drop.
	 */
	class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			view = (View) event.getLocalState();
			switch (event.getAction()) {
				case DragEvent.ACTION_DROP:
					// Both tags are Integer indices, so equals compares values, for example swatch
					// tag 5 against fish tag 5.
					if (view.getTag().equals(v.getTag())) {
						mediaPlayer.playSound(R.raw.fishmatch);
						// The matched swatch is taken out of the layout, so it cannot be dragged
						// again.
						removeFromParent(view);
						((ImageView) v).setImageResource(ImageClassListColor.get((Integer) v.getTag()).getImageColorObjectCompleteId());
						startOneShotParticle((ImageView) v);
						setFishMatchAnimation((ImageView) v);
						matchCount++;
						// The third match starts the celebration and schedules restartActivity
						// after 2000 ms.
						if (matchCount == item_count) {
							startOneEmitterParticle();
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									restartActivity();
								}
							}, 2000);
						}
					} else {
						view.setVisibility(View.VISIBLE);
						mediaPlayer.playSound(R.raw.drag_wrong);
					}
					break;
				case DragEvent.ACTION_DRAG_ENDED:
					// ACTION_DRAG_ENDED reaches every fish, so when no fish took the drop the
					// swatches are shown again once for each fish.
					if (dropEventNotHandled(event)) {
						visibleAllView();
					}
					break;
			}
			return true;
		}
	}

}
