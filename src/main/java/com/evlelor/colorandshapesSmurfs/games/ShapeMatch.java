/*
 * Runs a drag-and-drop shape sorting round: five shape categories are built, two distinct ones are
 * picked at random, and seven pictures from them must be dragged onto the two category targets.
 * onCreate fills the per-category drawable lists, wraps them in ImageClassCollection entries,
 * draws the two category indices into numBottom, binds the views and tags each picture and target
 * with its category index. An animation chain then runs in order: the boxes jump in, the seven
 * pictures pop in one after another, then each starts rotating. MyClickListener starts a drag
 * carrying the touched view as local state, and MyDragListener compares its tag with the target's
 * tag, counting matches until all seven trigger a celebration and a relaunch.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClassCollection;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ShapeMatch extends Activity implements View.OnClickListener{

    public View view;
    public ImageView image5, image6;
    private ImageView inside_image6, inside_image5;
    ImageClassCollection Shape1, Shape2, Shape3, Shape5;
    private ImageClassCollection Shape4;
    /**
     * Drawable ids for one category; the order matters because setRandomAnimalImages takes the
     * first four or three entries of a chosen category's list.
     */
    private ArrayList<Integer> circleArr = new ArrayList<Integer>();
    private boolean homeButtonClicked = false;
    /**
     * matchCount counts correct drops this round; item_count must equal the number of draggable
     * pictures (four from one category plus three from the other) for the round to end.
     */
    public int matchCount = 0, item_count = 7;
    private boolean nullView = false;
    private Animation animation, animation2;
    private TranslateAnimation translate2;
    public MyMediaPlayer mediaPlayer;
    List<ImageView> objectImagesArr = new ArrayList<>();
    private ArrayList<Integer> ovalArr = new ArrayList<Integer>();
    private ArrayList<Integer> rectangleArr = new ArrayList<Integer>();
    private ArrayList<Integer> squareArr = new ArrayList<Integer>();
    private ArrayList<Integer> triangleArr = new ArrayList<Integer>();
    private Intent intent;
    private ImageView imageQuiz, btnExit, dust;

    /**
     * Tapping a box replays the spoken name of the category whose target it holds.
     */
    private RelativeLayout box1, box2; // 2 box
    private LinearLayout lock_layout;

    /**
     * num and numBottom each hold the same two category indices in independently shuffled order;
     * numBottom drives tags, images, target pictures and box sounds.
     */
    private int[] num;
    private int[] numBottom;
    public ImageView myImage1, myImage2, myImage3, myImage4, myImage5, myImage6, myImage7;
    private Integer  randomCorrect1,randomCorrect2,randomCorrect3; // random numbers

    /**
     * Index in this list is the category id stored in view tags: 0 triangle, 1 circle, 2
     * rectangle, 3 oval, 4 square, as set by addShapes.
     */
    private ArrayList<ImageClassCollection> imageClassCollection; // main temp arr to update all category image asset, sound, string

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shape_match);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mediaPlayer = new MyMediaPlayer(this);
        homeButtonClicked = false;

        // A fresh Activity instance starts with this field null, so the list is created here
        // before addShapes fills it.
        if(imageClassCollection==null){
            imageClassCollection = new ArrayList<>();
        }

        // initialize all objects collection oval, rect, triangle
        intializeShapeObjectArr();
        // Order is required: the drawable lists must be filled before createShapeSet hands them to
        // the collections, and setRandomNo needs addShapes to have set the list size.
        createShapeSet();
        addShapes();

        setRandomNo();

        //for buy screen
        if(SharedPreference.getBuyChoise(this)>0){
            // Marks the purchase as made so onResume does not open the lock screen.
            MainActivity.isBuy = true;
        }

        myImage1 = (ImageView) this.findViewById(R.id.shape1);
        myImage2 = (ImageView) this.findViewById(R.id.shape2);
        myImage3 = (ImageView) this.findViewById(R.id.shape3);
        myImage4 = (ImageView) this.findViewById(R.id.shape4);
        myImage5 = (ImageView) this.findViewById(R.id.shape5);
        myImage6 = (ImageView) this.findViewById(R.id.shape6);
        myImage7 = (ImageView) this.findViewById(R.id.shape7);

        image5 = (ImageView) this.findViewById(R.id.image5);
        image6 = (ImageView) this.findViewById(R.id.image6);

        box1 = (RelativeLayout) this.findViewById(R.id.box1);
        box2 = (RelativeLayout) this.findViewById(R.id.box2);

        box1.setOnClickListener(this);
        box2.setOnClickListener(this);

        inside_image5 = (ImageView) this.findViewById(R.id.inside_image5);
        inside_image6 = (ImageView) this.findViewById(R.id.inside_image6);

        // Views start hidden so the animation chain started by startBoxAnimation can reveal them;
        // both calls need the findViewById results above.
        setInvisibleBoxAndObjects();
        startBoxAnimation(box1, box2);
        // Must run before setRandomAnimalImages, which indexes the shuffled list by position.
        addObjectsImageViewArr();

        // Each picture gets its own listener instance; the listener has no state, so sharing one
        // would behave the same.
        myImage1.setOnTouchListener(new MyClickListener());
        myImage2.setOnTouchListener(new MyClickListener());
        myImage3.setOnTouchListener(new MyClickListener());
        myImage4.setOnTouchListener(new MyClickListener());
        myImage5.setOnTouchListener(new MyClickListener());
        myImage6.setOnTouchListener(new MyClickListener());
        myImage7.setOnTouchListener(new MyClickListener());

        // Both targets compare the dragged view's tag with their own tag, set in
        // setRandomAnimalBottomImages.
        image5.setOnDragListener(new MyDragListener());
        image6.setOnDragListener(new MyDragListener());

        btnExit = (ImageView) this.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        setRandomAnimalImages();
        setRandomAnimalBottomImages();
        setupAD();

    }

    /**
     * Hides the ad area when any purchase choice is stored; with a choice of 0 the container keeps
     * its layout visibility.
     */
    private void setupAD() {

        FrameLayout adContainer=(FrameLayout)findViewById(R.id.adContainer);

        if(SharedPreference.getBuyChoise(ShapeMatch.this)!=0){
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Final link of the animation chain, called when the seventh pop animation ends.
     */
    public void startObjectAnimation(){
        startAnimation(myImage1);
        startAnimation(myImage2);
        startAnimation(myImage3);
        startAnimation(myImage4);
        startAnimation(myImage5);
        startAnimation(myImage6);
        startAnimation(myImage7);
    }
    /**
     * Loads a new rotate animation for each view; the shared animation field only keeps the last
     * one loaded, and the listener does nothing.
     */
    public void startAnimation(ImageView imageView){
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    /**
     * Hides every picture and both boxes so nothing shows before its entry animation begins.
     */
    private void setInvisibleBoxAndObjects() {
        myImage1.setVisibility(View.INVISIBLE);
        myImage2.setVisibility(View.INVISIBLE);
        myImage3.setVisibility(View.INVISIBLE);
        myImage4.setVisibility(View.INVISIBLE);
        myImage5.setVisibility(View.INVISIBLE);
        myImage6.setVisibility(View.INVISIBLE);
        myImage7.setVisibility(View.INVISIBLE);
        box1.setVisibility(View.INVISIBLE);
        box2.setVisibility(View.INVISIBLE);

    }

    /**
     * Pops the seven pictures in strict sequence: each animation's end starts the next, and each
     * start makes its view visible and plays the appear sound. Only pop_1 is started here. If a
     * listener is removed or a view fails to animate, the later pictures stay invisible and
     * rotation never begins.
     */
    public void startShapeAnimation( final ImageView myImage_1, final ImageView myImage_2, final ImageView myImage_3,
                                       final ImageView myImage_4, final ImageView myImage_5,final ImageView myImage_6, final ImageView myImage_7) {

        myImage_1.setVisibility(View.INVISIBLE);
        myImage_2.setVisibility(View.INVISIBLE);
        myImage_3.setVisibility(View.INVISIBLE);
        myImage_4.setVisibility(View.INVISIBLE);
        myImage_5.setVisibility(View.INVISIBLE);
        myImage_6.setVisibility(View.INVISIBLE);
        myImage_7.setVisibility(View.INVISIBLE);


        // Separate Animation instances are needed because each carries its own listener pointing
        // to the next view.
        final Animation pop_1 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_2 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_3 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_4 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_5 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_6 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation pop_7 = AnimationUtils.loadAnimation(this, R.anim.pop_out);

        myImage_1.startAnimation(pop_1);
        pop_1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_1.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_2.startAnimation(pop_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        pop_2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_2.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_3.startAnimation(pop_3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pop_3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_3.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_4.startAnimation(pop_4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pop_4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_4.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_5.startAnimation(pop_5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pop_5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_5.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_6.startAnimation(pop_6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pop_6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_6.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myImage_7.startAnimation(pop_7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pop_7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myImage_7.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                startObjectAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Collecting the seven views and shuffling them randomizes which on-screen slot gets which
     * category; positions 0 to 3 later get the first category and 4 to 6 the second.
     */
    private void addObjectsImageViewArr() {
        objectImagesArr.add(myImage1);
        objectImagesArr.add(myImage2);
        objectImagesArr.add(myImage3);
        objectImagesArr.add(myImage4);
        objectImagesArr.add(myImage5);
        objectImagesArr.add(myImage6);
        objectImagesArr.add(myImage7);
        Collections.shuffle(objectImagesArr);
    }


    /**
     * Fills each category with drawable ids. Every list needs at least four entries, because
     * either category may be first in numBottom and then supplies four pictures.
     */
    private void intializeShapeObjectArr() {

        triangleArr.add(R.drawable.or7);
        triangleArr.add(R.drawable.orange_balloon);
        triangleArr.add(R.drawable.orange_camel);
        triangleArr.add(R.drawable.orange_carrot);
        triangleArr.add(R.drawable.orange_fish);

        triangleArr.add(R.drawable.orange_flower);
        triangleArr.add(R.drawable.orange_fox);
        triangleArr.add(R.drawable.orange_juice);

        circleArr.add(R.drawable.obr3);
        circleArr.add(R.drawable.obr7);
        circleArr.add(R.drawable.octopus_bg);
        circleArr.add(R.drawable.og1);
        circleArr.add(R.drawable.og2);

        circleArr.add(R.drawable.og3);
        circleArr.add(R.drawable.og4);
        circleArr.add(R.drawable.og5);
        circleArr.add(R.drawable.og6);
        circleArr.add(R.drawable.obr4);
        circleArr.add(R.drawable.obr5);
        circleArr.add(R.drawable.obr6);


        rectangleArr.add(R.drawable.op2);
        rectangleArr.add(R.drawable.op3);
        rectangleArr.add(R.drawable.op4);
        rectangleArr.add(R.drawable.op5);
        rectangleArr.add(R.drawable.op6);
        rectangleArr.add(R.drawable.op7);

        rectangleArr.add(R.drawable.opi1);
        rectangleArr.add(R.drawable.opi2);
        rectangleArr.add(R.drawable.opi3);

        squareArr.add(R.drawable.opi5);
        squareArr.add(R.drawable.opi6);
        squareArr.add(R.drawable.opi7);

        squareArr.add(R.drawable.or1);
        squareArr.add(R.drawable.or2);
        squareArr.add(R.drawable.or3);
        squareArr.add(R.drawable.or4);
        squareArr.add(R.drawable.or5);
        squareArr.add(R.drawable.or6);

        ovalArr.add(R.drawable.og7);
        ovalArr.add(R.drawable.oo1);
        ovalArr.add(R.drawable.oo2);
        ovalArr.add(R.drawable.oo3);
        ovalArr.add(R.drawable.oo4);
        ovalArr.add(R.drawable.oo5);
        ovalArr.add(R.drawable.oo6);
        ovalArr.add(R.drawable.oo7);
        ovalArr.add(R.drawable.op1);
    }


    /**
     * One jump animation is shared by both boxes, so a single listener handles both; when it ends
     * it starts the picture pop chain, which links the whole entry sequence to the boxes.
     */
    private void startBoxAnimation(final RelativeLayout box_1, final RelativeLayout box_2) {

        animation = AnimationUtils.loadAnimation(this, R.anim.jump);
        box_1.startAnimation(animation);
        box_2.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                box_1.setVisibility(View.VISIBLE);
                box_2.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear3);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startShapeAnimation(myImage1, myImage2, myImage3, myImage4, myImage5, myImage6, myImage7);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Removing the list from itself empties it, the same result as clear().
     */
    public void removeListItemABC(){
        imageClassCollection.removeAll(imageClassCollection);
    }

    /**
     * Each entry pairs a target picture, a flag, a spoken name sound, a name string and the
     * drawable list filled by intializeShapeObjectArr.
     */
    public void createShapeSet () {
       Shape1 = new ImageClassCollection(R.drawable.submenu8, false, R.raw.triangle, R.string.triangle, triangleArr);
       Shape2 = new ImageClassCollection(R.drawable.splash_yellow, false, R.raw.circle, R.string.circle, circleArr);
       Shape3 = new ImageClassCollection(R.drawable.submenu5, false, R.raw.rectangle, R.string.rectangle, rectangleArr);
       Shape4 = new ImageClassCollection(R.drawable.submenu2, false, R.raw.oval, R.string.oval, ovalArr);
       Shape5 = new ImageClassCollection(R.drawable.submenu6, false, R.raw.square, R.string.square, squareArr);
    }

    /**
     * The order of these calls defines the category indices that setRandomNo draws and that tags
     * compare.
     */
    public void addShapes () {
        imageClassCollection.add(Shape1);
        imageClassCollection.add(Shape2);
        imageClassCollection.add(Shape3);
        imageClassCollection.add(Shape4);
        imageClassCollection.add(Shape5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the lock screen opens again each time the activity returns
        // without a purchase.
        RemoveBackButton.hideBackButtonBar(this);

        //for buy screen
        if(!MainActivity.isBuy){
            intent = new Intent(ShapeMatch.this, lockActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {

        // Briefly making the view focusable in touch mode lets it take focus, then the flag is
        // cleared so later taps still count as clicks.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        // Stops any playing sound first so a tap cuts off the previous clip before the new one
        // starts.
        mediaPlayer.StopMp();

        switch (v.getId()) {

            case R.id.box1:
                // box1 pairs with numBottom[0], the same category as target image5.
                mediaPlayer.playSound(imageClassCollection.get(numBottom[0]).getImageSoundId());

                break;

            case R.id.box2:
                mediaPlayer.playSound(imageClassCollection.get(numBottom[1]).getImageSoundId());

                break;

            case R.id.btnExit:
                startButtonAnimation(btnExit);
                break;

            default:

                break;
        }

    }

    /**
     * Plays a 320 ms bounce on the exit button and finishes only when the bounce ends, so the
     * feedback is seen before the screen closes.
     */
    private void startButtonAnimation(ImageView view) {

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setDuration(320);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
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
        view.startAnimation(animation);

    }

    /**
     * In ACTION_DRAG_ENDED, getResult reports what the ACTION_DROP handler returned; false means
     * the drop landed on no target that handled it.
     */
    public boolean dropEventNotHandled(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }

    /**
     * Makes all seven pictures visible at once, skipping the pop sequence.
     */
    public void visibleAllView(){
        myImage1.setVisibility(View.VISIBLE);
        myImage2.setVisibility(View.VISIBLE);
        myImage3.setVisibility(View.VISIBLE);
        myImage4.setVisibility(View.VISIBLE);
        myImage5.setVisibility(View.VISIBLE);
        myImage6.setVisibility(View.VISIBLE);
        myImage7.setVisibility(View.VISIBLE);
    }

    /**
     * Round-end celebration: two particle systems, each with at most 80 particles living 10000 ms,
     * emit 20 per second from the same anchor view. They differ only in top speed and rotation
     * speed, and each picks its own random drawable.
     */
    public void startOneEmitterParticle() {
        mediaPlayer.playSound(R.raw.game_end);
        ParticleSystem particle1 = new ParticleSystem(this, 80, getRandomSpark(), 10000)
                .setSpeedRange(1.0f, 2.0f)
                .setSpeedModuleAndAngleRange(1.0f, 1.3f, 30, 150)
                .setRotationSpeed(544)
                .setAcceleration(0.00005f, 90);

        particle1.emit(findViewById(R.id.emiter_top_right), 20);

        ParticleSystem particle2 = new ParticleSystem(this, 80, getRandomSpark(), 10000)
                .setSpeedRange(1.0f, 2.0f)
                .setSpeedModuleAndAngleRange(1.0f, 1.6f, 30, 150)
                .setRotationSpeed(432)
                .setAcceleration(0.00005f, 90);

        particle2.emit(findViewById(R.id.emiter_top_right), 20);

    }

    /**
     * getRandomInt(1, 13) yields 1 to 13 inclusive, and each value has a case, so the returned
     * number is always a drawable id and never the raw draw.
     */
    private int getRandomSpark() {
        int sparkName = getRandomInt(1, 13);

        switch (sparkName){
            case 1:
                sparkName = R.drawable.white_sailboat;
                break;
            case 2:
                sparkName = R.drawable.white_toiletpaper;
                break;
            case 3:
                sparkName = R.drawable.white_washbasin;
                break;
            case 4:
                sparkName = R.drawable.whitesplash;
                break;
            case 5:
                sparkName = R.drawable.yellow_balloon;
                break;
            case 6:
                sparkName = R.drawable.yellow_bananas;
                break;
            case 7:
                sparkName = R.drawable.yellow_bulb;
                break;
            case 8:
                sparkName = R.drawable.yellow_cheese;
                break;
            case 9:
                sparkName = R.drawable.yellow_corn;
                break;
            case 10:
                sparkName = R.drawable.yellow_duck;
                break;
            case 11:
                sparkName = R.drawable.yellow_fish;
                break;
            case 12:
                sparkName = R.drawable.yellow_giraffe;
                break;
            case 13:
                sparkName = R.drawable.white_teeth;
                break;

        }
        return sparkName;
    }

    /**
     * Inclusive on both ends: for min 1 and max 13, nextInt(13) gives 0 to 12, plus 1 gives 1 to
     * 13. A new Random is built on every call.
     */
    public int getRandomInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt(max - min + 1) + min;
        return randomNum;

    }

    /**
     * Returns size-1 distinct values, not size. Values are drawn from min to max until that many
     * unique ones are gathered, so the loop ends only when size-1 does not exceed max-min+1. With
     * size 5, min 0 and max 4, it returns four of the five indices in random order.
     */
    public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {

        ArrayList<Integer> numbers = new ArrayList<Integer>();
        while (numbers.size() < size-1) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }
        return numbers;
    }

    /**
     * Short burst on the matched target: 20 particles at once, each living 600 ms.
     */
    public void startOneShotParticle(ImageView resultImage) {

        ParticleSystem particleSystem = new ParticleSystem(this, 100, R.drawable.white_moon, 600)
                .setSpeedRange(0.25f, 0.45f);
        particleSystem.oneShot(resultImage, 20);

    }



    /**
     * Draws two distinct category indices. With five categories, getRandomNonRepeatingIntegers(5,
     * 0, 4) returns four distinct indices, such as [3, 0, 4, 1], and only the first two (3 and 0)
     * are used. At least three categories are needed for numbers.get(1) to exist.
     */
    private void setRandomNo() {
        // Put the integers in the arraylist
        final int animalCount = imageClassCollection.size();
        int max = imageClassCollection.size()-1;

        ArrayList<Integer> numbers = getRandomNonRepeatingIntegers(animalCount, 0, max);
        // take 2 numbers for correct
        randomCorrect1 = numbers.get(0);
        randomCorrect2 = numbers.get(1);

        ArrayList<Integer> list = new ArrayList<>();
        list.add(randomCorrect1);
        list.add(randomCorrect2);

        // Each shuffle reorders the same two indices, so num and numBottom may or may not share an
        // order.
        Collections.shuffle(list);
        num = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            num[i] = list.get(i);
        }

        Collections.shuffle(list);
        numBottom = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            numBottom[i] = list.get(i);
        }
    }


    /**
     * Tags and images come from one index per view. Positions 0 to 3 get category numBottom[0]
     * with its first four drawables, and positions 4 to 6 get numBottom[1] with its first three.
     * The tag is an autoboxed Integer, which the drop check and playObjectSound rely on.
     */
    private void setRandomAnimalImages() {

        objectImagesArr.get(0).setTag(numBottom[0]);
        objectImagesArr.get(1).setTag(numBottom[0]);
        objectImagesArr.get(2).setTag(numBottom[0]);
        objectImagesArr.get(3).setTag(numBottom[0]);
        objectImagesArr.get(4).setTag(numBottom[1]);
        objectImagesArr.get(5).setTag(numBottom[1]);
        objectImagesArr.get(6).setTag(numBottom[1]);

        objectImagesArr.get(0).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(0));
        objectImagesArr.get(1).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(1));
        objectImagesArr.get(2).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(2));
        objectImagesArr.get(3).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(3));
        objectImagesArr.get(4).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(0));
        objectImagesArr.get(5).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(1));
        objectImagesArr.get(6).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(2));

    }

    /**
     * Each target's tag matches the tag of the pictures that belong on it, so Integer.equals in
     * MyDragListener decides a correct drop.
     */
    private void setRandomAnimalBottomImages() {

        image5.setTag(numBottom[0]);
        image6.setTag(numBottom[1]);

        image5.setImageResource(imageClassCollection.get(numBottom[0]).getImageResourceId());
        image6.setImageResource(imageClassCollection.get(numBottom[1]).getImageResourceId());

    }
    /**
     * Takes a category index, as read from a dragged view's tag, and plays that category's name
     * sound after stopping any current clip.
     */
    public void playObjectSound(int currentObject){
        mediaPlayer.StopMp();
        mediaPlayer.playSound(imageClassCollection.get(currentObject).getImageSoundId());
    }

    public void playClickSound(){
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * Stops audio whenever the activity leaves the screen; onPause only calls super.
     */
    @Override
    public void onStop() {
        super.onStop();
        mediaPlayer.StopMp();
    }

    /**
     * Back goes through finishActivity, so it also sets homeButtonClicked and stops any pending
     * restart.
     */
    @Override
    public void onBackPressed() {

        finishActivity();

    }

    /**
     * Called 2000 ms after the last match. The homeButtonClicked guard skips the relaunch if the
     * player exited during that delay. Otherwise the activity relaunches with its own intent and
     * slide transition, starting a new round with fresh random categories.
     */
    public void restartActivity() {

        if (!homeButtonClicked) {
            mediaPlayer.StopMp();
            finish();
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Sets homeButtonClicked before finishing so a restart already posted by the drop handler does
     * nothing; any exception is logged, not rethrown.
     */
    public void finishActivity() {
        try {
            homeButtonClicked = true;
            mediaPlayer.StopMp();
            mediaPlayer.playSound(R.raw.click);

            this.finish();
        } catch (Exception e) {
            Log.e("CRASH_CHECK", e.toString());
        }
    }

    /**
     * Starts drags on touch down. The dragged view is hidden at once, as if lifted, and its
     * category sound plays. Drop handling decides whether it shows again.
     */
    private final class MyClickListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Masking strips the pointer index bits so ACTION_DOWN is recognized from any encoded
            // action value.
            int actionMasked = action & MotionEvent.ACTION_MASK;
            int index = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(index);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    // Only pointer id 0, the first finger down, starts a drag, so a second finger
                    // cannot start a parallel drag.
                    if (pointerId == 0) {
                        // We are interested in only the first finger.

                        // Here the when we will touch we will get the
                        // item we touch
                        ClipData.Item item = new ClipData.Item(
                                view.getTag().toString());
                        // Now we have the finger and the item we want

                        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        // The clip carries the tag as text, but the drop check reads the view
                        // itself, passed below as local state.
                        ClipData dragData = new ClipData(
                                view.getTag().toString(), clipDescription, item);
                        // Creates the shadow effect. You can create your own.
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                        // The drag!
                        view.startDrag(dragData, myShadow, view, 0);
                        // Clearing the rotation before hiding keeps the animation from drawing the
                        // view while the drag shadow is shown.
                        view.clearAnimation();
                        view.setVisibility(View.INVISIBLE);

                        playObjectSound((Integer) view.getTag());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    view.setVisibility(View.VISIBLE);

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;

                default:
                    // Returning false for other actions leaves them unconsumed; down, up and move
                    // return true so the view keeps getting the gesture.
                    return false;
            }
            return true;
        }

    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which keeps both targets
     * registered for the rest of the drag. The dragged view is stored in the shared view field on
     * every event, and both targets get ACTION_DRAG_ENDED.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            view = (View) event.getLocalState();
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    // Both tags are Integer category indices, so equals compares values. A correct
                    // drop leaves the picture hidden, and that hiding is how a match is shown.
                    if (view.getTag().equals(v.getTag())) {
                        mediaPlayer.playSound(R.raw.drag_right);
                        startOneShotParticle((ImageView) v);
                        matchCount++;
                        // Counts drops instead of distinct pictures: after seven correct drops the
                        // celebration plays and a relaunch is posted 2000 ms later on the main
                        // thread.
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
                        // A wrong drop still returns true, so getResult is true at
                        // ACTION_DRAG_ENDED; the picture must be shown again here.
                        view.setVisibility(View.VISIBLE);
                        mediaPlayer.playSound(R.raw.drag_wrong);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Covers drops outside both targets, where no handler returned true: the
                    // hidden picture reappears where it started.
                    if (dropEventNotHandled(event)) {
                        view.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            return true;
        }
    }

}
