/*
 * Runs a color-sorting drag game: three bins get distinct random color types, nine hidden slots
 * each hold an object of one bin's color, and a rotating quiz image shows one of those nine
 * objects at a time. The player drags the quiz image onto a bin, and a drop whose bin type equals
 * the object's type reveals the matching slot and moves to the next object. All lookups go through
 * imageClassList, whose 35 entries are addressed by index, and rounds are counted in k, with
 * randomCorrect holding the current object's index. onCreate must run its setup steps in order,
 * after which MyClickListener and MyDragListener drive every round until nine matches trigger a
 * celebration and a relaunch.
 */
package com.evlelor.colorskibiditoilet.games;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One round has nine objects, three per bin. The touch listener starts a drag of the quiz image
 * and records the slot for the current object. The drag listeners on the bins judge the drop,
 * reveal that slot and advance k.
 */
public class ColorObjectAlmirahGame extends Activity implements View.OnClickListener {

    private LinearLayout bottomlinear;
    public View view;
    private Intent intent;
   /**
    * Alpha given to all nine slots at start, so objects stay hidden until they are matched.
    */
   private float alphaValue = 0.0f;
   /**
    * Alpha passed to setAlpha for the matched slot, raising it above the 0 from alphaValue.
    */
   public int alphaValueMatch = 255;
    private ImageView myImage1,myImage2,myImage3, myImage4, myImage5, myImage6,myImage7,myImage8,myImage9, btnExit, btnHome,imageQuiz;
    private ImageView imageViewTrain;
    private TranslateAnimation mAnimation;
    private int[] num1,num2,num3,numAfterShuffle;
    private int randomAnimalSound;
    private ImageView dust;
    private RelativeLayout rl1, rl2, rl3;
    private LinearLayout imageQuizLL;
    private Animation animation,controller;
    private TranslateAnimation translate,translate2;
    private RotateAnimation animation2;
    private String mLang;
    /**
     * Also used as the loop counter inside addColorNumbersIntArray, so its value after setup is
     * the list size (35).
     */
    private int i = 0;
    int posOnRandomSelection;
    private ParticleSystem ps;
    private boolean dragEnded = false;

    /**
     * Set on each drag start by getSelectedImage and read by the drop and drag-end handlers; it
     * stays null until the first touch.
     */
    public ImageView selectedImage;
    public MyMediaPlayer mediaPlayer;
    /**
     * Holds the 35 objects built by createcolorSet, at indices 0 to 34 in the order addcolorSet
     * adds them; every other number list in this class stores indices into it.
     */
    public ArrayList<ImageClass> imageClassList;
    /**
     * Index into imageClassList of the object shown in imageQuiz for the current round; it is null
     * until refreshRandomNo first runs.
     */
    public Integer randomCorrect;
    private Integer randomCorrect1,randomCorrect2,randomCorrect3,randomCorrect4,randomCorrect5,randomCorrect6,randomCorrect7,randomCorrect8,randomCorrect9;

    /**
     * These values are the type argument given to each ImageClass and the Integer tag put on each
     * bin, so drops are judged by comparing them.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_YELLOW = 1;
    public static final int TYPE_GREEN = 2;
    public static final int TYPE_BLUE = 3;
    public static final int TYPE_PINK = 4;
    public static final int TYPE_BROWN = 5;
    /**
     * color1ArrNum to color3ArrNum hold the list indices of every object whose type matches bin 1,
     * 2 and 3; notReapeatingNums holds the chosen types, of which only the first three are used.
     */
    private ArrayList<Integer> color1ArrNum,color2ArrNum,color3ArrNum,notReapeatingNums;

    /**
     * Built once per activity instance by createcolorSet; per type there are 5 red, 5 yellow, 6
     * blue, 6 green, 5 pink and 8 brown.
     */
    ImageClass color1,
            color2,
            color3,
            color4,
            color5,
            color6,
            color7,
            color8,
            color9,
            color10,
            color11,
            color12,
            color13,
            color14,
            color15,
            color16,
            color17,
            color18,
            color19,
            color20,
            color21,
            color22,
            color23,
            color24,
            color25,
            color26,
            color27,
            color28,
            color29,
            color30,
            color31,
            color32,
            color33,
            color34,
            color35;

    /** Called when the activity is first created. */
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        // The steps below depend on their order. The list must be filled before any type or color
        // lookup, the views must be found before they are colored or tagged, num1 to num3 must
        // exist before they are merged and drawn, and refreshRandomNo must set randomCorrect
        // before setQuizImage reads it, since a null randomCorrect cannot be unboxed as a list
        // index.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_almirah_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Cleared so that a delayed restartActivity scheduled by this instance may relaunch the
        // game until the player leaves by exit or back.
        homeButtonClicked = false;
        mediaPlayer = new MyMediaPlayer(this);
        if (imageClassList == null) {
            imageClassList = new ArrayList<ImageClass>();
        }
        if (color1ArrNum == null) {
            color1ArrNum = new ArrayList<Integer>();
        }
        if (color2ArrNum == null) {
            color2ArrNum = new ArrayList<Integer>();
        }

        if (color3ArrNum == null) {
            color3ArrNum = new ArrayList<Integer>();
        }

        // createcolorSet builds the objects and addcolorSet puts them in the list; the color picks
        // on the next lines search that list, so both must come first.
        createcolorSet();
        addcolorSet();

        // Yields four distinct types from 0 to 4. Brown (5) is never picked here, so each bin has
        // at least 5 candidates.
        notReapeatingNums=getRandomColor();
        // getColorTypeFromArray returns its argument for types 0 to 4, which all have entries, so
        // each list gets every index of that type. For example, blue (3) gives indices 10 to 15.
        addColorNumbersIntArray(color1ArrNum,getColorTypeFromArray(notReapeatingNums.get(0)));
        addColorNumbersIntArray(color2ArrNum,getColorTypeFromArray(notReapeatingNums.get(1)));
        addColorNumbersIntArray(color3ArrNum,getColorTypeFromArray(notReapeatingNums.get(2)));

        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);

        myImage1 = (ImageView) findViewById(R.id.image1);
        myImage2 = (ImageView) findViewById(R.id.image2);
        myImage3 = (ImageView) findViewById(R.id.image3);
        myImage4 = (ImageView) findViewById(R.id.image4);
        myImage5 = (ImageView) findViewById(R.id.image5);
        myImage6 = (ImageView) findViewById(R.id.image6);
        myImage7 = (ImageView) findViewById(R.id.image7);
        myImage8 = (ImageView) findViewById(R.id.image8);
        myImage9 = (ImageView) findViewById(R.id.image9);

        bottomlinear = (LinearLayout) findViewById(R.id.bottomlinear);
        imageQuiz = (ImageView) findViewById(R.id.imagebin_food);

        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        // A stored purchase choice above zero marks the app as bought before onResume checks the
        // flag.
        if (SharedPreference.getBuyChoise(this) > 0) {
            MainActivity.isBuy = true;
        }
        addRandomColors();
        setRandomColorInLayout();

        // Starts the rotation on the quiz image. setQuizImage starts it again later, once
        // randomCorrect is set.
        startBinFoodAnimation();

        // The touch listener starts drags, while imageQuiz itself also listens for drag events so
        // it receives the drag-ended notice for its own drags.
        imageQuiz.setOnTouchListener(new MyClickListener());
        imageQuiz.setOnDragListener(new MyDragListener());
        rl1.setOnDragListener(new MyDragListener());
        rl2.setOnDragListener(new MyDragListener());
        rl3.setOnDragListener(new MyDragListener());

        // A String tag, unlike the Integer tags on the bins, lets the drop handler ignore drops
        // onto the quiz image itself. It is also the text carried in the drag's ClipData.
        imageQuiz.setTag("7");
        // Each of these calls picks three distinct objects of one bin's color into num1, num2 or
        // num3 and overwrites the shared randomCorrect1 to randomCorrect3 fields.
        setRandomNoColor1();
        setRandomNoColor2();
        setRandomNoColor3();
        // The nine chosen indices are merged and shuffled, so the quiz order mixes the three bins.
        addAllObjectsNoIntoArray();
        shuffleAllObjectsArray();
        setRandomAnimalImages();
        // With k at 0 this sets randomCorrect to the first shuffled index, which setQuizImage then
        // shows.
        refreshRandomNo();
        setQuizImage();
        // Hides all nine slots. Only a correct drop makes a slot visible again.
        setAllAlpha();
        setupAD();
    }

    /**
     * Highest value of k that still counts as a round, so k runs from 0 to 8 for nine objects.
     */
    public int item_count = 8;
    /**
     * Number of correct drops made so far. It rises only in the drop handler, and everything from
     * refreshRandomNo to setQuizImage to the drag-end check reads it.
     */
    public int k = 0;
    /**
     * Receives the nine chosen indices from addAllObjectsNoIntoArray. It is not cleared, so the
     * round relies on onCreate running once per instance.
     */
    List<Integer> num = new ArrayList<Integer>();
    /**
     * Shuffles num in place and copies it into an int array, so numAfterShuffle[k] is the object
     * for round k.
     */
    private void shuffleAllObjectsArray() {
        Collections.shuffle(num);
        numAfterShuffle = new int[num.size()];
        for (int i = 0; i < num.size(); i++) {
            numAfterShuffle[i] = num.get(i);
        }
    }

    /**
     * Adds three indices from each bin, in bin order; shuffleAllObjectsArray mixes them
     * afterwards.
     */
    private void addAllObjectsNoIntoArray() {
        num.add(num1[0]);num.add(num1[1]);num.add(num1[2]);
        num.add(num2[0]);num.add(num2[1]);num.add(num2[2]);
        num.add(num3[0]);num.add(num3[1]);num.add(num3[2]);
    }

    /**
     * Sets randomCorrect to numAfterShuffle[k] for k from 0 to 8. When k is 9, after the last
     * match, no branch applies and randomCorrect keeps the last round's index.
     */
    public void refreshRandomNo() {
        System.err.println("refreshRandomNo");
        if (k == 0)
            randomCorrect = numAfterShuffle[0];
        else if (k == 1)
            randomCorrect = numAfterShuffle[1];
        else if (k == 2)
            randomCorrect = numAfterShuffle[2];
        else if (k == 3)
            randomCorrect = numAfterShuffle[3];
        else if (k == 4)
            randomCorrect = numAfterShuffle[4];
        else if (k == 5)
            randomCorrect = numAfterShuffle[5];
        else if (k == 6)
            randomCorrect = numAfterShuffle[6];
        else if (k == 7)
            randomCorrect = numAfterShuffle[7];
        else if (k == 8)
            randomCorrect = numAfterShuffle[8];
        System.err.println("refreshRandomNo::"+k+"---"+randomCorrect);
    }
    /**
     * Gives slots 1 to 3 the bin 1 objects, slots 4 to 6 the bin 2 objects and slots 7 to 9 the
     * bin 3 objects, in their shuffled order within each bin.
     */
    private void setRandomAnimalImages() {
        // Each slot's tag is its object's index in imageClassList. getSelectedImage matches
        // these tags against randomCorrect.
        myImage1.setTag(num1[0]);
        myImage2.setTag(num1[1]);
        myImage3.setTag(num1[2]);
        myImage4.setTag(num2[0]);
        myImage5.setTag(num2[1]);
        myImage6.setTag(num2[2]);
        myImage7.setTag(num3[0]);
        myImage8.setTag(num3[1]);
        myImage9.setTag(num3[2]);
        // Each bin is tagged with the Integer type of its group's first object. Since all three
        // share one type, the drop handler can compare this tag with the quiz object's type.
        rl1.setTag(imageClassList.get(num1[0]).getImageType());
        rl2.setTag(imageClassList.get(num2[0]).getImageType());
        rl3.setTag(imageClassList.get(num3[0]).getImageType());


        myImage1.setImageResource(imageClassList.get(num1[0]).getImageResourceId());
        myImage2.setImageResource(imageClassList.get(num1[1]).getImageResourceId());
        myImage3.setImageResource(imageClassList.get(num1[2]).getImageResourceId());
        myImage4.setImageResource(imageClassList.get(num2[0]).getImageResourceId());
        myImage5.setImageResource(imageClassList.get(num2[1]).getImageResourceId());
        myImage6.setImageResource(imageClassList.get(num2[2]).getImageResourceId());
        myImage7.setImageResource(imageClassList.get(num3[0]).getImageResourceId());
        myImage8.setImageResource(imageClassList.get(num3[1]).getImageResourceId());
        myImage9.setImageResource(imageClassList.get(num3[2]).getImageResourceId());
    }

    /**
     * Set only by finishActivity, and checked by restartActivity so a pending relaunch is skipped
     * after the player leaves.
     */
    private boolean homeButtonClicked = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the lock screen is shown again whenever the app is not marked
        // as bought.
        RemoveBackButton.hideBackButtonBar(this);

        if (!MainActivity.isBuy) {
            intent = new Intent(this,
                    lockActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Used by back and by the exit button's animation. It marks the activity as left, so the
     * 5-second restart after the last match does nothing, then it switches to GameCategory.
     */
    public void finishActivity() {
        homeButtonClicked = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        intent = new Intent(this, GameCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the flags set on the line before, so the intent carries only NEW_TASK
        // and CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Appends the index of every list entry whose type equals colorType, scanning in list order,
     * so the indices come out ascending. For example, red (0) gives 0 to 4.
     */
    private void addColorNumbersIntArray(ArrayList<Integer> maincolorList,int colorType) {
        for (i = 0; i < imageClassList.size(); i++) {
            if (imageClassList.get(i).getImageType() == colorType) {
                maincolorList.add(i);
            }
        }
    }

    /**
     * Draws from 0 to 4 with size 5, and getRandomNonRepeatingIntegers returns size minus one
     * values, so this yields four distinct types, e.g. [2, 0, 4, 1].
     */
    private ArrayList<Integer> getRandomColor() {
        ArrayList<Integer> randColor = getRandomNonRepeatingIntegers(5, 0, 4);
        return randColor;
    }

    ArrayList<Integer> colorList = new ArrayList<Integer>();
    /**
     * Fills colorList with all six type constants, blue first.
     */
    private void addRandomColors() {
        colorList.add(TYPE_BLUE);colorList.add(TYPE_BROWN);colorList.add(TYPE_GREEN);colorList.add(TYPE_PINK);colorList.add(TYPE_RED);colorList.add(TYPE_YELLOW);
    }

    /**
     * Each bin's background is the color of its type, looked up from the first list entry of that
     * type. With picks [2, 0, 4, 1], rl1 is green, rl2 red and rl3 pink.
     */
    private void setRandomColorInLayout() {
        rl1.setBackgroundColor(ContextCompat.getColor(this,getColorCodeFromArray(notReapeatingNums.get(0))));
        rl2.setBackgroundColor(ContextCompat.getColor(this,getColorCodeFromArray(notReapeatingNums.get(1))));
        rl3.setBackgroundColor(ContextCompat.getColor(this,getColorCodeFromArray(notReapeatingNums.get(2))));
    }

    /**
     * Returns the background color resource of the first entry of the given type: red gives
     * eColor, yellow cColor, blue wColor, green p1Color, pink bColor and brown color23.
     */
    private int getColorCodeFromArray(Integer color) {
        for (int i = 0; i < imageClassList.size(); i++) {
            if (imageClassList.get(i).getImageType() == color) {
                return imageClassList.get(i).getImageBackgroundColor();
            }
        }
        // Returned when no entry has the type. For the types 0 to 4 drawn by getRandomColor this
        // is never reached.
        return 0;
    }
    /**
     * Returns the type of the first entry whose type equals the argument, so it gives back the
     * argument when such an entry exists and 0 otherwise.
     */
    private int getColorTypeFromArray(Integer color) {
        for (int i = 0; i < imageClassList.size(); i++) {
            if (imageClassList.get(i).getImageType() == color) {
                return imageClassList.get(i).getImageType();
            }
        }
        return 0;
    }

    /**
     * Loads a new rotate animation each time and starts it on the quiz image. onTouch clears the
     * animation when a drag begins, so every path that shows the quiz image again calls this. The
     * listener callbacks do nothing.
     */
    public void startBinFoodAnimation() {
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageQuiz.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
    /**
     * Applies alphaValue (0) to all nine slots.
     */
    private void setAllAlpha(){
        myImage1.setAlpha(alphaValue);
        myImage2.setAlpha(alphaValue);
        myImage3.setAlpha(alphaValue);
        myImage4.setAlpha(alphaValue);
        myImage5.setAlpha(alphaValue);
        myImage6.setAlpha(alphaValue);
        myImage7.setAlpha(alphaValue);
        myImage8.setAlpha(alphaValue);
        myImage9.setAlpha(alphaValue);
    }

    /**
     * Shows the current object in the quiz image and makes it visible again after the drag hid it.
     * Once k passes item_count (after the ninth match), the quiz image stays hidden.
     */
    public void setQuizImage() {
        System.out.println("taggg setQuizImage::"+randomCorrect);
        if (k <= item_count) {
            imageQuiz.setImageResource(imageClassList.get(randomCorrect).getImageResourceId());
            imageQuiz.setVisibility(View.VISIBLE);
            startBinFoodAnimation();
        }
    }

    /**
     * Leaves the same way as the exit button, but without its bounce animation.
     */
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Stops any playing sound before the click, so sounds don't overlap.
     */
    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Relaunches this activity so that onCreate builds a fresh round with new colors and objects.
     * It does nothing once finishActivity has set homeButtonClicked.
     */
    @SuppressWarnings("deprecation")
    public void restartActivity() {

        if (homeButtonClicked == false) {
            mediaPlayer.StopMp();
            finish();
            Intent intent = getIntent();
            // NO_HISTORY, NEW_TASK and CLEAR_TOP are added to the intent that started this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Plays the end sound and emits sparks of one random kind from the emiter_top_right view, 20
     * per second, with up to 80 alive and each living 10000 ms.
     */
    public void startOneEmitterParticle() {
        mediaPlayer.playSound(R.raw.game_end);
        new ParticleSystem(this, 80,
                getRandomSpark(), 10000)

                .setSpeedRange(1f, 2f)
                .setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
                .setRotationSpeed(544).setAcceleration(0.00005f, 90)
                .emit(findViewById(R.id.emiter_top_right), 20);

        new ParticleSystem(this, 80,
                getRandomSpark(), 10000)
                .setSpeedRange(1f, 2f);
    }

    /**
     * Picks one of 13 spark drawables. getRandomInt(1, 13) gives 1 to 13 inclusive and each value
     * has a case, so the final return is not reached for these inputs.
     */
    private int getRandomSpark() {

        final int num = getRandomInt(1, 13);
        switch (num) {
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
        return num;
    }

    /**
     * Bounces the given button for 320 ms and leaves the game when the animation ends, so the exit
     * happens only after the bounce is seen.
     */
    private void startButtonAnimation(ImageView btn) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setDuration(320);
        animation.setAnimationListener(new Animation.AnimationListener() {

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
        btn.startAnimation(animation);
    }


    /**
     * Bursts 20 sparks at once over the given view, each living 600 ms, used on the slot that was
     * just revealed.
     */
    public void startOneShotParticle(ImageView imageView) {
        new ParticleSystem(this, 100, R.drawable.spark, 600)
                .setSpeedRange(0.25f, 0.45f)
                .oneShot(imageView, 20);

    }

    @Override
    public void onClick(View v) {

        // Briefly making the view focusable in touch mode lets it take focus on a click without
        // staying focusable.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        if (v.getId() == R.id.btnExit) {
            startButtonAnimation(btnExit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping sound here silences the game when another screen, such as the lock screen,
        // covers it.
        mediaPlayer.StopMp();
    }

    /**
     * Shows the quiz image again after a drag that was dropped nowhere. Each listener receiving
     * the drag-end event calls it, which does no harm since it only sets visibility.
     */
    public void visibleAllView() {
        if (imageQuiz != null) {
            imageQuiz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One instance listens on each bin and one on the quiz image. Returning true for every event
     * means each of them gets the drop and drag-end events, and any drop onto them counts as
     * handled.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // The local state is the quiz image, passed to startDrag in onTouch.
            view = (View) event.getLocalState();

            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP: {
                    if (view != null) {
                        // Drops onto the quiz image (tag "7") and drops after the ninth match are
                        // ignored. A drop onto a bin compares the bin's Integer tag with the
                        // current object's type.
                        if (k <= item_count&&!v.getTag().toString().equals("7")) {
                            if (((Integer) v.getTag()) == imageClassList.get(randomCorrect).getImageType()) {
                                // Reveals the slot found at drag start, whose tag equals
                                // randomCorrect.
                                setAlpha(selectedImage, alphaValueMatch);
                                mediaPlayer.playSound(R.raw.drag_right);
                                // On the ninth match (k is 8 before the increment), the
                                // celebration starts and a relaunch is scheduled after 5000 ms.
                                if (k == item_count) {

                                    startOneEmitterParticle();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            restartActivity();
                                        }
                                    }, 5000);

                                }
                                // The order matters: k advances first, refreshRandomNo then reads
                                // numAfterShuffle[k], and setQuizImage shows that object or stays
                                // hidden when k is 9.
                                k++;
                                refreshRandomNo();
                                setQuizImage();
                                startOneShotParticle(selectedImage);
                            } else {
                                // Wrong bin: the slot stays hidden, the quiz image comes back and
                                // spins, and k does not change.
                                selectedImage.clearAnimation();
                                mediaPlayer.playSound(R.raw.drag_wrong);
                                ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                                // A wrong drop still counts as handled, so the drag-end branch
                                // below does not run for it; the quiz image is restored here
                                // instead.
                                startBinFoodAnimation();
                            }
                        }
                        break;
                    }
                }
                // a drop without a dragged view is handled like the end of a drag
                case DragEvent.ACTION_DRAG_ENDED:
                    // Only a drag that ended outside every listening view (result false) restores
                    // the quiz image, and only while rounds remain.
                    if (dropEventNotHandled(event) && k <= item_count) {
                        selectedImage.clearAnimation();
                        visibleAllView();
                        startBinFoodAnimation();
                    }
                    break;

                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                default:
                    break;
            }
            // Accepting every event keeps these views as drop targets for the whole drag.
            return true;
        }
    }


    /**
     * Turns a touch on the quiz image into a drag, hides the image while dragging, and records
     * which slot a correct drop will reveal.
     */
    private final class MyClickListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Masking with ACTION_MASK keeps multi-touch action codes from falling to the default
            // branch.
            final int action = event.getAction();
            final int pointerIndex = event.getActionIndex();

            int pointerId = event.getPointerId(pointerIndex);
            switch (action & MotionEvent.ACTION_MASK) { // get action code

                case MotionEvent.ACTION_DOWN: {
                    // Only the first pointer (id 0) starts a drag, so a second finger cannot start
                    // another one.
                    if (pointerId == 0) {
                        mediaPlayer.playSound(R.raw.appear);
                        // The clip carries the view's tag text ("7" for the quiz image) as plain
                        // text.
                        ClipData.Item item = new ClipData.Item(v
                                .getTag().toString());
                        ClipData dragData = new ClipData(v.getTag().toString(),
                                new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                                item);
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(
                                v);

                        // Passing v as local state is what lets the drag listener fetch the
                        // dragged view with getLocalState.
                        v.startDrag(dragData, myShadow, v, 0);
                        v.clearAnimation();
                        // Hidden while dragging; the drop handler, the drag-end branch or
                        // ACTION_UP make it visible again.
                        v.setVisibility(View.INVISIBLE);
                        // selectedImage is the slot holding the current quiz object, whatever bin the
                        // drag ends on. It is revealed when the drop matches.
                        selectedImage = getSelectedImage();
                    }
                }
                break;

                case MotionEvent.ACTION_UP:
                    v.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                // Returning false for other actions tells the framework this listener did not
                // consume them.
                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Returns a value from mini to max inclusive: the range size is max - mini + 1, so (1, 13)
     * gives nextInt(13) + 1, which is 1 to 13.
     */
    public int getRandomInt(int mini, int max) {
        Random rand = new Random();

        int temp = (max - mini) + 1;
        int result = rand.nextInt(temp) + mini;

        return result;
    }

    /**
     * Collects size - 1 distinct values from min to max, skipping draws already present. A run of
     * (5, 0, 4) that draws 2, 2, 0, 4, 1 returns [2, 0, 4, 1]. The loop ends only if size - 1 is
     * at most max - min + 1, and a size of 1 or less returns an empty list.
     */
    public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        while (numbers.size() < size - 1) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }
        return numbers;
    }

    /**
     * getResult is false when the drag ended without a listener accepting a drop.
     */
    public boolean dropEventNotHandled(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }

    /**
     * Picks three distinct indices of bin 1's color: size - 1 random positions are drawn over
     * color1ArrNum and the first three are used. Red, for example, with [0..4] might give
     * positions [3, 0, 4, 1] and so indices 3, 0, 4, which are then shuffled into num1. The color
     * list needs at least four entries for the three gets to succeed.
     */
    private void setRandomNoColor1() {
        int size = color1ArrNum.size();
        int max = color1ArrNum.size() - 1;
        ArrayList<Integer> nonRepeatingInts = getRandomNonRepeatingIntegers(size, 0, max);
        randomCorrect1 = color1ArrNum.get(nonRepeatingInts.get(0));
        randomCorrect2 = color1ArrNum.get(nonRepeatingInts.get(1));
        randomCorrect3 = color1ArrNum.get(nonRepeatingInts.get(2));
        List<Integer> alphabetsList = new ArrayList<Integer>();
        alphabetsList.add(randomCorrect1);
        alphabetsList.add(randomCorrect2);
        alphabetsList.add(randomCorrect3);
        Collections.shuffle(alphabetsList);
        num1 = new int[alphabetsList.size()];
        for (int i = 0; i < alphabetsList.size(); i++) {
            num1[i] = alphabetsList.get(i);
        }
    }


    /**
     * Same as setRandomNoColor1, for bin 2's color into num2.
     */
    private void setRandomNoColor2() {
        int size = color2ArrNum.size();
        int max = color2ArrNum.size() - 1;
        ArrayList<Integer> nonRepeatingInts = getRandomNonRepeatingIntegers(size, 0, max);
        randomCorrect1 = color2ArrNum.get(nonRepeatingInts.get(0));
        randomCorrect2 = color2ArrNum.get(nonRepeatingInts.get(1));
        randomCorrect3 = color2ArrNum.get(nonRepeatingInts.get(2));
        List<Integer> alphabetsList = new ArrayList<Integer>();
        alphabetsList.add(randomCorrect1);
        alphabetsList.add(randomCorrect2);
        alphabetsList.add(randomCorrect3);
        Collections.shuffle(alphabetsList);
        num2 = new int[alphabetsList.size()];
        for (int i = 0; i < alphabetsList.size(); i++) {
            num2[i] = alphabetsList.get(i);
        }
    }
    /**
     * Same as setRandomNoColor1, for bin 3's color into num3.
     */
    private void setRandomNoColor3() {
        int size = color3ArrNum.size();
        int max = color3ArrNum.size() - 1;
        ArrayList<Integer> nonRepeatingInts = getRandomNonRepeatingIntegers(size, 0, max);
        randomCorrect1 = color3ArrNum.get(nonRepeatingInts.get(0));
        randomCorrect2 = color3ArrNum.get(nonRepeatingInts.get(1));
        randomCorrect3 = color3ArrNum.get(nonRepeatingInts.get(2));
        List<Integer> alphabetsList = new ArrayList<Integer>();
        alphabetsList.add(randomCorrect1);
        alphabetsList.add(randomCorrect2);
        alphabetsList.add(randomCorrect3);
        Collections.shuffle(alphabetsList);
        num3 = new int[alphabetsList.size()];
        for (int i = 0; i < alphabetsList.size(); i++) {
            num3[i] = alphabetsList.get(i);
        }
    }

    /**
     * Removing all of the list's own elements leaves it empty.
     */
    public void removeListItem() {
        imageClassList.removeAll(imageClassList);
    }

    /**
     * Sets the view-level alpha, which is separate from the image alpha.
     */
    public void setAlpha(ImageView imgView, float value) {
        imgView.setAlpha(value);
    }

    /**
     * Every entry shares the same sound, flag and string arguments; only the drawable, background
     * color resource and type differ, and the type decides which bin accepts the object.
     */
    public void createcolorSet() {
        color1 = new ImageClass(R.drawable.co_r1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.eColor, TYPE_RED);
        color2 = new ImageClass(R.drawable.co_r2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.eColor, TYPE_RED);
        color3 = new ImageClass(R.drawable.co_r3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.eColor, TYPE_RED);
        color4 = new ImageClass(R.drawable.obj_s7, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.eColor, TYPE_RED);
        color5 = new ImageClass(R.drawable.obj_t8, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.eColor, TYPE_RED);
        color6 = new ImageClass(R.drawable.co_y1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.cColor, TYPE_YELLOW);
        color7 = new ImageClass(R.drawable.co_y2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.cColor, TYPE_YELLOW);
        color8 = new ImageClass(R.drawable.co_y3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.cColor, TYPE_YELLOW);
        color9 = new ImageClass(R.drawable.co_y4, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.cColor,  TYPE_YELLOW);
        color10 = new ImageClass(R.drawable.co_y5, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.cColor, TYPE_YELLOW);
        color11 = new ImageClass(R.drawable.co_b1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.wColor, TYPE_BLUE);
        color12 = new ImageClass(R.drawable.co_b2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.wColor, TYPE_BLUE);
        color13 = new ImageClass(R.drawable.co_b3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.wColor, TYPE_BLUE);
        color14 = new ImageClass(R.drawable.co_b4, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.wColor, TYPE_BLUE);
        color15 = new ImageClass(R.drawable.co_b5, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.wColor, TYPE_BLUE);
        color16 = new ImageClass(R.drawable.co_b6, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.p1Color, TYPE_BLUE);
        color17 = new ImageClass(R.drawable.co_g1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.p1Color, TYPE_GREEN);
        color18 = new ImageClass(R.drawable.co_g2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.p1Color, TYPE_GREEN);
        color19 = new ImageClass(R.drawable.co_g3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.p1Color, TYPE_GREEN);
        color20 = new ImageClass(R.drawable.co_g4, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.p1Color, TYPE_GREEN);
        color21 = new ImageClass(R.drawable.co_g5, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.bColor, TYPE_GREEN);
        color22 = new ImageClass(R.drawable.co_g6, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.bColor, TYPE_GREEN);
        color23 = new ImageClass(R.drawable.co_p1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.bColor, TYPE_PINK);
        color24 = new ImageClass(R.drawable.co_p2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.bColor, TYPE_PINK);
        color25 = new ImageClass(R.drawable.co_p3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.bColor,  TYPE_PINK);
        color26 = new ImageClass(R.drawable.co_p4, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_PINK);
        color27 = new ImageClass(R.drawable.co_p5, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_PINK);
        color28 = new ImageClass(R.drawable.co_p6, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color29 = new ImageClass(R.drawable.co_br1, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color30 = new ImageClass(R.drawable.co_br2, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color31 = new ImageClass(R.drawable.co_br3, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color32 = new ImageClass(R.drawable.co_br4, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color33 = new ImageClass(R.drawable.co_br5, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color34 = new ImageClass(R.drawable.co_br6, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
        color35 = new ImageClass(R.drawable.co_br7, false, R.raw.click, true,
                R.raw.click, R.string.app_name, R.color.color23, TYPE_BROWN);
    }

    //fill the list with the color objects
    public void addcolorSet() {
        // Clearing first keeps the list at exactly 35 entries, so the index comments below stay
        // true if this is called again.
        removeListItem();
        imageClassList.add(color1);//0
        imageClassList.add(color2);//1
        imageClassList.add(color3);//2
        imageClassList.add(color4);//3
        imageClassList.add(color5);//4
        imageClassList.add(color6);//5
        imageClassList.add(color7);//6
        imageClassList.add(color8);//7
        imageClassList.add(color9);//8
        imageClassList.add(color10);//9
        imageClassList.add(color11);//10
        imageClassList.add(color12);//11
        imageClassList.add(color13);//12
        imageClassList.add(color14);//13
        imageClassList.add(color15);//14
        imageClassList.add(color16);//15
        imageClassList.add(color17);//16
        imageClassList.add(color18);//17
        imageClassList.add(color19);//18
        imageClassList.add(color20);//19
        imageClassList.add(color21);//20
        imageClassList.add(color22);//21
        imageClassList.add(color23);//22
        imageClassList.add(color24);//23
        imageClassList.add(color25);//24
        imageClassList.add(color26);//25
        imageClassList.add(color27);//26
        imageClassList.add(color28);//27
        imageClassList.add(color29);//28
        imageClassList.add(color30);//29
        imageClassList.add(color31);//30
        imageClassList.add(color32);//31
        imageClassList.add(color33);//32
        imageClassList.add(color34);//33
        imageClassList.add(color35);//34

    }

    //create method for get current select image object
    public ImageView getSelectedImage() {
        ImageView imageView=null;
        // Tags are Integer list indices and randomCorrect is an Integer, so equals compares
        // values.
        if (myImage1.getTag().equals(randomCorrect)) {
            imageView=myImage1;
        }else if (myImage2.getTag().equals(randomCorrect)) {
            imageView=myImage2;
        }else if (myImage3.getTag().equals(randomCorrect)) {
            imageView=myImage3;
        }else if (myImage4.getTag().equals(randomCorrect)) {
            imageView=myImage4;
        }else if (myImage5.getTag().equals(randomCorrect)) {
            imageView=myImage5;
        }
        else if (myImage6.getTag().equals(randomCorrect)) {
            imageView=myImage6;
        }else if (myImage7.getTag().equals(randomCorrect)) {
            imageView=myImage7;
        }else if (myImage8.getTag().equals(randomCorrect)) {
            imageView=myImage8;
        }else if (myImage9.getTag().equals(randomCorrect)) {
            imageView=myImage9;
        }else {
            // Falls back to the first slot when no tag matches.
            imageView=myImage1;
        }
        return imageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Hides the ad container when a purchase choice is stored.
     */
    private void setupAD(){
        FrameLayout adContainer = findViewById(R.id.adContainer);
        int show_ads = SharedPreference.getBuyChoise(this);
        // Any nonzero choice hides it, while onCreate requires a value above zero to set
        // MainActivity.isBuy.
        if (show_ads != 0) {
            adContainer.setVisibility(View.GONE);
        }
    }
}
