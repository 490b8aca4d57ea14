/*
 * Runs a shape-matching round loop for a portrait game screen. Each round, setGameScreen draws
 * distinct indices into the shape list and shows the first three as tappable shapes. One of them
 * becomes the answer, and its monster picture goes on the top image. The three shapes pop in one
 * after another, then the monster jumps, and only after that jump are taps accepted and the
 * shape's name spoken. A right tap spins the monster, and the end of that spin posts the next
 * setGameScreen, so rounds repeat until the exit button or back press calls finishActivity.
 */
package com.evlelor.colorskibiditoilet.games;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.pojo.ImageClassShape;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Random;

public class ShapeMonsterGame extends Activity implements View.OnClickListener {

	/**
	 * Type codes handed to each ImageClassShape entry in createShapeSet; every value from 1 to 10
	 * is used once, and that is their only use in this class.
	 */
	public static final int TYPE_CIRCLE = 1;
	public static final int TYPE_TRIANGLE = 2;
	public static final int TYPE_DIAMOND = 5;
	public static final int TYPE_HEXAGON = 6;
	public static final int TYPE_PENTAGON = 7;
	public static final int TYPE_HEART = 4;
	public static final int TYPE_STAR = 10;
	public static final int TYPE_OVAL = 8;
	public static final int TYPE_SQUARE = 9;
	public static final int TYPE_RECTANGLE = 3;

	public ImageView shape1, shape2, shape3, monster_top;
	private ImageView btnExit, btnHome;

	/**
	 * Holds the ten entries added by addShapes; shape tags, randomCorrect and the index list all
	 * refer to positions in this list.
	 */
	public ArrayList<ImageClassShape> ImageClassShape;
	
	/**
	 * Used for the spoken shape name, while mediaPlayer plays the effect sounds; onStop stops
	 * both.
	 */
	public MyMediaPlayer myMediaPlayer;
	
	/**
	 * List index of the answer shape, compared against the tag of the tapped shape.
	 */
	public Integer randomCorrect;
	private ArrayList<Integer> randomNumbersArrayForShapes;
    private Animation animation, animRotate;
	public MyMediaPlayer mediaPlayer;

	private ImageClassShape Shape1;
	private ImageClassShape Shape2;
	private ImageClassShape Shape3;
	private ImageClassShape Shape4;
	private ImageClassShape Shape5;
	private ImageClassShape Shape6;
	private ImageClassShape Shape7;
	private ImageClassShape Shape8;
	private ImageClassShape Shape9;
	private ImageClassShape Shape10;
	/**
	 * Shake played on a shape after a wrong tap, shortened to 320 ms in initialize.
	 */
	private Animation anim;
	private Animation animRotateclick;
	private Intent intent;
	/**
	 * Runs the delayed game steps; finishActivity clears its queue so no queued round or hide step
	 * runs after finishing.
	 */
	public Handler mHandler;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before getLayoutIds looks up views. initialize creates the list,
		// createShapeSet fills the ShapeN fields, and addShapes copies them in, so setGameScreen
		// finds ten entries to index.
		setContentView(R.layout.shape_monster_game);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setMediaPlyer();
		getLayoutIds();
		initialize();
		createShapeSet();
		addShapes();
		setGameScreen();
		setupAD();

	}

	private void setupAD() {
		final FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);

		// Hide the ad container once a purchase choice is stored.
		if (SharedPreference.getBuyChoise(this) != 0) {
			adContainer.setVisibility(View.GONE);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		// Called on every return to the foreground, not only on creation.
		RemoveBackButton.hideBackButtonBar(this);
	}


	public void setGameScreen() {
		setInvisibleTopMonster();
		mediaPlayer.playSound(R.raw.random_squeaky_pop);
		// With ten entries this is getRandomNonRepeatingIntegers(10, 0, 9), giving nine distinct
		// indices such as [4, 0, 7, ...]; only the first three are shown.
		randomNumbersArrayForShapes = getRandomNonRepeatingIntegers(ImageClassShape.size(), 0, ImageClassShape.size() - 1);
		setRandomShapes(randomNumbersArrayForShapes);
		setCorrectShapeId();
		setMonsterCorrecIDShape(randomCorrect);
		// Taps stay off until the monster's jump ends in startMonsterAnimation, so the player
		// cannot answer before the question is asked.
		setNonClickableShapes();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startShapeAnimation(shape1, shape2, shape3);
			}
		}, 200);
	}

	private void setInvisibleTopMonster() {
		monster_top.setVisibility(View.INVISIBLE);
	}

	public void setVisibleTopMonster() {
		monster_top.setVisibility(View.VISIBLE);
	}

	public void setClickableShapes() {
		shape1.setClickable(true);
		shape2.setClickable(true);
		shape3.setClickable(true);
	}
	public void finishActivity() {
		mediaPlayer.StopMp();
		mHandler.removeCallbacksAndMessages(null);
		finish();	
	}

	public void speakWords(String soundString ) {
		final String speak;
		// getIdentifier returns 0 when no raw resource has that name, so each sound is played only
		// when found. The name itself is played 400 ms after the touch sound, for example "Star"
		// looks up raw/star.
		final int identifierTouch = getBaseContext().getResources().getIdentifier("touch", "raw", getBaseContext().getPackageName());

		speak = soundString.toLowerCase();
		if ( identifierTouch != 0){
		myMediaPlayer.playSound(identifierTouch);
		}
		final int identifierActualSound 	= getBaseContext().getResources().getIdentifier(speak, "raw", getBaseContext().getPackageName());
		Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	        public void run()
	        {      
					if ( identifierActualSound != 0)
					{
						myMediaPlayer.playSound(identifierActualSound);
					}
	        }
	    },400L);
	}
	private void setNonClickableShapes() {
		shape1.setClickable(false);
		shape2.setClickable(false);
		shape3.setClickable(false);
	}


	private void setMediaPlyer() {
		mediaPlayer = new MyMediaPlayer(this);	
	}

	private void setMonsterCorrecIDShape(Integer correctIndex) {
		System.err.println("monster::" + correctIndex + "---");
		// Shows the answer entry's object image on the monster; setMonsterHappy later swaps it for
		// the complete image.
		monster_top.setImageResource(ImageClassShape.get(correctIndex).getImageShapeObjectId());
	}

	// Picks which of the three shown shapes is the one
	// the user should click.
	private void setCorrectShapeId() {
		// A value of 0, 1 or 2 picks one of the three shown indices, e.g. 1 with [4, 0, 7] makes
		// randomCorrect 0.
		int randomCorrectIndex = getRandomInt(0, 2);

		if (randomCorrectIndex == 0){
			randomCorrect = randomNumbersArrayForShapes.get(0);
		}

		else if (randomCorrectIndex == 1){
			randomCorrect = randomNumbersArrayForShapes.get(1);
		}

		else if (randomCorrectIndex == 2){
			randomCorrect = randomNumbersArrayForShapes.get(2);
		}

	}





	private void setTagOnShapes(){

	}


	private void setRandomShapes(ArrayList<Integer> randomNumbersArray){

		// Each tag stores the list index of the entry drawn in that view, and onClick passes it to
		// checkCorrectShape.
		shape1.setTag(randomNumbersArray.get(0));
		shape2.setTag(randomNumbersArray.get(1));
		shape3.setTag(randomNumbersArray.get(2));


		// Views show the plain shape image, while the monster uses the object image of the same
		// entry.
		shape1.setImageResource(ImageClassShape.get(randomNumbersArray.get(0)).getImageShapeId());
		shape2.setImageResource(ImageClassShape.get(randomNumbersArray.get(1)).getImageShapeId());
		shape3.setImageResource(ImageClassShape.get(randomNumbersArray.get(2)).getImageShapeId());


	}


	// Returns size - 1 distinct random numbers in the given range.
	public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		// Duplicates are drawn again, so the range from min to max must hold at least size - 1
		// values or the loop never ends; here 9 are needed out of 10.
		while (numbers.size() < size - 1) { 
			int random = getRandomInt(min, max);
			if (!numbers.contains(random)) {
				numbers.add(random);
			} 
		}
		return numbers;
	}

	// This method returns random number in given range;
	public int getRandomInt(int min, int max) 
	{
		Random rand = new Random();
	    // nextInt(max - min + 1) gives 0 to max - min, and adding min shifts it, e.g. (0, 2)
	    // yields 0, 1 or 2. If max is below min the bound is zero or less and nextInt throws.
	    int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}



	private void initialize() {
		animRotateclick = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		myMediaPlayer = new MyMediaPlayer(this);

		// The list is created only when absent, so a list already assigned is kept.
		if (ImageClassShape == null)
			ImageClassShape = new ArrayList<ImageClassShape>();
		mHandler = new Handler();
		anim = AnimationUtils.loadAnimation(this, R.anim.shake1);
		anim.setDuration(320);
		animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_monster);
		
		/*
		 * Once the rotation completes, call setGameScreen() after a short delay
		 * so it refreshes the screen with another set of monster and shapes.
		 */ 
		animRotate.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						setGameScreen();
					}
				}, 500);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}

		});
		
	}
	
	@Override
	public void onBackPressed() {
		finishActivity();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mediaPlayer.StopMp();
		myMediaPlayer.StopMp();
	}
	
	public void removeListItem() {
		ImageClassShape.removeAll(ImageClassShape);
	}

	public void startShapeAnimation(final ImageView shape1,final ImageView shape2,final ImageView shape3){
		// All three start hidden; each becomes visible in its own animation's onAnimationStart,
		// and each animation's end starts the next, so they appear strictly one after another.
		shape1.setVisibility(View.INVISIBLE);
		shape2.setVisibility(View.INVISIBLE);
		shape3.setVisibility(View.INVISIBLE);

		// Three separate Animation objects are needed because each carries its own listener for
		// the next step in the chain.
		final Animation anim	= AnimationUtils.loadAnimation(this, R.anim.pop_out);
		final Animation anim1	= AnimationUtils.loadAnimation(this, R.anim.pop_out);
		final Animation anim2	= AnimationUtils.loadAnimation(this, R.anim.pop_out);

		shape1.startAnimation(anim);
		
		anim.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				shape2.startAnimation(anim1);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				shape1.setVisibility(View.VISIBLE);
			}
		});

		anim1.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				shape3.startAnimation(anim2);;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				shape2.setVisibility(View.VISIBLE);
			}
		});

		anim2.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {

				// The third shape's end hands over to the monster jump, the last step before taps
				// are enabled.
				startMonsterAnimation(monster_top);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				mediaPlayer.playSound(R.raw.appear);
				shape3.setVisibility(View.VISIBLE);
			}
		});
	}

	private void getLayoutIds() {
		monster_top 	= (ImageView) findViewById(R.id.monster_top);
		shape1			= (ImageView) findViewById(R.id.shape1);
		shape2			= (ImageView) findViewById(R.id.shape2);
		shape3			= (ImageView) findViewById(R.id.shape3);

		// The monster also gets this listener, so tapping it reaches the monster_top case in
		// onClick.
		shape1.setOnClickListener(this);
		
		shape2.setOnClickListener(this);
		shape3.setOnClickListener(this);
		monster_top.setOnClickListener(this);

		btnExit			= (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		
	}

	public void startMonsterAnimation(final ImageView  monster){
		mediaPlayer.playSound(R.raw.appear3);
		final Animation jumpAnim	= AnimationUtils.loadAnimation(this, R.anim.jump);
		monster.startAnimation(animation =  jumpAnim);

		jumpAnim.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
			setVisibleTopMonster();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setClickableShapes();
				// The answer is spoken only after the jump, when the monster and all three shapes
				// are visible.
				speakWords(ImageClassShape.get(randomCorrect).getShapeSoundId());
			}



			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}

	// Builds the ten shape entries used by the game.
	public void createShapeSet(){
		Shape1	= new ImageClassShape(R.drawable.s_triangle, R.drawable.monstertryangle1, R.drawable.monstertryangle2, "triangle" ,TYPE_TRIANGLE);
		Shape2	= new ImageClassShape(R.drawable.s_circle, R.drawable.monstercircle1, R.drawable.monstercircle2, "circle" ,TYPE_CIRCLE);
		Shape3	= new ImageClassShape(R.drawable.s_diamond, R.drawable.monsterdiamond1, R.drawable.monsterdiamond2, "diamond" ,TYPE_DIAMOND);
		Shape4	= new ImageClassShape(R.drawable.s_heart, R.drawable.monsterheart1, R.drawable.monsterheart2, "heart" ,TYPE_HEART);
		Shape5	= new ImageClassShape(R.drawable.s_hexagon, R.drawable.monsterpolygon1, R.drawable.monsterpolygon2, "hexagon" ,TYPE_HEXAGON);
		Shape6	= new ImageClassShape(R.drawable.s_oval, R.drawable.monsterovel1, R.drawable.monsterovel2, "oval" ,TYPE_OVAL);
		Shape7  = new ImageClassShape(R.drawable.s_pentagon, R.drawable.monsterpentagon1, R.drawable.monsterpentagon2, "pentagon" ,TYPE_PENTAGON);
		Shape8	= new ImageClassShape(R.drawable.s_rectangle, R.drawable.monsterrectangle1, R.drawable.monsterrectangle2, "rectangle" ,TYPE_RECTANGLE);
		Shape9	= new ImageClassShape(R.drawable.s_square, R.drawable.monstersqure1, R.drawable.monstersqure2, "square" ,TYPE_SQUARE);
		Shape10	= new ImageClassShape(R.drawable.s_star, R.drawable.monsterstar1, R.drawable.monsterstar2, "star" ,TYPE_STAR);

	}

	public void addShapes() {
		// Adding in this order fixes the indices: 0 is triangle, 1 circle, and so on up to 9 for
		// star.
		removeListItem();
		ImageClassShape.add(Shape1);
		ImageClassShape.add(Shape2);
		ImageClassShape.add(Shape3);
		ImageClassShape.add(Shape4);
		ImageClassShape.add(Shape5);
		ImageClassShape.add(Shape6);
		ImageClassShape.add(Shape7);
		ImageClassShape.add(Shape8);
		ImageClassShape.add(Shape9);
		ImageClassShape.add(Shape10);
	}

	public void playClickSound() {
		myMediaPlayer.StopMp();
		myMediaPlayer.playSound(R.raw.click);
	}

	// Override OnClick method
	@Override
	public void onClick(View v) {
		// on take focus disabled
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
		mediaPlayer.playClickSound();
		int id = v.getId();
		switch (id) {
		case R.id.btnExit:
			startButtonAnimation(btnExit);
			break;

		case R.id.monster_top:
			// Tapping the monster only shakes it and plays a sound; it does not count as an
			// answer. The jump's and the celebration spin's ends move the game on, so a tap must
			// not cut them short.
			Animation running = monster_top.getAnimation();
			if (running != null && running != animRotateclick && !running.hasEnded())
				break;
			monster_top.startAnimation(animRotateclick);
			mediaPlayer.playMonsterRandomSound();
			break;

		case R.id.shape1:
			checkCorrectShape((Integer)shape1.getTag(),shape1);
			break;	

			case R.id.shape2:
				checkCorrectShape((Integer)shape2.getTag(),shape2);
		break;	

			case R.id.shape3:
				checkCorrectShape((Integer)shape3.getTag(),shape3);
		break;	
		}
	}

	private void startButtonAnimation(final ImageView buttonClicked) {
		final Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
		bounceAnim.setDuration(320);
		// The activity finishes only after the 320 ms bounce ends, so the press is seen before the
		// screen closes.
		bounceAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				finishActivity();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}

		});
		buttonClicked.startAnimation(bounceAnim);
	}




	private void setMonsterHappy() {	
		monster_top.setImageResource(ImageClassShape.get(randomCorrect).getImageShapeObjectCompleteId());
		// The end listener set on animRotate in initialize posts the next setGameScreen after 500
		// ms, which starts the next round.
		monster_top.startAnimation(animRotate);
		
	}



	private void startOneShotParticle(ImageView view) {
		// Allows at most 100 spark particles, each living 600 ms; oneShot emits 20 of them once
		// from the tapped view.
		ParticleSystem particlesBasic = 	new ParticleSystem(this, 100, R.drawable.spark, 600);
		particlesBasic.setSpeedRange(0.25f, 0.45f);
		particlesBasic.oneShot(view, 20);
	}
	

	private void checkCorrectShape(Integer tappedTag, final ImageView img){

		if (tappedTag == randomCorrect){
			mediaPlayer.playSound(R.raw.yupi);
			startOneShotParticle(img);
			// Taps are turned off so a second tap during the celebration cannot score again; the
			// next round's setGameScreen keeps them off until its own jump ends.
			shape1.setClickable(false);
			shape2.setClickable(false);
			shape3.setClickable(false);
			setMonsterHappy();
			mediaPlayer.speakApplause();
			// Hiding waits 200 ms so the spark burst starts from a still-visible shape.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					shape1.setVisibility(View.INVISIBLE);
					shape2.setVisibility(View.INVISIBLE);
					shape3.setVisibility(View.INVISIBLE);
				}
			}, 200);
		}	
		else{
			mediaPlayer.playSound(R.raw.wrong);
			// After a wrong tap the shapes stay clickable, so the player can try again in the same
			// round.
			img.startAnimation(anim);
		}
	}


}
