/*
 * Runs one round of a drag-and-drop shape sorting game: two of five shapes are picked at random,
 * seven object pictures (four of one shape, three of the other) are spread over shuffled image
 * views, and each must be dragged onto the outline of its shape. onCreate fills the drawable
 * lists, builds the shape collection, draws the random pair into numBottom and then plays a
 * chained intro: the boxes jump in, the objects pop in one by one, then all of them rotate. Every
 * object and target view carries a tag that is a shape index into imageClassCollection, so touch
 * sounds, drop checks and box taps all look shapes up through those tags. Each correct drop raises
 * matchCount; at seven, particles burst and the activity relaunches itself two seconds later
 * unless the exit path has set homeButtonClicked. A stored purchase choice hides the ad container,
 * and without a purchase onResume opens the lock screen.
 */
package com.evlelor.colorskibiditoilet.games;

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

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.pojo.ImageClassCollection;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Handles clicks on the two boxes and the exit button; touches and drags on the objects go to the
 * inner listener classes instead.
 */
public class ShapeMatch extends Activity implements View.OnClickListener {

    /**
     * The seven draggable object views; the intro reveals them in this fixed order, while
     * objectImagesArr holds the same views in shuffled order for handing out shapes.
     */
    public ImageView
            myImage1, myImage2, myImage3, myImage4, myImage5, myImage6, myImage7;

    private RelativeLayout box1, box2;
    /**
     * Drop targets showing the two chosen shape outlines; their tags are numBottom[0] and
     * numBottom[1] and are compared with the dragged view's tag on a drop.
     */
    public ImageView image5, image6;
    private ImageView inside_image5, inside_image6;
    private ImageView imageQuiz,btnExit,dust;
    /**
     * Holds whichever box or rotate animation was loaded last; each start call overwrites it.
     */
    private Animation animation,animation2;
    private Intent intent;
    private LinearLayout lock_layout;

    private TranslateAnimation translate2;
    public MyMediaPlayer mediaPlayer;
    /**
     * The dragged view, taken from the drag event's local state; every drag event on either target
     * rewrites it before it is used.
     */
    public View view;

    private ArrayList<Integer> circleArr = new ArrayList<Integer>();
    /**
     * Set by finishActivity so that a restart already posted after the last match does nothing
     * once the user has left.
     */
    private boolean homeButtonClicked = false;
    /**
     * Correct drops so far; the round ends when it equals item_count, which matches the seven
     * object views.
     */
    public int matchCount = 0;
    public int item_count = 7;

    private Integer randomCorrect1, randomCorrect2,randomCorrect3;
    private boolean nullView = false;
    // random no for finding which shape to show
    private int[] num;
    /**
     * Shape indexes for the two targets, slot 0 for image5 and box1, slot 1 for image6 and box2;
     * also the source of every object tag.
     */
    private int[] numBottom;
    private int objectNum[];

    ImageClassCollection Shape1, Shape2,Shape3;
    private ImageClassCollection Shape4;
    ImageClassCollection Shape5;
    /**
     * Shape list that numBottom entries and all view tags index into; filled once in onCreate.
     */
    private ArrayList<ImageClassCollection> imageClassCollection;

    //list to store the object imageView
    List<ImageView> objectImagesArr = new ArrayList<>();
    //array list to save the all the shapes game objects (like circle,oval)
    private ArrayList<Integer> ovalArr = new ArrayList<Integer>();
    /**
     * Each list holds the object drawables of one shape; setRandomAnimalImages reads up to the
     * first four entries of a list, so each needs at least four.
     */
    private ArrayList<Integer> rectangleArr = new ArrayList<Integer>();
    private ArrayList<Integer> squareArr = new ArrayList<Integer>();
    private ArrayList<Integer> triangleArr = new ArrayList<Integer>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evlelor.colorskibiditoilet.R.layout.shape_match);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mediaPlayer = new MyMediaPlayer(this);
        homeButtonClicked = false;

        // The list is created once per instance. The calls below must keep their order: the
        // drawable lists are filled before createShapeSet hands them to the shapes, and the shapes
        // are added before setRandomNo reads the list size.
        if (imageClassCollection == null) {
            imageClassCollection = new ArrayList<ImageClassCollection>();
        }
        /*initializing the shape object array list*/
        intializeShapeObjectArr();
        /*creating the main shape objects*/
        createShapeSet();
        /*adding main shape object to an arraylist*/
        addShapes();
        //set the random no
        setRandomNo();

        // Any positive stored purchase choice marks the app as bought, which stops onResume from
        // opening the lock screen.
        if(SharedPreference.getBuyChoise(this)>0){
            MainActivity.isBuy = true;
        }

        // The views are looked up before setInvisibleBoxAndObjects, the intro animation and
        // addObjectsImageViewArr, all of which use them.
        myImage1 = (ImageView) findViewById(R.id.shape1);
        myImage2 = (ImageView) findViewById(R.id.shape2);
        myImage3 = (ImageView) findViewById(R.id.shape3);
        myImage4 = (ImageView) findViewById(R.id.shape4);
        myImage5 = (ImageView) findViewById(R.id.shape5);
        myImage6 = (ImageView) findViewById(R.id.shape6);
        myImage7 = (ImageView) findViewById(R.id.shape7);

        image5 = (ImageView) findViewById(R.id.image5);
        image6 = (ImageView) findViewById(R.id.image6);

        box1 = (RelativeLayout) findViewById(R.id.box1);
        box2 = (RelativeLayout) findViewById(R.id.box2);

        // Tapping a box replays the spoken name of the shape assigned to it; see onClick.
        box1.setOnClickListener(this);
        box2.setOnClickListener(this);

        inside_image5 = (ImageView) findViewById(R.id.inside_image5);
        inside_image6 = (ImageView) findViewById(R.id.inside_image6);

        //setting the image view as invisible till animation is not finished
        setInvisibleBoxAndObjects();
        /*applying animation to opening BOXES */
        startBoxAnimation(box1, box2);


        //add the shape object image views to a list and shuffle them
        addObjectsImageViewArr();

        // Each object starts a drag on touch down; the listener keeps no state, so a separate
        // instance per view behaves the same as a shared one.
        myImage1.setOnTouchListener(new MyClickListener());
        myImage2.setOnTouchListener(new MyClickListener());
        myImage3.setOnTouchListener(new MyClickListener());
        myImage4.setOnTouchListener(new MyClickListener());
        myImage5.setOnTouchListener(new MyClickListener());
        myImage6.setOnTouchListener(new MyClickListener());
        myImage7.setOnTouchListener(new MyClickListener());


        // Only the two bottom images accept drops; their listener checks the tag match and counts
        // progress.
        image5.setOnDragListener(new MyDragListener());
        image6.setOnDragListener(new MyDragListener());

        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        //set the random shape objects on the image views
        setRandomAnimalImages();
        //setting the random drawable bottom below the box
        setRandomAnimalBottomImages();
        //setting up the AD
        setupAD();

    }

    // hide the ad container when the app was bought
    private void setupAD() {
        FrameLayout frameLayout = (FrameLayout)findViewById(R.id.adContainer);
        // Any non-zero purchase choice removes the ad frame from the layout; with zero it stays as
        // the layout defines it.
        if(SharedPreference.getBuyChoise(ShapeMatch.this)!=0){
            frameLayout.setVisibility(View.GONE);}
    }

    /**
     * Called when the last pop-in ends; starts a freshly loaded rotate animation on each of the
     * seven objects.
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
    /*starting the rotate animation of the objects*/
    public void startAnimation(final ImageView imageView){

        //start the rotate animation of image
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // A new Animation is loaded per call, so each view spins on its own instance; the
        // animation field ends up pointing at the last one.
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
     * Hides all objects and both boxes so the intro can reveal them; it runs before
     * startBoxAnimation, whose start callback makes the boxes visible again.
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

    /*shows the image objects one after another with a pop out animation
     * and starts the object animation after the last one */
    public void startShapeAnimation(final ImageView imageView1,final ImageView imageView2,
                                    final ImageView imageView3,final ImageView imageView4,
                                    final ImageView imageView5,final ImageView imageView6,
                                    final ImageView imageView7){
        //setting the image view as invisible till animation is not finished
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        imageView7.setVisibility(View.INVISIBLE);

        //load the pop out animation of each image
        final Animation popAnimation1 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        // Each view needs its own Animation instance because each listener chains to a different
        // next view; one shared instance would carry only one listener.
        final Animation popAnimation2 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        final Animation popAnimation3 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        final Animation popAnimation4 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        final Animation popAnimation5 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        final Animation popAnimation6 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);
        final Animation popAnimation7 = AnimationUtils.loadAnimation(ShapeMatch.this, R.anim.pop_out);

        // Only the first pop is started here; each onAnimationEnd starts the next, so 1 ends and 2
        // starts, and so on, until 7 ends and the rotation begins.
        imageView1.startAnimation(popAnimation1);
        // Attaching the listener right after startAnimation still catches onAnimationStart,
        // because the animation only begins when the view next draws.
        popAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set in the start callback, so each object appears as its own pop
                // begins and not earlier.
                imageView1.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW TWO START ANIMATION
                imageView2.startAnimation(popAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView2.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW three START ANIMATION
                imageView3.startAnimation(popAnimation3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView3.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW four START ANIMATION
                imageView4.startAnimation(popAnimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView4.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW five START ANIMATION
                imageView5.startAnimation(popAnimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView5.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW six START ANIMATION
                imageView6.startAnimation(popAnimation6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView6.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //IMAGEVIEW SEVEN START ANIMATION
                imageView7.startAnimation(popAnimation7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        popAnimation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView7.setVisibility(View.VISIBLE);
                mediaPlayer.playSound(R.raw.appear);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the seventh object has popped in, all seven start rotating.
                startObjectAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Puts the seven object views in a list and shuffles it, so the four-and-three split made in
     * setRandomAnimalImages lands on random screen positions each round.
     */
    private void addObjectsImageViewArr() {
        /*adding MAIN OBJECT IMAGEVIEW array list*/
        objectImagesArr.add(myImage1);
        objectImagesArr.add(myImage2);
        objectImagesArr.add(myImage3);
        objectImagesArr.add(myImage4);
        objectImagesArr.add(myImage5);
        objectImagesArr.add(myImage6);
        objectImagesArr.add(myImage7);

        //shuffling the objects
        Collections.shuffle(objectImagesArr);
    }
    //initializing the shape object array
    private void intializeShapeObjectArr() {
        // Triangle drawables, eight entries; the lists below hold twelve circles and nine each of
        // rectangles, squares and ovals. Only the first four of a list can ever be shown.
        triangleArr.add(R.drawable.obj_t1);
        triangleArr.add(R.drawable.obj_t2);
        triangleArr.add(R.drawable.obj_t3);
        triangleArr.add(R.drawable.obj_t4);
        triangleArr.add(R.drawable.obj_t5);
        triangleArr.add(R.drawable.obj_t6);
        triangleArr.add(R.drawable.obj_t7);
        triangleArr.add(R.drawable.obj_t8);

        circleArr.add(R.drawable.obj_c1);
        circleArr.add(R.drawable.obj_c2);
        circleArr.add(R.drawable.obj_c3);
        circleArr.add(R.drawable.obj_c4);
        circleArr.add(R.drawable.obj_c5);
        circleArr.add(R.drawable.obj_c6);
        circleArr.add(R.drawable.obj_c7);
        circleArr.add(R.drawable.obj_c8);
        circleArr.add(R.drawable.obj_c9);
        circleArr.add(R.drawable.obj_c10);
        circleArr.add(R.drawable.obj_c11);
        circleArr.add(R.drawable.obj_c12);

        rectangleArr.add(R.drawable.obj_r1);
        rectangleArr.add(R.drawable.obj_r2);
        rectangleArr.add(R.drawable.obj_r3);
        rectangleArr.add(R.drawable.obj_r4);
        rectangleArr.add(R.drawable.obj_r5);
        rectangleArr.add(R.drawable.obj_r6);
        rectangleArr.add(R.drawable.obj_r7);
        rectangleArr.add(R.drawable.obj_r8);
        rectangleArr.add(R.drawable.obj_r9);

        squareArr.add(R.drawable.obj_s1);
        squareArr.add(R.drawable.obj_s2);
        squareArr.add(R.drawable.obj_s3);
        squareArr.add(R.drawable.obj_s4);
        squareArr.add(R.drawable.obj_s5);
        squareArr.add(R.drawable.obj_s6);
        squareArr.add(R.drawable.obj_s7);
        squareArr.add(R.drawable.obj_s8);
        squareArr.add(R.drawable.obj_s9);

        ovalArr.add(R.drawable.obj_o1);
        ovalArr.add(R.drawable.obj_o2);
        ovalArr.add(R.drawable.obj_o3);
        ovalArr.add(R.drawable.obj_o4);
        ovalArr.add(R.drawable.obj_o5);
        ovalArr.add(R.drawable.obj_o6);
        ovalArr.add(R.drawable.obj_o7);
        ovalArr.add(R.drawable.obj_o8);
        ovalArr.add(R.drawable.obj_o9);



    }

    /*shows the two boxes with a jump animation and an appear sound,
     * then starts the animation of the shape objects */
    private void startBoxAnimation(final RelativeLayout relativeLayout1,final RelativeLayout relativeLayout2) {
        //start jump animation of the boxes
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);

        // Both boxes run the same jump animation object, so they move in step.
        relativeLayout1.startAnimation(animation);
        relativeLayout2.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The boxes become visible only as the jump starts, together with the appear3
                // sound.
                relativeLayout1.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.VISIBLE);

                mediaPlayer.playSound(R.raw.appear3);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The object pop-ins start after the boxes land, always in myImage1 to myImage7
                // order, whatever the shuffle did.
                startShapeAnimation(myImage1,myImage2,myImage3,myImage4,myImage5,myImage6,myImage7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    public void removeListItemABC() {
       // Empties the shape list; numBottom entries and view tags index into it, so they are only
       // valid while it is filled.
       imageClassCollection.removeAll(imageClassCollection);
    }

    /**
     * Builds one collection per shape: outline drawable, a false flag, spoken-name sound, name
     * string and object drawable list. intializeShapeObjectArr runs first, so each list is already
     * filled when handed over.
     */
    public void createShapeSet() {
        Shape1 = new ImageClassCollection(R.drawable.s_triangle, false, R.raw.triangle, R.string.triangle,triangleArr);
        Shape2 = new ImageClassCollection(R.drawable.s_circle, false, R.raw.circle, R.string.circle,circleArr);
        Shape3 = new ImageClassCollection(R.drawable.s_rectangle2, false, R.raw.rectangle, R.string.rectangle,rectangleArr);
        Shape4 = new ImageClassCollection(R.drawable.s_oval, false, R.raw.oval, R.string.oval,ovalArr);
        Shape5 = new ImageClassCollection(R.drawable.s_square, false, R.raw.square, R.string.square, squareArr);
    }

    /**
     * Insertion order fixes the indexes that numBottom and the view tags use: 0 triangle, 1
     * circle, 2 rectangle, 3 oval, 4 square.
     */
    public void addShapes() {
        imageClassCollection.add(Shape1);
        imageClassCollection.add(Shape2);
        imageClassCollection.add(Shape3);
        imageClassCollection.add(Shape4);
        imageClassCollection.add(Shape5);
    }

    /**
     * Runs on every return to the activity, so without a purchase the lock screen opens again each
     * time, not only at first launch.
     */
    public void onResume() {
        super.onResume();
        //for removing the docked back button bar in lollipop device
        RemoveBackButton.hideBackButtonBar(ShapeMatch.this);
        if (!MainActivity.isBuy) {
            intent = new Intent(this, lockActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        //preventing to regain the focus
        v.setFocusableInTouchMode(true);
        // Taking focus once and then clearing touch-mode focusability keeps later taps on the view
        // acting as plain clicks.
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        //Stops any currently-playing sound effects.
        mediaPlayer.StopMp();
        /*play the particular clicksounds*/
        switch (v.getId()) {
            case R.id.box1:
                // Box taps say the name of the shape shown with that box: box1 uses numBottom[0]
                // and box2 uses numBottom[1], the same indexes as image5 and image6.
                mediaPlayer.playSound(imageClassCollection.get(numBottom[0]).getImageSoundId());
                break;
            case R.id.box2:
                mediaPlayer.playSound(imageClassCollection.get(numBottom[1]).getImageSoundId());
                break;
            case R.id.btnExit:
                // Exit waits for the bounce to finish before leaving.
                startButtonAnimation(btnExit);
                break;
            default:
                break;
        }
    }


    /*start the animation of button and exit from the activity*/
    private void startButtonAnimation(final ImageView imageView) {

        //start bounce animation of the button
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Overrides the duration from the resource, so the exit happens 320 ms after the tap.
        anim.setDuration(320);
        //set the animation listener.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // finishActivity sets homeButtonClicked, so a restart that is already pending will
                // not relaunch.
                finishActivity();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //start the animation of View
        imageView.startAnimation(anim);
    }


    public boolean dropEventNotHandled(DragEvent dragEvent) {
        // getResult is only meaningful for ACTION_DRAG_ENDED, where it is true if some target's
        // listener returned true for ACTION_DROP; this is the only event it is checked on here.
        return !dragEvent.getResult();
    }

    /**
     * Turns a touch on an object into a drag that carries the touched view itself as local state.
     */
    private final class MyClickListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Masking removes the pointer index bits, so multi-touch variants compare as their
            // base action.
            int action = event.getAction()
                    & MotionEvent.ACTION_MASK;
            final int pointerIndex = event.getActionIndex();
            final int pointerId = event.getPointerId(pointerIndex);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Only the first finger (pointer id 0) starts a drag; a later finger's down
                    // event is ignored here.
                    if (pointerId == 0) {
                        // The clip text is the tag's string form, for example "3" for an oval; the
                        // drop check uses the local state, not this clip.
                        ClipData.Item item = new ClipData.Item(v.getTag()
                                .toString());

                        ClipData dragData = new ClipData(v.getTag()
                                .toString(), new String[]{
                                ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(
                                v);
                        // Passing v as local state is what MyDragListener reads back through
                        // getLocalState to compare tags and restore visibility.
                        v.startDrag(dragData, myShadow, v, 0);
                        // Stops the rotation and hides the original so only the drag shadow is
                        // seen moving.
                        v.clearAnimation();
                        v.setVisibility(View.INVISIBLE);
                        // The tag is the shape index, so touching an object says that shape's
                        // name.
                        playObjectSound((int) v.getTag());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Shows the object again if a touch-up reaches this listener.
                    v.setVisibility(View.VISIBLE);
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    // All other actions are reported as not handled.
                    return false;
            }

            return true;
        }

    }

    /**
     * Set on both bottom images; decides whether a dropped object belongs to the shape that image
     * shows.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Read for every event type, since all events of one drag carry the same local state.
            view = (View) event.getLocalState();
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    // Both tags are Integer shape indexes, so equals compares their values: an
                    // object tagged 2 dropped on an image tagged 2 is a match.
                    if (view.getTag().equals(v.getTag())) {
                        mediaPlayer.playSound(R.raw.drag_right);
                        // On a match the dragged view is left hidden, so the placed object
                        // vanishes while a small burst plays over the target.
                        startOneShotParticle((ImageView) v);
                        matchCount++;
                        // Seven matches means every object has been placed: four for numBottom[0]
                        // plus three for numBottom[1].
                        if (matchCount == item_count) {
                            startOneEmitterParticle();
                            // The relaunch waits two seconds so the finale sound and particles can
                            // play; restartActivity checks homeButtonClicked in case the user left
                            // in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restartActivity();
                                }
                            }, 2000);
                        }
                    } else {
                        // A wrong drop makes the object reappear at its place and plays the
                        // wrong-drop sound.
                        view.setVisibility(View.VISIBLE);
                        mediaPlayer.playSound(R.raw.drag_wrong);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // A drop outside both targets ends with a false result, so the object is shown
                    // again and can be tried once more.
                    if (dropEventNotHandled(event)) {
                        view.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the rest of the drag and marks every drop on it as handled, wrong ones
            // too.
            return true;
        }
    }

    /**
     * Shows all seven objects at once; tags, images and animations are left as they are.
     */
    public void visibleAllView() {
        myImage1.setVisibility(View.VISIBLE);
        myImage2.setVisibility(View.VISIBLE);
        myImage3.setVisibility(View.VISIBLE);
        myImage4.setVisibility(View.VISIBLE);
        myImage5.setVisibility(View.VISIBLE);
        myImage6.setVisibility(View.VISIBLE);
        myImage7.setVisibility(View.VISIBLE);
    }

    public void startOneEmitterParticle() {
        // Finale: four emitters at the screen corners each hold up to 80 particles with a 10,000
        // ms lifetime and emit 20 per second, each using its own random spark drawable. Angle
        // ranges differ per corner, acceleration points at 90 degrees, and the bottom emitters
        // accelerate more strongly.
        mediaPlayer.playSound(R.raw.game_end);
        new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150).setRotationSpeed(544).setAcceleration(0.00005f, 90).emit(findViewById(R.id.emiter_top_right), 20);
        new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 150, 180).setRotationSpeed(544).setAcceleration(0.00005f, 90).emit(findViewById(R.id.emiter_top_left), 20);
        new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 0, 30).setRotationSpeed(544).setAcceleration(0.00013f, 90).emit(findViewById(R.id.emiter_bottom_right), 20);
        new ParticleSystem(this, 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 180, 210).setRotationSpeed(544).setAcceleration(0.00013f, 90).emit(findViewById(R.id.emiter_bottom_left), 20);
    }

    private int getRandomSpark() {
        // getRandomInt is inclusive, so the value lies in 1..13 and every value has a case; for
        // example 7 gives spark_purple. The local first holds that index, then the drawable id.
        int spark = getRandomInt(1, 13);
        switch (spark) {

            case (1):
                spark = R.drawable.spark_bluedot;
                break;
            case (2):
                spark = R.drawable.spark_green1;
                break;
            case (3):
                spark = R.drawable.spark_greendot;
                break;
            case (4):
                spark = R.drawable.spark_orange1;
                break;
            case (5):
                spark = R.drawable.spark_pink1;
                break;
            case (6):
                spark = R.drawable.spark_pinkdot;
                break;
            case (7):
                spark = R.drawable.spark_purple;
                break;
            case (8):
                spark = R.drawable.spark_purple1;
                break;
            case (9):
                spark = R.drawable.spark_red;
                break;
            case (10):
                spark = R.drawable.spark_reddot;
                break;
            case (11):
                spark = R.drawable.spark_yellow1;
                break;
            case (12):
                spark = R.drawable.spark_yellowdot;
                break;
            case (13):
                spark = R.drawable.spark_cyan;
                break;
        }
        return spark;
    }

    public int getRandomInt(int min, int max) {
        Random rand = new Random();
        // Both ends are inclusive: nextInt(max - min + 1) gives 0..max - min, then min is added;
        // for (1, 13) that is nextInt(13) + 1, so 1..13.
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Draws from getRandomInt and keeps only values not yet seen until the list holds size - 1
     * entries; for example (5, 0, 4) returns four distinct values from 0..4 in draw order. The
     * range must hold at least size - 1 values for the loop to finish.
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


    public void startOneShotParticle(ImageView v) {
        // Short burst on the matched target: at most 100 particles, 600 ms lifetime, 20 released
        // at once, speed 0.25 to 0.45.
        new ParticleSystem(this, 100, R.drawable.spark, 600).setSpeedRange(0.25f, 0.45f).oneShot(v, 20);
    }

    private void setRandomNo() {
        int userCount = imageClassCollection.size();
        // With five shapes this asks for four distinct indexes in 0..4 and keeps the first two, so
        // the round's pair never repeats a shape; for example draws of 3 then 0 give oval and
        // triangle.
        ArrayList<Integer> uniqueUserNo = getRandomNonRepeatingIntegers(userCount, 0, imageClassCollection.size() - 1);
        randomCorrect1 = uniqueUserNo.get(0);
        randomCorrect2 = uniqueUserNo.get(1);
        // the two shapes used in this round
        ArrayList<Integer> uniqueNoCorrect = new ArrayList<Integer>();
        uniqueNoCorrect.add(randomCorrect1);
        uniqueNoCorrect.add(randomCorrect2);
        // random order first
        Collections.shuffle(uniqueNoCorrect);
        // copy changed
        num = new int[uniqueNoCorrect.size()];
        for (int i = 0; i < uniqueNoCorrect.size(); i++) {
            num[i] = uniqueNoCorrect.get(i);
        }
        // random order for the bottom images
        Collections.shuffle(uniqueNoCorrect);
        // copy changed
        numBottom = new int[uniqueNoCorrect.size()];
        // This second shuffle is separate from the first, so numBottom may order the pair
        // differently from num; numBottom is what drives both the targets and the object tags.
        for (int i = 0; i < uniqueNoCorrect.size(); i++) {
            numBottom[i] = uniqueNoCorrect.get(i);
        }
    }

    /**
     * Assigns shapes by position in the shuffled list: slots 0 to 3 get numBottom[0] and its first
     * four object drawables, slots 4 to 6 get numBottom[1] and its first three. Tag and image use
     * the same index, so each view's tag matches the shape it shows.
     */
    private void setRandomAnimalImages() {
        //setting the tag
        objectImagesArr.get(0).setTag(numBottom[0]);
        objectImagesArr.get(1).setTag(numBottom[0]);
        objectImagesArr.get(2).setTag(numBottom[0]);
        objectImagesArr.get(3).setTag(numBottom[0]);
        objectImagesArr.get(4).setTag(numBottom[1]);
        objectImagesArr.get(5).setTag(numBottom[1]);
        objectImagesArr.get(6).setTag(numBottom[1]);
        //applying the main object images
        objectImagesArr.get(0).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(0));
        objectImagesArr.get(1).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(1));
        objectImagesArr.get(2).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(2));
        objectImagesArr.get(3).setImageResource(imageClassCollection.get(numBottom[0]).getImageCollectionArr().get(3));
        objectImagesArr.get(4).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(0));
        objectImagesArr.get(5).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(1));
        objectImagesArr.get(6).setImageResource(imageClassCollection.get(numBottom[1]).getImageCollectionArr().get(2));
    }
    /*setting the bottom 2 image*/
    private void setRandomAnimalBottomImages() {
        //setting the tag
        image5.setTag(numBottom[0]);
        // image5 shows shape numBottom[0] and image6 shows numBottom[1], each tagged with its
        // index, so four objects belong on image5 and three on image6.
        image6.setTag(numBottom[1]);
        image5.setImageResource(imageClassCollection.get(numBottom[0]).getImageResourceId());
        image6.setImageResource(imageClassCollection.get(numBottom[1]).getImageResourceId());
    }

    /*plays the specific image sound present on specific object class*/
    public void playObjectSound(int selectedImageNo){
        // Stops any sound already playing so names do not overlap when objects are touched
        // quickly.
        mediaPlayer.StopMp();
        /*get the image index number and play the (.wav) sounds*/
        mediaPlayer.playSound(imageClassCollection.get(selectedImageNo).getImageSoundId());
    }
    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Silences sounds when the activity is no longer visible.
        mediaPlayer.StopMp();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so the click plays and a pending restart is cancelled.
        finishActivity();
    }

    /**
     * Relaunches this activity with its own intent to get a fresh random round, unless the user
     * has already exited.
     */
    public void restartActivity() {
        if (!homeButtonClicked) {
            mediaPlayer.StopMp();
            finish();
            Intent intent = getIntent();
            // NO_HISTORY keeps the relaunched instance out of the back stack once it is left;
            // NEW_TASK with CLEAR_TOP clears activities above an existing copy in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Applies the slide transition to the switch between the old and new round.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    public void finishActivity() {
        try {
            // Set first, so if the delayed restart still runs, restartActivity skips the relaunch.
            homeButtonClicked = true;
            mediaPlayer.StopMp();
            mediaPlayer.playSound(R.raw.click);
            finish();
        } catch (Exception ex) {
            // Any error while finishing is only logged, so the exit path never throws.
            Log.e("CRASH_CHECK", ex.toString());
        }
    }

}
