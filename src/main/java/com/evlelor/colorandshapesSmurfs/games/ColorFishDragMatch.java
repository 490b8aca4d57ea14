/*
 * Runs one round of a drag-to-match color game: three color swatches on top are dragged onto three
 * fish below, and a drop counts only when the swatch tag equals the fish tag. onCreate builds the
 * nine-entry color list, picks three distinct indices, tags and images both rows with them, hides
 * both rows and starts a chain of animations that slides the fish in one by one and then pops the
 * swatches in. Touch and drag listeners are attached only when the last pop animation ends, so
 * nothing can be dragged during the intro. Each correct drop increments matchCount; when it
 * reaches item_count a celebration plays and, after two seconds, the activity relaunches itself
 * for a new round unless the player has already exited.
 */
package com.evlelor.colorandshapesSmurfs.games;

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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClassColor;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ColorFishDragMatch extends Activity implements View.OnClickListener {
    /**
     * Holds the nine color entries in a fixed order; the tags on every swatch and fish are indices
     * into this list, so its order must not change between setRandomNo and the drop handling.
     */
    public ArrayList<ImageClassColor> ImageClassListColor;
    ImageClassColor color1;
    ImageClassColor color2;
    ImageClassColor color3;
    ImageClassColor color4;
    ImageClassColor color5;
    ImageClassColor color6;
    ImageClassColor color7;
    ImageClassColor color8;
    ImageClassColor color9;
    private Animation anim;
    public View view;
    //------Fields--------

    private final static int ONE = 1;

    private boolean dragEnded = false;
    /**
     * Set by finishActivity; restartActivity checks it so a round that completes after the player
     * exits does not relaunch the screen.
     */
    private boolean homeButtonClicked = false;

    /**
     * matchCount counts correct drops in this round, and the round ends when it equals item_count;
     * three matches are possible because three swatch and fish pairs are shown.
     */
    public int matchCount = 0;
    public int item_count = 3;

    private Animation extraAnimation1;
    private Animation extraAnimation2;

    private Animation bounceAnimation;

    private String mLang;
    /**
     * The three distinct list indices chosen for this round; the same three values fill both num
     * and numBottom.
     */
    private Integer randomCorrect1;
    private Integer randomCorrect2;
    private Integer randomCorrect3;

    private Animation rotateAnimation;
    public ImageView myImage1, myImage2, myImage3, myImage4, myImage5, myImage6;
    private TranslateAnimation translateAnimation;
    /**
     * num orders the three indices for the swatch row (myImage1 to myImage3) and numBottom orders
     * the same indices for the fish row (myImage4 to myImage6); each view's tag is its entry.
     */
    private int[] num;
    private int[] numBottom;
    private ImageView btnExit,btnHome,dust;
    private Intent intent;
    public MyMediaPlayer mediaPlayer;
    int posOnRandomSelection;

    // fish that was tapped last
    private ImageView clickedFish;

    //-----------METHODS----------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //------Set our layout--------

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fish_color_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mediaPlayer = new MyMediaPlayer(ColorFishDragMatch.this);
        mediaPlayer.playSound(R.raw.matchingpair);

        // The list is created only when still null, and addColorSet empties it before refilling,
        // so it ends up holding exactly the nine colors.
        if (ImageClassListColor == null)
            ImageClassListColor = new ArrayList<ImageClassColor>();

        // One shake animation is shared by all three fish; its end listener reads clickedFish, so
        // the fish that follows the shake with a rotation is whichever was tapped last.
        anim = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.shake_shapes);
        anim.setDuration(320);

        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            /** Called when the animation finished running  */
            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(getClickedFish());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Order matters: the colors must exist before addColorSet lists them, and the list must be
        // full before setRandomNo picks indices from its size.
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



        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
        
        
      
        // A positive stored purchase choice marks the app as bought; onResume reads
        // MainActivity.isBuy to decide whether to open the lock screen.
        if (SharedPreference.getBuyChoise(ColorFishDragMatch.this) > 0){
        	MainActivity.isBuy = true;
        }

        // Tags and images are set while both rows are still hidden; the intro animations reveal
        // them later.
        setRandomAnimalImages();
        setRandomAnimalBottomImages();

        setInvisibleFish();
        setInvisibleColors();

        // Starts the intro chain: each fish's slide-in end starts the next fish, the third starts
        // the swatch pops, and the last pop enables touch and drag.
        setFishAnimation1(myImage4);


	      setupAD();


    }


	/**
	 * Hides the ad container when any nonzero purchase choice is stored; otherwise leaves it as
	 * the layout defines it.
	 */
	private void setupAD() {
		FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
		if (SharedPreference.getBuyChoise(ColorFishDragMatch.this) != 0) {
			adContainer.setVisibility(View.GONE);
		}

	}

    //------------------Drags and Drops-----------------------------

    public void enabletouchandDragListner() {

        // Swatches get touch listeners that start drags, and fish get click listeners for the
        // shake and drag listeners that judge drops; called from the end of the last swatch pop
        // animation.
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



    // ------------------ Creating Color List-----------------------------

    public void createcolorSet() {
        // Builds the nine color entries, each from three image resources and two sound resources.
        color1 = new ImageClassColor(R.drawable.glow_15, R.drawable.glow_16, R.drawable.glow_14, R.raw.color_red, R.raw.redchilli);
        color2 = new ImageClassColor(R.drawable.git_8, R.drawable.git_9, R.drawable.git_7, R.raw.color_orange, R.raw.orange);
        color3 = new ImageClassColor(R.drawable.glow_18, R.drawable.glow_19, R.drawable.glow_17, R.raw.color_yellow, R.raw.banana);
        color4 = new ImageClassColor(R.drawable.git_5, R.drawable.git_6, R.drawable.git_4, R.raw.color_green, R.raw.greenapple);
        color5 = new ImageClassColor(R.drawable.g_8, R.drawable.g_9, R.drawable.g_7, R.raw.color_blue, R.raw.sky);
        color6 = new ImageClassColor(R.drawable.glow_12, R.drawable.glow_13, R.drawable.glow_11, R.raw.color_purple, R.raw.blackboard);
        color7 = new ImageClassColor(R.drawable.glow_1, R.drawable.glow_10, R.drawable.glow, R.raw.color_pink, R.raw.comb);
        color8 = new ImageClassColor(R.drawable.git_10, R.drawable.git_11, R.drawable.git_1, R.raw.color_brown, R.raw.hat);
        color9 = new ImageClassColor(R.drawable.git_2, R.drawable.git_3, R.drawable.git_12, R.raw.color_black, R.raw.blackboard);


    }

    public void removeListItemABC() {
        // Empties the list by removing every element it contains.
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
        RemoveBackButton.hideBackButtonBar(this);
        // Every resume of an unbought app opens the lock screen on top of this one.
        if (!MainActivity.isBuy) {
            intent = new Intent(ColorFishDragMatch.this, lockActivity.class);
            startActivity(intent);
        }



    }

    @Override
    public void onClick(View v) {

        // Briefly making the view focusable in touch mode lets requestFocus move focus to it, then
        // focusability is switched back off.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        // Fish taps set clickedFish before starting the shared shake, so the shake's end listener
        // rotates the same fish; the exit button waits for its bounce to finish before closing.
        switch (v.getId()) {
            case R.id.fish1:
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
            case R.id.btnExit:
                startButtonAnimation(btnExit);
                break;
        }
    }

    /**
     * Loads a new bounce animation for each tap and calls finishActivity only when it ends, so the
     * press is seen before the screen closes.
     */
    private void startButtonAnimation(final ImageView view) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.bounce);

        bounceAnimation.setDuration(320);

        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                finishActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(bounceAnimation);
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
     * Detaches a view from its parent ViewGroup and does nothing for a null view or one without a
     * parent; used to take a matched swatch out of the layout.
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
     * Used on ACTION_DRAG_ENDED: MyDragListener returns true for every drop on a fish, matched or
     * not, so among the shown listeners this is true only when the swatch was released outside all
     * three fish.
     */
    public boolean dropEventNotHandled(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }

    /**
     * Shows all three swatches again after a drag ends without a drop on a fish; a swatch already
     * detached by removeFromParent has no parent and so stays off screen.
     */
    public void visibleAllView() {
        myImage1.setVisibility(View.VISIBLE);
        myImage2.setVisibility(View.VISIBLE);
        myImage3.setVisibility(View.VISIBLE);
    }

    /**
     * Round-end celebration: plays the end sound and emits 20 particles per second of one random
     * spark image from the top-right emitter view, at most 80 at once, each living 10000 ms, aimed
     * between 30 and 150 degrees.
     */
    public void startOneEmitterParticle() {
        mediaPlayer.playSound(R.raw.game_end);
        new ParticleSystem(this, 80, getRandomSpark(), 10000)
                .setSpeedRange(1f, 2f)
                .setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
                .setRotationSpeed(544)
                .setAcceleration(0.00005f, 90)
                .emit(findViewById(R.id.emiter_top_right), 20);
        new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f);
    }

    public void finishActivity() {

        // Marks the exit before finishing so a pending restartActivity call from a just-completed
        // round does nothing.
        homeButtonClicked = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);

        finish();
    }

    /**
     * Bursts 20 particles that live 600 ms from the matched fish.
     */
    public void startOneShotParticle(ImageView iv) {
        new ParticleSystem(this, 100, R.drawable.white_moon, 600)
                .setSpeedRange(0.25f, 0.45f)
                .oneShot(iv, 20);
    }

    private int getRandomSpark() {
        // getRandomInt is inclusive at both ends, so rand is 1 to 13 and selects one of the
        // thirteen spark images.
        int rand = getRandomInt(1, 13);
        switch (rand) {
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

        }
        return rand;
    }

    public int getRandomInt(int min, int max) {
        Random r = new Random();
        // nextInt(n) returns 0 to n - 1, so adding min gives an inclusive range; for (1, 13),
        // nextInt(13) yields 0 to 12 and the result is 1 to 13.
        return r.nextInt((max - min) + ONE) + min;
    }

    public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        // Draws until size - 1 distinct values are collected, discarding repeats; with size 9 and
        // range 0 to 8 it returns 8 different indices. size - 1 must not exceed max - min + 1 or
        // the loop cannot finish.
        while (numbers.size() < (size - 1)) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }
        return numbers;
    }

    private void setRandomNo() { // get random no according to length of array
        int size = ImageClassListColor.size();
        int min = 0;
        int max = ImageClassListColor.size() - 1;

        // With nine colors, randoms holds eight distinct indices from 0 to 8, and only the first
        // three are used.
        ArrayList<Integer> randoms = getRandomNonRepeatingIntegers(size, min, max);
        // get only three values of array randoms in first 3 positions: 0,1,2
        randomCorrect1 = randoms.get(0);
        randomCorrect2 = randoms.get(1);
        randomCorrect3 = randoms.get(2);

        List<Integer> arr = new ArrayList<Integer>();  // set array for top row
        arr.add(randomCorrect1);
        arr.add(randomCorrect2);
        arr.add(randomCorrect3);

        // Example: if the three picks are 4, 0 and 7, the first shuffle might give num = [7, 4, 0]
        // and the second numBottom = [0, 7, 4], so each swatch has exactly one matching fish,
        // possibly in a different column.
        Collections.shuffle(arr);

        num = new int[arr.size()];  // convert array into integer for using below method
        for (int i = 0; i < arr.size(); i++) {
            num[i] = arr.get(i);
        }

        Collections.shuffle(arr);
        numBottom = new int[arr.size()];  // convert array into integer for using below method
        for (int i = 0; i < arr.size(); i++) {
            numBottom[i] = arr.get(i);
        }

    }

    /**
     * Each swatch's tag is its color index, which the drag listener compares with the fish tags
     * and playObjectSound uses to pick its sound.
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
     * Fish take the same three indices in numBottom order and show the object image of their
     * color.
     */
    private void setRandomAnimalBottomImages() {
        myImage4.setTag(numBottom[0]);
        myImage5.setTag(numBottom[1]);
        myImage6.setTag(numBottom[2]);

        myImage4.setImageResource(ImageClassListColor.get(numBottom[0]).getImageColorObjectId());
        myImage5.setImageResource(ImageClassListColor.get(numBottom[1]).getImageColorObjectId());
        myImage6.setImageResource(ImageClassListColor.get(numBottom[2]).getImageColorObjectId());
    }


    public void playObjectSound(int position) {

        mediaPlayer.StopMp();
        mediaPlayer.StopMp();

        // position is the swatch tag, an index into ImageClassListColor, so the sound played
        // belongs to that swatch's color.
        mediaPlayer.playSound(ImageClassListColor.get(position).getColorSoundId());
    }

    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);

    }

    public void setFishMatchAnimation(final ImageView targetImg) {

        targetImg.setClickable(false);

        // Slides the fish 1500 px left over 2000 ms from its current spot.
        translateAnimation = new TranslateAnimation(0.0F, -1500.0F, 0.0F, 0.0F);

        translateAnimation.setDuration(2000);


        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            /** Called when the animation finished running  */
            @Override
            public void onAnimationEnd(Animation animation) {

                targetImg.setClickable(false);
                // A view animation does not move the view itself, so without hiding it here the
                // fish would reappear at its place once the slide ends.
                targetImg.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetImg.startAnimation(translateAnimation);
    }

    // ---------------SET TRANSLATE ANIMATION ON ALL 3 FISHS
    // SEQUENTIALLY------------------------

    private void setFishAnimation1(final ImageView fish) {


        // Each fish starts 3500 px right of its place and slides in over 1000 ms.
        Animation translateAnimation = new TranslateAnimation(3500, 0, 0, 0);

        translateAnimation.setDuration(1000);


        // Each step makes its fish visible at animation start, so a fish stays hidden until its
        // turn.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.fishappear);
                fish.setVisibility(View.VISIBLE);
            }


            public void onAnimationEnd(Animation animation) {

                // The arrived fish gets a rotation, and only now does the second fish start its
                // slide-in.
                startAnimation(myImage4);

                setFishAnimation2(myImage5);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fish.startAnimation(translateAnimation);

    }

    public void setFishAnimation2(final ImageView fish) {


        Animation translateAnimation = new TranslateAnimation(3500, 0, 0, 0);

        translateAnimation.setDuration(1000);


        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.fishappear);
                fish.setVisibility(View.VISIBLE);
            }

            /** Called when the animation finished running  */
            public void onAnimationEnd(Animation animation) {
                startAnimation(myImage5);

                // The third fish starts only after the second has arrived.
                setFishAnimation3(myImage6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fish.startAnimation(translateAnimation);

    }

    public void setFishAnimation3(final ImageView fish) {


        Animation translateAnimation = new TranslateAnimation(3500, 0, 0, 0);
        translateAnimation.setDuration(1000);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.fishappear);
                fish.setVisibility(View.VISIBLE);
            }

            /** Called when the animation finished running  */
            public void onAnimationEnd(Animation animation) {


                startAnimation(myImage6);

                // Once all fish are in place the swatches pop in, which in turn enables dragging.
                startShapeAnimation(myImage1, myImage2, myImage3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fish.startAnimation(translateAnimation);

    }

    /**
     * This receives the three color views (myImage1 to myImage3). They pop in one after another,
     * each started from the end of the previous one.
     */
    public void startShapeAnimation(final ImageView image1, final ImageView image2, final ImageView image3) {


        // All three are hidden first; each becomes visible at the start of its own pop, so they
        // appear one at a time.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);

        Animation animationpop1 = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.pop_out);

        final Animation animationpop2 = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.pop_out);
        final Animation animationpop3 = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.pop_out);

        image1.startAnimation(animationpop1);

        animationpop1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.appear);
                image1.setVisibility(View.VISIBLE);
            }

            /** Called when the animation finished running  */
            @Override
            public void onAnimationEnd(Animation animation) {

                image2.startAnimation(animationpop2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationpop2.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.appear);
                image2.setVisibility(View.VISIBLE);
            }

            /** Called when the animation finished running  */
            @Override
            public void onAnimationEnd(Animation animation) {

                image3.startAnimation(animationpop3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationpop3.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

                mediaPlayer.playSound(R.raw.appear);
                image3.setVisibility(View.VISIBLE);
            }

            /** Called when the animation finished running  */
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only now do swatches accept touches and fish accept drops, so no drag can start
                // during the intro.
                enabletouchandDragListner();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Plays the rotate animation once on the given fish; used after each fish arrives and after
     * each shake.
     */
    public void startAnimation(ImageView fish) {

        rotateAnimation = AnimationUtils.loadAnimation(ColorFishDragMatch.this, R.anim.rotate);

        fish.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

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
        // Back behaves like the exit button, without the bounce.
        finishActivity();

    }

    /**
     * Starts a drag when the first finger goes down on a swatch; the swatch itself is passed as
     * local state so the drop target can read its tag.
     */
    private final class MyClickListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Integer tagNumber;
            final int action = motionEvent.getAction();
            final int pointerIndex = motionEvent.getActionIndex();
            final int pointerId = motionEvent.getPointerId(pointerIndex);
            // Masking with ACTION_MASK strips the pointer index bits so multi-touch actions match
            // the plain constants.
            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Only pointer id 0, the first finger down, may start a drag, so a second
                    // finger cannot start a parallel one.
                    if (pointerId == 0) {
                        tagNumber = (Integer) view.getTag();
                        // The clip carries the tag as plain text, but matching in MyDragListener
                        // reads the tag from the local-state view, not from the clip.
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());
                        ClipData dragData = new ClipData(view.getTag().toString(),
                                new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                                item);

                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                        view.startDrag(dragData, myShadow, view, 0);

                        view.clearAnimation();
                        // The swatch is hidden while its shadow is dragged; a wrong drop or a drag
                        // ending away from the fish makes it visible again.
                        view.setVisibility(View.INVISIBLE);

                        playObjectSound(tagNumber);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // A release that reaches this listener shows the swatch again.
                    view.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;


                // Other actions are not consumed; returning false lets them pass to other
                // handlers.
                default:
                    return false;


            }
            return true;
        }
    }

    public void restartActivity() {
        // Skipped after finishActivity has run, so a round finished just before exiting does not
        // reopen the screen.
        if (!this.homeButtonClicked) {
            this.mediaPlayer.StopMp();
            finish();
            // Relaunches with the intent that started this activity, which re-runs onCreate and
            // deals a new random round.
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Attached to each fish. Returning true for every event, including ACTION_DRAG_STARTED, keeps
     * the fish registered for the drop and drag-ended events of that drag.
     */
    class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            // The local state is the swatch view passed to startDrag.
            View piece = (View) dragEvent.getLocalState();
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DROP:
                    // Both tags are Integer color indices, so equals compares values: swatch index
                    // 4 dropped on a fish tagged 4 is a match.
                    if (piece.getTag().equals(view.getTag())) {
                        mediaPlayer.playSound(R.raw.fishmatch);
                        // The matched swatch leaves the layout for good, which also keeps
                        // visibleAllView from bringing it back.
                        removeFromParent(piece);
                        ((ImageView) view).setImageResource(ImageClassListColor.get((Integer) view.getTag()).getImageColorObjectCompleteId());
                        startOneShotParticle((ImageView) view);
                        setFishMatchAnimation((ImageView) view);
                        matchCount++;
                        // With item_count 3, the third correct drop ends the round.
                        if (matchCount == item_count) {
                            startOneEmitterParticle();
                            // The 2000 ms delay lets the celebration and the last fish's 2000 ms
                            // swim-off play before the restart.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restartActivity();
                                }
                            }, 2000);
                        }
                    } else {
                        // A wrong drop returns the hidden swatch to view and leaves matchCount
                        // unchanged.
                        piece.setVisibility(View.VISIBLE);
                        mediaPlayer.playSound(R.raw.drag_wrong);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Every fish listener receives the drag-ended event, so this may run once per
                    // fish, each time setting the same visibility.
                    if (dropEventNotHandled(dragEvent)) {
                        visibleAllView();
                    }
                    break;
            }
            return true;
        }
    }

}
