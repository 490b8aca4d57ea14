/*
 * Runs a color-matching drag game in which the player drags three color images from a top row onto
 * three octopuses whose tags hold the same color index. onCreate builds eight color entries, picks
 * three distinct indices, and shuffles them separately for the top and bottom rows. It then pops
 * the octopuses and the colors in one after another. MyClickListener starts a drag that carries
 * the touched view, and MyDragListener compares tags on drop, changes the octopus image for the
 * current round and counts matches. The static SET field and matchCount together drive three
 * rounds of three matches, after which particles play and the activity relaunches itself.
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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.pojo.ImageClassOctopus;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Acts as click listener for the exit button and, once the intro finishes, for the three
 * octopuses; the color row uses touch and drag listeners instead.
 */
public class ColorOctopusDragMatch extends Activity implements View.OnClickListener
{
    /**
     * Eight color entries in a fixed order. Every view tag and every value in num and numBottom is
     * an index into this list, so reordering addColorSet changes which drawables and sound a tag
     * maps to.
     */
    public ArrayList<ImageClassOctopus> ImageClassListColor;

    /**
     * Built once by createcolorSet; each entry gets seven drawables and one raw sound resource.
     */
    ImageClassOctopus color1, color2, color3, color4, color5, color6, color7, color8;

    public MyMediaPlayer mediaPlayer;

    /**
     * myImage1 to myImage3 are the draggable color views in color_rl; myImage4 to myImage6 are the
     * octopus drop targets.
     */
    public ImageView myImage1;
    public ImageView myImage2;
    public ImageView myImage3;
    public ImageView myImage4;
    public ImageView myImage5;
    public ImageView myImage6;
    int posOnRandomSelection;
    public static int SET1 = 1;
    public static int SET2 = 2;
    public static int SET3 = 3;
    public static int SET4 = 4;
    /**
     * Static, so it outlives an instance and keeps its last value across relaunches; onCreate
     * resets it to SET1 before the first setRandomAnimalImages call, which reads it and moves it
     * on.
     */
    public static int SET;
    private TranslateAnimation translate2;
    private Animation animation;
    private Animation animation21;
    private Animation animation22;
    private Animation animation23;
    private Animation anim;
    /**
     * numBottom and num hold the same three color indices in two independent shuffles: num orders
     * the top row and numBottom the octopuses, so matching partners usually sit at different
     * positions.
     */
    private int[] numBottom;
    private int[] num;
    private Integer randomCorrect1;
    private Integer randomCorrect2;
    private Integer randomCorrect3;
    /**
     * The dragged view, taken from the drag's local state; every onDrag call writes it, and the
     * posted removal runnable reads it when it runs.
     */
    public View view;
    /**
     * Correct drops so far; ACTION_DROP compares it against the round and finish thresholds before
     * incrementing it.
     */
    public int matchCount = 0;
    /**
     * With 3, a new round starts when matchCount is 2 or 5 before the increment; the finish value
     * 8 is reached on the ninth correct drop.
     */
    public int item_count = 3;
    public int item_count_complete = 8;
    /**
     * Octopus whose shake is running; the shared shake animation's end listener restarts the
     * rotate animation on this view.
     */
    private ImageView clickedOctopus;
    private ImageView dust;
    private String mLang;
    private boolean dragEnded = false;
    /**
     * Set by finishActivity so that a delayed restartActivity that is still pending does nothing
     * after the player has left.
     */
    private boolean homeButtonClicked = false;
    private LinearLayout color_rl;
    private ImageView btnExit;
    private ImageView btnHome;
    private Intent intent;

    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.octopus_color_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayer.playSound(R.raw.matchingpair);
        if (ImageClassListColor == null)
        {
            ImageClassListColor = new ArrayList<ImageClassOctopus>();
        }
        // Loaded once and reused for every octopus tap instead of loading a new animation per
        // click.
        anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
        anim.setDuration(320);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                startAnimation(getClickedOctopus());
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Order matters: the entries must exist before addColorSet lists them, and the list must
        // be full before setRandomNo takes its size for the index range.
        createcolorSet();
        addColorSet();
        homeButtonClicked = false;
        // generate random no to show the option
        setRandomNo();
        color_rl = (LinearLayout) findViewById(R.id.color_rl);
        myImage1 = (ImageView) findViewById(R.id.color1);
        myImage2 = (ImageView) findViewById(R.id.color2);
        myImage3 = (ImageView) findViewById(R.id.color3);
        myImage4 = (ImageView) findViewById(R.id.Octopus1);
        myImage5 = (ImageView) findViewById(R.id.Octopus2);
        myImage6 = (ImageView) findViewById(R.id.Octopus3);

        // set animation image views
        myImage1.setOnTouchListener(new MyClickListener());
        myImage2.setOnTouchListener(new MyClickListener());
        myImage3.setOnTouchListener(new MyClickListener());
        // Only the octopuses accept drops. Their listener returns true for every event, so each of
        // them keeps receiving events for the rest of the drag, ACTION_DRAG_ENDED included.
        myImage4.setOnDragListener(new MyDragListener());
        myImage5.setOnDragListener(new MyDragListener());
        myImage6.setOnDragListener(new MyDragListener());
        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
        // SET may still be SET4 from the previous game, so it is reset before
        // setRandomAnimalImages shows the first stage and advances it to SET2.
        SET = SET1;
        setRandomAnimalImages();
        setRandomAnimalBottomImages();
        // Both rows start hidden; startOctopusInitialAnimation reveals the octopuses one by one,
        // then the colors, and only after that wires the octopus clicks.
        setInvisibleOctopus();
        setInvisibleColors();
        startOctopusInitialAnimation(myImage4,
                myImage5, myImage6);
        setupAD();
    }

    /**
     * Hides the ad container when the stored buy choice is nonzero; with zero the container is
     * left as the layout declares it.
     */
    private void setupAD()
    {
        FrameLayout adContainerView = findViewById(R.id.adContainer);
        int r = SharedPreference.getBuyChoise(this);
        if (r != 0) {
            adContainerView.setVisibility(View.GONE);
        }
    }

    private void setInvisibleOctopus()
    {
        myImage4.setVisibility(View.INVISIBLE);
        myImage5.setVisibility(View.INVISIBLE);
        myImage6.setVisibility(View.INVISIBLE);
    }

    private void setInvisibleColors()
    {
        myImage1.setVisibility(View.INVISIBLE);
        myImage2.setVisibility(View.INVISIBLE);
        myImage3.setVisibility(View.INVISIBLE);
    }



    /**
     * Creates the eight entries, each from seven color-specific drawables and one raw sound. Their
     * position in the list, set by addColorSet, is what the game's tags refer to.
     */
    public void createcolorSet()
    {
        color1 = new ImageClassOctopus(R.drawable.ob1,
                R.drawable.ob2,
                R.drawable.ob3,
                R.drawable.ob4,
                R.drawable.ob5,
                R.drawable.ob6,
                R.drawable.ob7,
                R.raw.color_blue);

        color2 = new ImageClassOctopus(
                R.drawable.obr1,
                R.drawable.obr2,
                R.drawable.obr3,
                R.drawable.obr4,
                R.drawable.obr5,
                R.drawable.obr6,
                R.drawable.obr7,
                R.raw.color_brown);

        color3 = new ImageClassOctopus(
                R.drawable.og1,
                R.drawable.og2,
                R.drawable.og3,
                R.drawable.og4,
                R.drawable.og5,
                R.drawable.og6,
                R.drawable.og7,
                R.raw.color_green);

        color4 = new ImageClassOctopus(
                R.drawable.oo1,
                R.drawable.oo2,
                R.drawable.oo3,
                R.drawable.oo4,
                R.drawable.oo5,
                R.drawable.oo6,
                R.drawable.oo7,
                R.raw.color_orange);

        color5 = new ImageClassOctopus(
                R.drawable.op1,
                R.drawable.op2,
                R.drawable.op3,
                R.drawable.op4,
                R.drawable.op5,
                R.drawable.op6,
                R.drawable.op7,
                R.raw.color_purple);

        color6 = new ImageClassOctopus(
                R.drawable.opi1,
                R.drawable.opi2,
                R.drawable.opi3,
                R.drawable.opi4,
                R.drawable.opi5,
                R.drawable.opi6,
                R.drawable.opi7,
                R.raw.color_pink);

        color7 = new ImageClassOctopus(
                R.drawable.or1,
                R.drawable.or2,
                R.drawable.or3,
                R.drawable.or4,
                R.drawable.or5,
                R.drawable.or6,
                R.drawable.or7,
                R.raw.color_red);

        color8 = new ImageClassOctopus(
                R.drawable.oy1,
                R.drawable.oy2,
                R.drawable.oy3,
                R.drawable.oy4,
                R.drawable.oy5,
                R.drawable.oy6,
                R.drawable.oy7,
                R.raw.color_yellow);


    }

    /**
     * Marks the activity as left before finishing, so restartActivity's check skips a pending
     * relaunch. It stops any playing audio before the click sound.
     */
    public void finishActivity()
    {
        homeButtonClicked = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        ColorOctopusDragMatch.this.finish();
    }

    /**
     * Empties the list by removing every element it contains, so addColorSet can run again without
     * adding duplicates.
     */
    public void removeListItemABC()
    {
        ImageClassListColor.removeAll(ImageClassListColor);
    }

    /**
     * Clears the list and appends the entries in a fixed order, giving indices 0 to 7 for color1
     * to color8.
     */
    public void addColorSet()
    {
        // removelist item
        removeListItemABC();

        // add to color set
        ImageClassListColor.add(color1);
        ImageClassListColor.add(color2);
        ImageClassListColor.add(color3);
        ImageClassListColor.add(color4);
        ImageClassListColor.add(color5);
        ImageClassListColor.add(color6);
        ImageClassListColor.add(color7);
        ImageClassListColor.add(color8);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(ColorOctopusDragMatch.this);
    }


    @Override
    public void onClick(View v)
    {

        // Pulls focus onto the clicked view, then turns its touch-mode focusability off again.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        switch (v.getId())
        {
            // The exit waits for the bounce to finish before closing the activity; see
            // startButtonAnimation.
            case R.id.btnExit:
                startButtonAnimation(btnExit);
                break;
            // anim is shared by all three octopuses, so clickedOctopus records which view to
            // spin again when the shake ends.
            case R.id.Octopus1:
                setClickedOctopus(myImage4);
                mediaPlayer.playFishRandomSound();
                myImage4.startAnimation(anim);
                break;
            case R.id.Octopus2:
                setClickedOctopus(myImage5);
                mediaPlayer.playFishRandomSound();
                myImage5.startAnimation(anim);
                break;
            case R.id.Octopus3:
                setClickedOctopus(myImage6);
                mediaPlayer.playFishRandomSound();
                myImage6.startAnimation(anim);
                break;


        }

    }
    /**
     * Uses a local bounce animation, separate from the shared shake field. Its end calls
     * finishActivity, so the screen closes about 320 ms after the tap.
     */
    private void startButtonAnimation(final ImageView clickedButton)
    {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        anim.setDuration(320);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        clickedButton.startAnimation(anim);
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Stops audio whenever the screen is no longer visible, including after finish or a relaunch.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        mediaPlayer.StopMp();
    }

    /**
     * Read by the shake animation's end listener to pick which octopus starts rotating again.
     */
    public ImageView getClickedOctopus()
    {
        return clickedOctopus;
    }

    public void setClickedOctopus(ImageView clickedOctopus)
    {
        this.clickedOctopus = clickedOctopus;
    }


    /**
     * Starts a drag as soon as a color view is touched, without waiting for a long press.
     */
    private final class MyClickListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            int action = motionEvent.getAction();
            // The mask strips the pointer index bits. Events from a second finger, such as
            // ACTION_POINTER_DOWN, then fall to the default case and return false.
            int actionMask = action & MotionEvent.ACTION_MASK;
            final int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());

            switch (actionMask)
            {
                case MotionEvent.ACTION_DOWN:
                    // A drag starts only for pointer id 0. The clip carries the tag as text, but
                    // the drop check uses the view passed as local state, not the clip.
                    if (pointerId == 0)
                    {
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());

                        String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        ClipData data = new ClipData(view.getTag().toString(), mimeTypes, item);
                        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                        // The view itself is the local state; MyDragListener reads it back through
                        // getLocalState to compare tags and, on a match, to detach it.
                        view.startDrag(data, dragShadowBuilder, view, 0);

                        // Clears any pop-in animation still attached before hiding the original
                        // while its shadow is dragged. It reappears on ACTION_UP, on a wrong drop,
                        // or through visibleAllView when no target accepts the drop.
                        view.clearAnimation();

                        //set the image to be dragged to invisible
                        view.setVisibility(View.INVISIBLE);
                        // The tag is an Integer index into ImageClassListColor; the cast unboxes
                        // it to the list position whose color sound plays.
                        playObjectSound((Integer) view.getTag());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Restores the view if an ACTION_UP reaches this listener.
                    view.setVisibility(View.VISIBLE);
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Meaningful for ACTION_DRAG_ENDED, where getResult reports whether a drop target's listener
     * returned true. onDrag here always returns true, so this is true only when no listener
     * accepted the drop, for example a release away from the octopuses.
     */
    public boolean dropEventNotHandled(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }

    /**
     * Detaches v from its parent and does nothing for a null view or one without a parent. The
     * parent is cast to ViewGroup.
     */
    public static void removeFromParent(View v)
    {
        if (v != null)
        {
            ViewParent vp = v.getParent();
            if (vp != null)
            {
                ((ViewGroup) vp).removeView(v);
            }
        }
    }

    /**
     * Shows all three color views. Views already detached by a match are shown too, but they stay
     * off screen until setnewObjects adds them back.
     */
    public void visibleAllView() {
        myImage1.setVisibility(View.VISIBLE);
        myImage2.setVisibility(View.VISIBLE);
        myImage3.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the next round. It clears whatever color views remain in the row, re-adds all three
     * in order, swaps in the next stage images through setRandomAnimalImages and shows them.
     * Clearing first means no view still has a parent when addView receives it. The tags are
     * unchanged, so the same three colors come back.
     */
    public void setnewObjects() {
        color_rl.removeAllViews();
        color_rl.addView(myImage1);
        color_rl.addView(myImage2);
        color_rl.addView(myImage3);
        setRandomAnimalImages();
        visibleAllView();
    }

    /**
     * Two emitters share one anchor view, each with at most 80 particles that live 10 seconds and
     * are emitted at 20 per second. Each getRandomSpark call draws its own image, so the two
     * emitters may differ.
     */
    public void startOneEmitterParticle()
    {
        mediaPlayer.playSound(R.raw.game_end);
        new ParticleSystem(this, 80, getRandomSpark(), 10000)
                .setSpeedRange(1f, 2f)
                .setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
                .setRotationSpeed(544)
                .setAcceleration(0.00005f, 90)
                .emit(findViewById(R.id.emiter_top_right), 20);


        new ParticleSystem(this, 80, getRandomSpark(), 10000)
                .setSpeedRange(1f, 2f)
                .setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
                .setRotationSpeed(544)
                .setAcceleration(0.00005f, 90)
                .emit(findViewById(R.id.emiter_top_right), 20);
    }

    /**
     * getRandomInt(1, 13) includes both ends, so any of the 13 cases can be chosen.
     */
    private int getRandomSpark() {
        int randomNo = getRandomInt(1, 13);
        switch (randomNo)
        {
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
     * Inclusive on both ends: for min 1 and max 13, nextInt(13) yields 0 to 12, and adding 1 gives
     * 1 to 13. A new Random is created on each call.
     */
    public int getRandomInt(int min, int max)
    {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Collects distinct values by drawing again until the list holds size - 1 of them, keeping
     * draw order and skipping repeats. With size 8 and range 0 to 7, that gives seven different
     * indices, such as 5, 2, 7, 0, 6, 1, 3.
     */
    public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max)
    {
        ArrayList<Integer> numbers = new ArrayList<>();
        while (numbers.size() < size - 1)
        {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random))
            {
                numbers.add(random);
            }
        }
        return numbers;
    }

    /**
     * Fires a single burst of 20 spark particles, each living 600 ms, from the given octopus on a
     * correct drop.
     */
    public void startOneShotParticle(ImageView imageView)
    {
        new ParticleSystem(this, 100, R.drawable.spark, 600)
                .setSpeedRange(0.25f, 0.45f)
                .oneShot(imageView, 20);
    }

    // ***************************** This is the drag listner class   **************************//
    class MyDragListener implements View.OnDragListener
    {
        @Override
        public boolean onDrag(View v, DragEvent event)
        {

            // The local state is the color view that was passed to startDrag; it is stored in the
            // shared field so the posted removal can reach it.
            view = (View) event.getLocalState();

            int action = event.getAction();
            switch (action)
            {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    break;

                // Only a drop decides the outcome. Started, entered and location events are
                // ignored but still return true, so each octopus stays subscribed to the drag.
                case DragEvent.ACTION_DROP:
                    if (view != null)
                    {
                        if (v == findViewById(R.id.Octopus1) || v == findViewById(R.id.Octopus2) || v == findViewById(R.id.Octopus3))
                        {
                            // Tags on both sides are Integer color indices, so equals compares
                            // values; equal tags mean the color was dropped on its own octopus.
                            if (view.getTag().equals(v.getTag()))
                            {
                                mediaPlayer.playSound(R.raw.fishmatch);

                                // remove the dragged view from its parent
                                new Handler().post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Runs after this callback returns, so the view tree isn't
                                        // changed while the drop is being dispatched. The view
                                        // stays detached until setnewObjects re-adds it.
                                        removeFromParent(view);
                                    }
                                });

                                // SET is already one step ahead of the round being played, because
                                // setRandomAnimalImages advanced it when the colors appeared.
                                // Round one, with the top showing getOctopus2, has SET2, and the
                                // octopus turns to getOctopus3; round two turns it to getOctopus5,
                                // and round three to getOctopus7.
                                if (v == findViewById(R.id.Octopus1))
                                {
                                    if(SET == SET2)
                                    {
                                        myImage4.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus3());
                                    }
                                    else if(SET == SET3)
                                    {
                                        myImage4.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus5());
                                    }
                                    else if(SET == SET4)
                                    {
                                        myImage4.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus7());
                                    }



                                    startOneShotParticle(myImage4);

                                    // Only the last round sends the octopus away, 500 ms after its
                                    // image changes, so the spark burst and final image are seen
                                    // first.
                                    if(SET == SET4)
                                    {

                                        new Handler().postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                setOctopusMatchAnimation(myImage4);
                                            }
                                        }, 500);
                                    }

                                }
                                else if (v == findViewById(R.id.Octopus2))
                                {
                                    // Same stage mapping as the first octopus, applied to the
                                    // middle target.
                                    if(SET == SET2)
                                    {
                                        myImage5.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus3());
                                    }
                                    else if(SET == SET3)
                                    {
                                        myImage5.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus5());
                                    }
                                    else if(SET == SET4)
                                    {
                                        myImage5.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus7());
                                    }


                                    startOneShotParticle(myImage5);

                                    if(SET == SET4) {

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setOctopusMatchAnimation(myImage5);
                                            }
                                        }, 500);
                                    }
                                }
                                else if (v == findViewById(R.id.Octopus3))
                                {
                                    // Same stage mapping, applied to the third target.
                                    if(SET == SET2)
                                    {
                                        myImage6.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus3());
                                    }
                                    else if(SET == SET3)
                                    {
                                        myImage6.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus5());
                                    }
                                    else if(SET == SET4)
                                    {
                                        myImage6.setImageResource(ImageClassListColor.get((Integer) v.getTag()).getOctopus7());
                                    }


                                    startOneShotParticle(myImage6);

                                    if(SET == SET4) {

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setOctopusMatchAnimation(myImage6);
                                            }
                                        }, 500);
                                    }
                                }
                                mediaPlayer.playSound(R.raw.drag_right);
                                // set new 3 item and count
                                if (matchCount == item_count - 1 || matchCount == (((item_count) * 2) - 1))
                                {
                                    // Worked through: matchCount is read before the increment
                                    // below, so 2 means the third correct drop and 5 the sixth.
                                    // This runnable is posted after the removal runnable, so the
                                    // third view is detached before the row is rebuilt.
                                    new Handler().post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            setnewObjects();
                                        }
                                    });
                                }

                                // quiz finished: celebrate and restart the game
                                if (matchCount == item_count_complete)
                                {
                                    // matchCount 8 before the increment is the ninth drop, the
                                    // last of three rounds of three. The restart waits 2000 ms so
                                    // the particles are seen, and restartActivity skips it if the
                                    // player has already left.
                                    startOneEmitterParticle();

                                    new Handler().postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            restartActivity();
                                        }
                                    }, 2000);
                                }
                                // Incremented last, so the checks above always see the count from
                                // before this drop.
                                matchCount++;

                            } else
                            {
                                // Wrong color: the dragged view comes back into place and the
                                // count is left unchanged.
                                view.setVisibility(View.VISIBLE);
                                // error sound to be played
                                mediaPlayer.playSound(R.raw.drag_wrong);
                            }
                        }
                        else
                        {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // Every octopus listener receives ACTION_DRAG_ENDED, so visibleAllView can run
                    // three times for one failed drag; repeating it changes nothing.
                    if (dropEventNotHandled(event))
                    {
                        // make it visible, we have failed
                        visibleAllView();
                    }
                    break;

                default:
                    break;
            }
            return true;
        }
    }

    // show the color images for the current set and advance to the next set
    private void setRandomAnimalImages()
    {
        // Tags are set only in the SET1 branch, so later rounds reuse the same three colors in the
        // same slots and only change the images. A call while SET is SET4 changes nothing.
        if(SET == SET1)
        {
            System.out.println("SET1");
            myImage1.setTag(num[0]);
            myImage2.setTag(num[1]);
            myImage3.setTag(num[2]);
            myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus2());
            myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus2());
            myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus2());
            SET = SET2;
        }
        else if(SET == SET2)
        {
            System.out.println("SET2");
            myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus4());
            myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus4());
            myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus4());
            SET = SET3;
        }

        else if(SET == SET3)
        {
            System.out.println("SET3");
            myImage1.setImageResource(ImageClassListColor.get(num[0]).getOctopus6());
            myImage2.setImageResource(ImageClassListColor.get(num[1]).getOctopus6());
            myImage3.setImageResource(ImageClassListColor.get(num[2]).getOctopus6());
            SET = SET4;
        }



    }

    /**
     * The octopus tags and first-stage images are set once per game; later rounds change only
     * their images, and only on correct drops.
     */
    private void setRandomAnimalBottomImages()
    {


            myImage4.setTag(numBottom[0]);
            myImage5.setTag(numBottom[1]);
            myImage6.setTag(numBottom[2]);
            myImage4.setImageResource(ImageClassListColor.get(numBottom[0]).getOctopus1());
            myImage5.setImageResource(ImageClassListColor.get(numBottom[1]).getOctopus1());
            myImage6.setImageResource(ImageClassListColor.get(numBottom[2]).getOctopus1());

    }

    /**
     * Position is a list index taken from a view tag. Audio is stopped before the color sound
     * starts so it doesn't play over an earlier sound.
     */
    public void playObjectSound(int position)
    {
        mediaPlayer.StopMp();

        mediaPlayer.StopMp();
        mediaPlayer.playSound(ImageClassListColor.get(position).getOctopusColorSound());
    }

    public void playClickSound()
    {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Slides the octopus 1500 px to the left over 2000 ms. The animation keeps no end position, so
     * the view is hidden when it ends to stop it from snapping back. Clearing clickable stops a
     * tap from starting the shake during or after the slide.
     */
    public void setOctopusMatchAnimation(final ImageView imageView)
    {
        imageView.setClickable(false);
        translate2 = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -1500,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        translate2.setDuration(2000);

        translate2.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

                imageView.setClickable(false);
                imageView.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        imageView.startAnimation(translate2);
    }

    private void setRandomNo()
    {
        // The size comes from the filled list, so addColorSet must run first; with 8 entries, the
        // indices range from 0 to 7, and the first three drawn become the game's colors.
        int size = ImageClassListColor.size();
        int max = ImageClassListColor.size() - 1;
        int min = 0;
        ArrayList<Integer> numbers = getRandomNonRepeatingIntegers(size, min, max);

        randomCorrect1 = numbers.get(0);
        randomCorrect2 = numbers.get(1);
        randomCorrect3 = numbers.get(2);
        // shuffle the three chosen colors separately for the top and bottom rows
        List<Integer> list = new ArrayList<Integer>();


        list.add(randomCorrect1);
        list.add(randomCorrect2);
        list.add(randomCorrect3);

        // Both shuffles reorder the same list, so num and numBottom hold the same three values in
        // independent orders, for example num {7, 5, 2} and numBottom {2, 7, 5}.
        Collections.shuffle(list);
        num = new int[list.size()];
        for (int i = 0; i<list.size(); i++){
            num[i] = list.get(i);
        }
        Collections.shuffle(list);
        numBottom = new int[list.size()];
        for (int i = 0; i<list.size(); i++){
            numBottom[i] = list.get(i);
        }

    }


    /**
     * Pops the octopuses in one at a time. Each view becomes visible with a sound when its
     * animation starts, and the end of one animation starts the next. The end of the third enables
     * the octopus clicks and rotation, then runs the same sequence for the color row.
     */
    private void startOctopusInitialAnimation(final ImageView imageView1,
                                           final ImageView imageView2,
                                           final ImageView imageView3)
    {


        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);


        final Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.pop_out);

        imageView1.startAnimation(anim1);
        anim1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                imageView2.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        anim2.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                imageView3.startAnimation(anim3);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        anim3.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The octopus clicks are wired only now, so taps during the pop-in can't start the
                // shake.
                addListnerandAnimation();
                startShapeAnimation(myImage1, myImage2, myImage3);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    /**
     * Routes octopus taps to this activity's onClick, which also makes the views clickable, and
     * starts each octopus's rotate animation.
     */
    public void addListnerandAnimation()
    {
        myImage4.setOnClickListener(this);
        myImage5.setOnClickListener(this);
        myImage6.setOnClickListener(this);
        startAnimation(myImage4);
        startAnimation(myImage5);
        startAnimation(myImage6);
    }


    /**
     * Same chained pop-in as the octopuses, applied to the color views; nothing follows the third
     * animation.
     */
    public void startShapeAnimation(final ImageView imageView1,
                                    final ImageView imageView2,
                                    final ImageView imageView3)
    {
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);

        final Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        final Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.pop_out);

        imageView1.startAnimation(anim1);
        anim1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                imageView2.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        anim2.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                imageView3.startAnimation(anim3);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        anim3.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                imageView3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

    }

    /**
     * Loads a new rotate animation on each call, so every view gets its own instance; the field
     * keeps only the most recent one.
     */
    public void startAnimation(ImageView imageView)
    {
        animation21 = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageView.startAnimation(animation21);
        animation21.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    /**
     * Back goes through finishActivity, so the restart guard and the audio stop apply here too.
     */
    @Override
    public void onBackPressed()
    {
        finishActivity();
    }

    /**
     * Relaunches with the same intent as a new instance, where matchCount starts at 0 and onCreate
     * resets the static SET. Skipped when homeButtonClicked is set.
     */
    public void restartActivity()
    {
        if (!homeButtonClicked)
        {
            mediaPlayer.StopMp();
            finish();
            startActivity(getIntent());
        }
    }
}
