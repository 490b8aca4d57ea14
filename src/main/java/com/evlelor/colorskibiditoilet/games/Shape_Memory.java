/*
 * Runs a portrait pairs-matching game on a 2-column by 3-row grid of face-down cards, where each
 * pair shows one of the first three drawables from a shuffled list. Card clicks go through
 * ButtonListener, which reveals a card. Once a second, different card is turned, it schedules a
 * Timer that posts to UpdateCardsHandler on the UI thread after 1300 ms. The handler compares the
 * two cards' values in cards: a match pops both views away and counts the pair in turns, a
 * mismatch flips them back, and either way both card references are cleared so clicks are accepted
 * again. firstCard, seconedCard, poppingAnimationStart and turns are shared by the listener, the
 * handler and the animation callbacks, and the static lock guards the click and check steps. After
 * the third match it plays a sound, fires particles and relaunches itself five seconds later,
 * unless the player has already left through the exit button or back.
 */
package com.evlelor.colorskibiditoilet.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.Card;
import com.evlelor.colorandshapesSmurfs.tools.DisplayManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as click listener only for the exit button; grid cells use the separate ButtonListener.
 */
public class Shape_Memory extends Activity implements  OnClickListener{

	private ImageView btnHome,btnExit;
   
	private Context mContext;
	private int width, height;
	private boolean homeButtonClicked =false;
	private TableLayout mainTable;
	/**
	 * Indexed [column][row]; each cell holds a pair value 0..2, two equal values form a pair, and
	 * the value is also the index into images.
	 */
	public int[][] cards;
	/**
	 * Shuffled once per launch, so the three drawables at indexes 0..2 that this game shows differ
	 * between games.
	 */
	public List<Integer> images;
	/**
	 * firstCard is set on the first reveal and seconedCard on the second; while both are non-null
	 * onClick ignores input, until checkCards nulls them.
	 */
	public Card firstCard, seconedCard;
	public Integer backImage;
	/**
	 * Both stay -1 until newGame sets them, and the cell sizing, card dealing and indexing all
	 * divide or mod by them.
	 */
	private static int COL_COUNT= -1;
	private static int ROW_COUNT= -1;
	public boolean matched = false;
	private ButtonListener buttonListener;
	private Intent intent;
	public UpdateCardsHandler handler;
	private Animation animation;
	private int customMargin;
	/**
	 * Static monitor held by onClick, the timer task and handleMessage, so turning a card and
	 * checking a pair never interleave.
	 */
	public static Object lock = new Object();
	public boolean checking =false;
	/**
	 * True from the start of a matched pair's pop until startShapePopAnimation ends with turns
	 * below 2; while true, the handler skips checking.
	 */
	public boolean poppingAnimationStart = false;
	
	// audio
	public MyMediaPlayer mediaPlayer;
	private Intent launchIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before any card is turned, because turnCard reads images.
		loadImages();
		setContentView(R.layout.memory_shape);
		
		homeButtonClicked =false;
		handler = new UpdateCardsHandler();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setMediaPlyer();
		measureDisplay();
		
		btnExit = (ImageView) findViewById(R.id.btnExit);
		
		btnExit.setOnClickListener(this);
		// A positive stored purchase choice marks the app as bought, which onResume reads to
		// decide whether to open the lock screen.
		if(SharedPreference.getBuyChoise(this) >0 ){
			MainActivity.isBuy=true;
			
		}

		backImage = R.drawable.back1;
		buttonListener = new ButtonListener();

		mainTable = (TableLayout) findViewById(R.id.TableLayout03);
		mainTable.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.MATCH_PARENT));
		// Context used by newGame, createRow and createImageButton to build the grid views.
		mContext = mainTable.getContext();

		// 2 columns by 3 rows gives 6 cells, so loadCards deals 3 pairs.
		newGame(2,3);
		
		 setupAD();

		
	}

	   private void setupAD() {
			FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
			int y = SharedPreference.getBuyChoise(this);
			// Any nonzero purchase choice hides the ad container.
			if(y!=0){
				adContainer.setVisibility(View.GONE);
				 
			}
			
		}

	public void finishActivity() {
		
		// Set before finishing so a restartActivity still pending from a won game does nothing.
		homeButtonClicked = true;
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		finish();
		
	}
	
	
	/**
	 * Plays the pop sound and the flip animation when a card is revealed; it overwrites the shared
	 * animation field.
	 */
	public void startCardFlipAnimation(final ImageView imageView){
		
		mediaPlayer.playSound(R.raw.pop);
		animation = AnimationUtils.loadAnimation(this,R.anim.flip);
		imageView.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			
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
	
	
	public void startCardFlipAnimation1(final ImageView imageView){
		mediaPlayer.playSound(R.raw.pop);
		animation = AnimationUtils.loadAnimation(this,R.anim.flip);
		
		// Shortened to 100 ms so unmatched cards turn back quickly.
		animation.setDuration(100);
		imageView.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Clears the foreground shape, leaving only the back drawable that checkCards set
				// as background.
				imageView.setImageResource(R.color.trans);
				imageView.setImageResource(R.color.trans);
				

			}
		});
	}
	
	// Handler that compares the two turned cards
	class UpdateCardsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			
			// Runs on the UI thread, because handler was created in onCreate; it skips the check
			// while a pop is running or once turns has passed 2.
			synchronized (lock) {
				
				System.err.println("chekinggggggggg ::"+poppingAnimationStart);
				if(!poppingAnimationStart && turns<3){
					
					checkCards();
				}
			}
		}

		public void checkCards() {
			
			System.err.println("chekingg turns::"+turns);
			// Cards match when their cells hold the same pair value, not when they are the same
			// view.
			if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]){
				// when two picture are in pair
				
				
				checking=true;
			
					// The first card's pop raises poppingAnimationStart, and the second card's pop
					// clears it and counts the pair.
					startShapePopAnimation1(firstCard.button);
					startShapePopAnimation(seconedCard.button);
				
				
			}else{
				//when two picture are not in pair
				matched=false;
				
				// Mismatch: strip both shapes and restore the back drawable before the quick flip.
				seconedCard.button.setImageResource(R.drawable.transparent);
				firstCard.button.setImageResource(R.drawable.transparent);

				seconedCard.button.setBackgroundResource(backImage);
				firstCard.button.setBackgroundResource(backImage);
				
				startCardFlipAnimation1(seconedCard.button);
				startCardFlipAnimation1(firstCard.button);

			}
			// Clearing both references lets onClick accept a new first card.
			firstCard = null;
			seconedCard = null;
		}
	}
	/**
	 * Counts pairs matched before the last one: with 3 pairs it goes 0, 1, 2 and the third match
	 * ends the game.
	 */
	int turns=0;
	
	public void startShapePopAnimation(final ImageView imageView){
		
		System.err.println("chekingg ::startShapePopAnimation");
		mediaPlayer.playSound(R.raw.memory_correct);
		animation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
		animation.setDuration(100);
		imageView.startAnimation(animation);
		
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				imageView.setClickable(false);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				System.err.println("chekingg ::onAnimationEnd");
				imageView.setVisibility(View.INVISIBLE);
				matched = true;
				checking = false;
				
				// Trace: the first match moves turns 0→1 and the second 1→2; the third finds turns
				// == 2 and celebrates, leaving poppingAnimationStart true so no later check runs.
				if(turns<2){
					
					// matched was set true just above, so this branch always increments.
					if(matched){
						turns++;
					}

					poppingAnimationStart = false;
				}else{
					
					mediaPlayer.playSound(R.raw.yupi);
					startOneEmitterParticle();
					// The 5000 ms delay lets the particles and sound play before the game
					// restarts.
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							
							restartActivity();
						}
					}, 5000);

				}
				
			}
		});
	}
	
	public void startShapePopAnimation1(final ImageView imageView){
		mediaPlayer.playSound(R.raw.memory_correct);
		animation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
		animation.setDuration(100);
		imageView.startAnimation(animation);
		
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				imageView.setClickable(false);
				// Marks a pop in progress so handleMessage will not compare cards until
				// startShapePopAnimation's end clears it.
				poppingAnimationStart = true;

			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				imageView.setVisibility(View.INVISIBLE);
				matched = true;
				checking = false;
				
			}
		});
	}

	
	private void measureDisplay() {

		width = DisplayManager.getScreenWidth(this);
		height = DisplayManager.getScreenHeight(this);

	}
	private void newGame(int c, int r) {

		ROW_COUNT = r;
		COL_COUNT = c;

		// Column-first array: cards[x][y] for x < COL_COUNT and y < ROW_COUNT.
		cards = new int[COL_COUNT][ROW_COUNT];
		TableRow tR = (TableRow) this.findViewById(R.id.TableRow03);

		// Emptying the row first makes a repeat call replace the grid instead of adding a second
		// one.
		tR.removeAllViews();

		mainTable = new TableLayout(mContext);
		tR.addView(mainTable);

		for (int row = 0; row < ROW_COUNT; row++) {

			TableRow tableRow = createRow(row);
			mainTable.addView(tableRow);

		}
		firstCard = null;

		loadCards();

	}

	// *** LOAD IMAGES ***//
	private void loadImages() {

		images = new ArrayList<Integer>();
		images.add(R.drawable.obj_c1);
		images.add(R.drawable.obj_c2);
		images.add(R.drawable.obj_c3);
		images.add(R.drawable.obj_c4);
		images.add(R.drawable.obj_c5);
		images.add(R.drawable.obj_c6);
		images.add(R.drawable.obj_c7);
		images.add(R.drawable.obj_c8);
		images.add(R.drawable.obj_c9);
		images.add(R.drawable.obj_c10);
		images.add(R.drawable.obj_c11);
		images.add(R.drawable.obj_c12);

		images.add(R.drawable.obj_o1);
		images.add(R.drawable.obj_o2);
		images.add(R.drawable.obj_o3);
		images.add(R.drawable.obj_o4);
		images.add(R.drawable.obj_o5);
		images.add(R.drawable.obj_o6);
		images.add(R.drawable.obj_o7);
		images.add(R.drawable.obj_o8);
		images.add(R.drawable.obj_o9);

		images.add(R.drawable.obj_r1);
		images.add(R.drawable.obj_r2);
		images.add(R.drawable.obj_r3);
		images.add(R.drawable.obj_r4);
		images.add(R.drawable.obj_r5);
		images.add(R.drawable.obj_r6);
		images.add(R.drawable.obj_r7);
		images.add(R.drawable.obj_r8);
		images.add(R.drawable.obj_r9);
		
		images.add(R.drawable.obj_s1);
		images.add(R.drawable.obj_s2);
		images.add(R.drawable.obj_s3);
		images.add(R.drawable.obj_s4);
		images.add(R.drawable.obj_s5);
		images.add(R.drawable.obj_s6);
		images.add(R.drawable.obj_s7);
		images.add(R.drawable.obj_s8);
		images.add(R.drawable.obj_s9);
		
		images.add(R.drawable.obj_t1);
		images.add(R.drawable.obj_t2);
		images.add(R.drawable.obj_t3);
		images.add(R.drawable.obj_t4);
		images.add(R.drawable.obj_t5);
		images.add(R.drawable.obj_t6);
		images.add(R.drawable.obj_t7);
		images.add(R.drawable.obj_t8);
		
		
		
		// Shuffled so that the values 0..size/2-1 dealt by loadCards pick different drawables each
		// game.
		shuffleArray(images);

	}
	
	////========== SHUFF ALL ARRAY=============//
	private void shuffleArray(List<Integer> arr) {
		Collections.shuffle(arr);
	}


	// *** LOAD CARDS ***//
	private void loadCards() {
		try {
			// size must be even for every pair value to appear twice.
			int size = ROW_COUNT * COL_COUNT;
			Log.i("loadCards()", "size=" + size);
			ArrayList<Integer> list = new ArrayList<Integer>();

			for (int i = 0; i < size; i++) {
				list.add(i);
			}

			Random r = new Random();

			// Deals cells from last to first: each step draws one remaining number in 0..size-1 at
			// random, without repeats, into cell i, where cell i is column i % COL_COUNT and row i
			// / COL_COUNT.
			for (int i = size - 1; i >= 0; i--) {

				int t = 0;
				if (i > 0) {
					t = r.nextInt(i + 1);
				}

				t = list.remove(t);
				// The mod folds 0..5 into 0,1,2,0,1,2, so each value appears exactly twice; e.g.
				// for size 6, i = 5 is cell [1][2], and a drawn 4 stores 4 % 3 = 1.
				cards[i % COL_COUNT][i / COL_COUNT] = t % (size / 2);
				Log.i("loadCards()", "card[" + (i % COL_COUNT) + "]["+ (i / COL_COUNT) + "]=" + cards[i % COL_COUNT][i / COL_COUNT]);
			}
		} catch (Exception e) {
			// On an exception, any cells not yet dealt keep their default 0.
			Log.e("loadCards()", e + "");
		}

	}

	// *** CREATE NEW ROW ***//
	private TableRow createRow(int y) {
		TableRow row = new TableRow(mContext);
		row.setHorizontalGravity(Gravity.CENTER);
		row.setVerticalGravity(Gravity.CENTER);
		row.setGravity(Gravity.CENTER);
		for (int x = 0; x < COL_COUNT; x++) {
			row.addView(createImageButton(x, y));
		}
		return row;
	}

	// *** CREATE IMAGE BUTTON ***//
	private View createImageButton(int x, int y) {

		ImageView button = new ImageView(mContext);
		button.setBackgroundResource(backImage);
		// Encodes position as 100 * x + y for onClick to decode, e.g. x = 1, y = 2 gives 102; this
		// holds while y stays below 100.
		button.setId(100 * x + y);
		// Example: a 1080×1920 normal screen gives cells (540 − 100) = 440 wide and 1920 / 4 = 480
		// high, since three rows share four height slots.
		button.setLayoutParams(new TableRow.LayoutParams(width/COL_COUNT - getMarginCheckScreenSize(),height/(ROW_COUNT+1)));
		button.setOnClickListener(buttonListener);
		return button;
	}

	// **** GET LAYOUT CATEGORY ID WE DO THIS TO GET BEST SIZE FOR ITEM
		// PADDING*** //
		private int getMarginCheckScreenSize() {
			// Margin taken from each cell's width: 50 for large, 30 for xlarge, 100 otherwise;
			// customMargin records the last value.
			int margin = 100;
			//get current screen size
			if((getResources().getConfiguration().screenLayout &
			        Configuration.SCREENLAYOUT_SIZE_MASK) == 
			            Configuration.SCREENLAYOUT_SIZE_LARGE){
			    Log.d("Screen Size: ", "LARGE");
			    margin = 50;
			    customMargin = margin;
			    return margin;
			}else if((getResources().getConfiguration().screenLayout &
			        Configuration.SCREENLAYOUT_SIZE_MASK) == 
			            Configuration.SCREENLAYOUT_SIZE_NORMAL){
			    Log.d("Screen Size: ", "NORMAL");
			    margin = 100;
			    customMargin = margin;
			    return margin;
			}else if((getResources().getConfiguration().screenLayout &
			        Configuration.SCREENLAYOUT_SIZE_MASK) == 
			            Configuration.SCREENLAYOUT_SIZE_SMALL){
			    Log.d("Screen Size: ", "SMALL");
			    margin = 100;
			    customMargin = margin;
			    return margin;
			}else if((getResources().getConfiguration().screenLayout &
			        Configuration.SCREENLAYOUT_SIZE_MASK) == 
			            Configuration.SCREENLAYOUT_SIZE_XLARGE){
			    Log.d("Screen Size: ", "XLARGE");
			    margin = 30;
			    customMargin = margin;
			    return  margin;
			}else {
			    Log.d("Screen Size: ", "UNKNOWN_CATEGORY_SCREEN_SIZE");
			    margin = 100;
			    customMargin = margin;
			    return  margin;
			}
		}


	// *** CLICK HANDLER***//
	/*** ONCLICK HANDLE */
	class ButtonListener implements OnClickListener {


		

		private void 	turnCard(ImageView button, int x, int y) {
		
			startCardFlipAnimation(button);
			button.setBackgroundResource(R.color.trans);
			// The cell's pair value picks the shape from the shuffled images list.
			button.setImageResource(images.get(cards[x][y]));
			if (firstCard == null) {
				firstCard = new Card(button, x, y);
			}else{
				// Clicking the already-turned first card again does not count as a second card.
				if( (firstCard.x != x) || (firstCard.y != y) ){
					seconedCard = new Card( button, x, y );

					// compare both cards after a short delay
					Timer t = new Timer(false);
					t.schedule(new TimerTask() {
						public void run() {
							try {
								synchronized (Shape_Memory.lock) {
									// Hands the comparison to the UI thread, because views cannot
									// be changed from the timer thread.
									handler.sendEmptyMessage(0);
								}
								t.cancel();
							} catch (Exception e) {
								Log.e("E1",e.getMessage());
							}
						}
					}, 1300);
				}
			}
		}

		@Override
		public void onClick(View v) {
			synchronized (Shape_Memory.lock) {
				// ignore clicks while two cards are already turned
				if (firstCard != null && seconedCard != null) {
					return;
				}
				// the view id encodes the card position as 100 * x + y
				int id = v.getId();
				// Reverses the id encoding, e.g. id 102 gives x = 1, y = 2.
				int x = id / 100;
				int y = id % 100;
				turnCard((ImageView) v, x, y);
			}
		}

	}
	public void playClickSound() {
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);		
	}
	
	public void restartActivity() {
		// Skipped once the player has exited, so a delayed restart does not reopen the game.
		if (!homeButtonClicked) {
			mediaPlayer.StopMp();
			finish();
			launchIntent = getIntent();
			// Relaunching the same intent runs onCreate again, which reshuffles images and deals
			// new cards.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(launchIntent);
			finish();
			overridePendingTransition(
					R.anim.slide_in_left, R.anim.slide_out_left);

		}
	}
	private void startButtonAnimation(ImageView imagebtn){
						
			Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
					    myAnim.setDuration(320);
					    // finishing the activity at the end of animation
					    myAnim.setAnimationListener(new AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
								
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
								
								
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								// The exit button finishes only after its bounce animation has
								// played.
								finishActivity();
								
							}
						});
					    imagebtn.startAnimation(myAnim);
				    
			  
		}
	public void onClick(View view) {
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setFocusableInTouchMode(false);
		switch (view.getId()) {
		
		case R.id.btnExit:
			startButtonAnimation(btnExit);

			break;
		
		}

	}

	@Override
	public void onResume() {		
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
		// Runs on every resume: while not bought, the lock screen is opened over the game.
		if(!MainActivity.isBuy){
			
			intent = new Intent(this,lockActivity.class);
			startActivity(intent);
			
		}
		
		
	}
	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops audio whenever the game is no longer visible.
		mediaPlayer.StopMp();

	}
	

	  public void onBackPressed(){
          
		 // Back goes through finishActivity, so a pending restart is cancelled too.
		 finishActivity();
		 
	        
	    }


	private void setMediaPlyer() {
		mediaPlayer = new MyMediaPlayer(this);

	}
	
	
	public void startOneEmitterParticle() {
		mediaPlayer.playSound(R.raw.game_end);
			// Up to 80 particles, each living 10000 ms, are emitted from the top-right anchor at
			// 20 per second, at angles of 30–150 degrees with a slight pull at 90 degrees.
			new ParticleSystem(this, 80, getRandomSpark(), 10000)
			.setSpeedRange(1f, 2f)
			.setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150) 
			.setRotationSpeed(544)
			.setAcceleration(0.00005f, 90)
			.emit(findViewById(R.id.emiter_top_right), 20);
	}
	

	public int getRandomInt(int min, int max) {
		Random r = new Random();
		// Inclusive range: nextInt(max − min + 1) returns 0..max−min, and adding min shifts it to
		// min..max.
		return r.nextInt(max-min +1)+ min;
	}
	
	
	private int getRandomSpark() {
		int spark=0;
		// Draws 1..13, and each of those values has its own case below.
		int firework= getRandomInt(1, 13);
		switch (firework) {
		case 1:
			spark = R.drawable.spark_bluedot;
			break;
		case 2:
			spark = R.drawable.spark_green1;
			
			break;
		case 3:
			spark = R.drawable.spark_greendot;

			break;
		case 4:
			spark = R.drawable.spark_orange1;

			break;
		case 5:
			spark = R.drawable.spark_pink1;

			break;
		case 6:
			spark = R.drawable.spark_pinkdot;

			break;
		case 7:
			spark = R.drawable.spark_purple;

			break;
		case 8:
			spark = R.drawable.spark_purple1;

			break;
			case 9:
			spark = R.drawable.spark_red;

			break;
			case 10:
			spark = R.drawable.spark_reddot;

			break;
			case 11:
			spark = R.drawable.spark_yellow1;

			break;
			case 12:
			spark = R.drawable.spark_yellowdot;

			break;
			case 13:
			spark = R.drawable.spark_cyan;

			break;
		

		default:
			spark= firework;
			break;
		}
		return spark;
	}
	private void startOneShotParticle(ImageView view) {
		// One burst of 20 particles from the given view, each living 600 ms.
		new ParticleSystem(this, 100, R.drawable.spark, 600)
		.setSpeedRange(0.25f, 0.45f)
		.oneShot(view, 20);
	}
	
	
}
