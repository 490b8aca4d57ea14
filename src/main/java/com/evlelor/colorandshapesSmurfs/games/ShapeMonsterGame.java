/*
 * Runs a repeating shape-matching game: three shapes pop in one at a time, a monster showing one
 * of them jumps in, and the matching shape's word is spoken. onCreate builds the ten shape entries
 * and calls setGameScreen. After 200 ms that starts startShapeAnimation, which chains into
 * startMonsterAnimation, and only the end of that chain makes the shapes clickable. A correct tap
 * in checkCorrectShape starts the monster's rotate animation, whose end listener from initialize
 * calls setGameScreen again after 500 ms. Rounds continue until the exit button or back press
 * calls finishActivity. Shape tags and randomCorrect are indices into the shared ImageClassShape
 * list.
 */
package com.evlelor.colorandshapesSmurfs.games;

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

import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClassShape;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Random;

public class ShapeMonsterGame extends  Activity implements View.OnClickListener
{
    /**
     * Shape entries in the order addShapes adds them, so index 0 is Shape1 and index 9 is Shape10;
     * view tags and randomCorrect hold indices into this list.
     */
    public ArrayList<ImageClassShape> ImageClassShape;
    /**
     * Player for effects such as pops, appear sounds, clicks and applause, kept apart from
     * myMediaPlayer so those sounds and the spoken words are handled by separate players.
     */
    public  MyMediaPlayer mediaPlayer;
    /**
     * Player for the touch cue and the spoken shape word in speakWords, and for playClickSound;
     * onStop stops it along with mediaPlayer.
     */
    public  MyMediaPlayer myMediaPlayer;
    private				Animation			animation,anim,animRotate,animRotateclick;
    /**
     * Shared handler for the intro delay, the round restart and shape hiding; finishActivity
     * clears its queue so none of these runs after the activity ends.
     */
    public 				Handler				mHandler;
    /**
     * List index of the shape the monster shows this round, always one of the first three random
     * indices, so it is always on screen as one of the three shapes.
     */
    public Integer randomCorrect;
    private Intent intent;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shape_monster_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setMediaPlyer();
        getLayoutIds();
        initialize();
        createShapeSet();
        addShapes();
        setGameScreen();
        setupAD();
    }

    private void setupAD() {
        FrameLayout frameLayout =  findViewById(R.id.adContainer);
        // Any nonzero stored purchase choice hides the ad container; zero leaves it as the layout
        // sets it.
        if(SharedPreference.getBuyChoise(ShapeMonsterGame.this)!= 0) frameLayout.setVisibility(View.GONE);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so it applies again when the activity
        // comes back from the background.
        RemoveBackButton.hideBackButtonBar(this);
    }
    /**
     * Starts one round: new random shapes, a new target and the intro animation. Shapes are made
     * non-clickable first, so no tap can be scored before startMonsterAnimation finishes and
     * enables them again.
     */
    public void setGameScreen()
    {
        setInvisibleTopMonster();
        mediaPlayer.playSound(R.raw.random_squeaky_pop);
        randomNumbersArrayForShapes = getRandomNonRepeatingIntegers(ImageClassShape.size(), 0, ImageClassShape.size() - 1);
        setRandomShapes(randomNumbersArrayForShapes);
        setCorrectShapeId();
        setMonsterCorrecIDShape(randomCorrect);
        setNonClickableShapes();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                startShapeAnimation(shape1, shape2, shape3);
            }
        }, 200);

    }
    private void setInvisibleTopMonster()
    {
        monster_top.setVisibility(View.INVISIBLE);
    }
    public void setVisibleTopMonster()
    {
        monster_top.setVisibility(View.VISIBLE);
    }
    public void setClickableShapes()
    {
        shape1.setClickable(true);
        shape2.setClickable(true);
        shape3.setClickable(true);
    }
    public void finishActivity()
    {
        mediaPlayer.StopMp();
        // Drops pending delayed work on mHandler, such as the 500 ms round restart, so
        // setGameScreen cannot run on a finishing activity.
        mHandler.removeCallbacksAndMessages(null);
        ShapeMonsterGame.this.finish();
    }

    public void speakWords(final String spokenWord)
    {

        // getIdentifier returns 0 when no raw resource has that name, which is why each sound is
        // only played after a nonzero check.
        int audioTouch = ShapeMonsterGame.this.getBaseContext().getResources().getIdentifier("touch", "raw", ShapeMonsterGame.this.getBaseContext().getPackageName());
        if (audioTouch != 0)
            myMediaPlayer.playSound(audioTouch);

        // The word is looked up as a raw resource named by the lowercase word, so a word like
        // "Star" needs a raw file named star, or nothing is spoken.
        final int audioWord = ShapeMonsterGame.this.getBaseContext().getResources().getIdentifier(spokenWord.toLowerCase(), "raw", ShapeMonsterGame.this.getBaseContext().getPackageName());

        // The 400 ms delay lets the touch cue play before the word.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (audioWord != 0)
                    myMediaPlayer.playSound(audioWord);
            }
        }, 400);
    }

    private void setNonClickableShapes()
    {
        shape1.setClickable(false);
        shape2.setClickable(false);
        shape3.setClickable(false);

    }
    private void setMediaPlyer()
    {
        mediaPlayer= new MyMediaPlayer(ShapeMonsterGame.this);
    }
    private void setMonsterCorrecIDShape (Integer correcID)
    {
        System.err.println("monster::"+correcID+"---" );
        monster_top.setImageResource(ImageClassShape.get(correcID).getImageShapeObjectId());
    }
    private void setCorrectShapeId()
    {
        // Picks which of the three shown shapes is the target. For example, a 1 makes the target
        // the index tagged on shape2.
        int randomPosition = getRandomInt(0, 2);
        if (randomPosition == 0)
            randomCorrect = randomNumbersArrayForShapes.get(0);
        else if (randomPosition == 1)
            randomCorrect = randomNumbersArrayForShapes.get(1);
        else if (randomPosition == 2)
            randomCorrect = randomNumbersArrayForShapes.get(2);

    }
    private void setRandomShapes(ArrayList<Integer> randomNumbersArray)
    {
        // Each view's tag holds its list index; onClick reads it back and passes it to
        // checkCorrectShape.
        shape1.setTag(randomNumbersArray.get(0));
        shape2.setTag(randomNumbersArray.get(1));
        shape3.setTag(randomNumbersArray.get(2));
        shape1.setImageResource(ImageClassShape.get(randomNumbersArray.get(0)).getImageShapeId());
        shape2.setImageResource(ImageClassShape.get(randomNumbersArray.get(1)).getImageShapeId());
        shape3.setImageResource(ImageClassShape.get(randomNumbersArray.get(2)).getImageShapeId());
    }

    /**
     * Draws distinct values from min..max by retrying on repeats until it holds size - 1 of them.
     * With size 10, min 0 and max 9, it returns nine distinct indices. setRandomShapes reads only
     * the first three, so the list needs at least four shapes. The range must also hold at least
     * size - 1 values, or the loop never ends.
     */
    public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max)
    {
        ArrayList<Integer> numbers = new ArrayList<Integer>();

        while (numbers.size() < (size - 1))
        {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }

        return numbers;
    }

    public int getRandomInt(int min, int max)
    {
        // Both ends are inclusive. For min 0 and max 2, range is 3, and nextInt(3) + 0 gives 0, 1
        // or 2.
        int range = (max - min) + 1;
        return new Random().nextInt(range) + min;
    }


    private 				ImageView						btnHome;
    public 				ImageView						monster_top;
    private					ImageView						btnExit;
    public				 	ImageView						shape1,shape2,shape3;
    private                 ArrayList<Integer>              randomNumbersArrayForShapes;

    private ImageClassShape Shape1,Shape2,Shape3,Shape4,Shape5,Shape6,
            Shape7,Shape8,Shape9,Shape10;
    public static final int TYPE_TRIANGLE	= 2;
    public static final int TYPE_CIRCLE	= 1;
    public static final int TYPE_RECTANGLE	= 3;
    public static final int TYPE_HEART = 4;
    public static final int TYPE_DIAMOND =5;
    public static final int TYPE_HEXAGON =6;
    public static final int TYPE_PENTAGON =7;
    public static final int TYPE_OVAL =8;
    public static final int TYPE_SQUARE =9;
    public static final int TYPE_STAR =10;


    private void initialize()
    {
        animRotateclick = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
        myMediaPlayer= new MyMediaPlayer(this);
        // Creates the list only when absent, so entries already present are not lost here;
        // addShapes clears it before filling.
        if(ImageClassShape== null) ImageClassShape = new ArrayList<>();
        mHandler = new Handler();
        anim = AnimationUtils.loadAnimation(this, R.anim.shake1);
        // The wrong-tap shake is loaded once and reused for every wrong tap, at a fixed 320 ms.
        anim.setDuration(320);

        // This rotation plays only after a correct tap, through setMonsterHappy. Its end is what
        // moves the game on to the next round.
        animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_monster);
        animRotate.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        setGameScreen();
                    }

                }, 500);
            }
        });
    }

    public void onBackPressed()
    {
        finishActivity();
    }

    public void onPause()
    {
        super.onPause();
    }
    @Override
    public void onStop()
    {
        super.onStop();
        mediaPlayer.StopMp();
        myMediaPlayer.StopMp();
    }

    public void removeListItem()
    {
        // Removing every element of a list from itself empties it. addShapes relies on this, so
        // the ten shapes are not added a second time.
        ImageClassShape.removeAll(ImageClassShape);
    }
    public void startShapeAnimation(final ImageView shape11, final ImageView shape22, final ImageView shape33)
    {
        // Hidden first so each shape appears only when its own pop animation starts, making them
        // show up one after another.
        shape11.setVisibility(View.INVISIBLE);
        shape22.setVisibility(View.INVISIBLE);
        shape33.setVisibility(View.INVISIBLE);

        // load the animation
        final Animation animShape1 = AnimationUtils.loadAnimation(this,
                R.anim.pop_out);

        final Animation animShape2 = AnimationUtils.loadAnimation(this,
                R.anim.pop_out);

        final Animation animShape3 = AnimationUtils.loadAnimation(this,
                R.anim.pop_out);

        // shapes pop in one after another, then the monster jumps in
        shape11.startAnimation(animShape1);

        // Each listener shows its shape and plays the appear sound at the start. At the end, it
        // starts the next shape's animation; the third one starts the monster jump.
        animShape1.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                shape11.setVisibility(View.VISIBLE);

            }

            public void onAnimationEnd(Animation animation) {
                shape22.startAnimation(animShape2);

            }
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animShape2.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                shape22.setVisibility(View.VISIBLE);

            }

            public void onAnimationEnd(Animation animation) {
                shape33.startAnimation(animShape3);

            }
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animShape3.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
                mediaPlayer.playSound(R.raw.appear);
                shape33.setVisibility(View.VISIBLE);

            }

            public void onAnimationEnd(Animation animation) {
                startMonsterAnimation(monster_top);

            }
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void getLayoutIds()
    {
        monster_top=(ImageView) this.findViewById(R.id.monster_top);
        shape1= (ImageView) this.findViewById(R.id.shape1);
        shape2= (ImageView) this.findViewById(R.id.shape2);
        shape3= (ImageView) this.findViewById(R.id.shape3);

        shape1.setOnClickListener(this);
        shape2.setOnClickListener(this);
        shape3.setOnClickListener(this);
        monster_top.setOnClickListener(this);
        btnExit= (ImageView) this.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
    }

    public void startMonsterAnimation(final ImageView monster)
    {
        mediaPlayer.playSound(R.raw.appear3);
        // A fresh jump animation is loaded each round and kept in the field, which the monster tap
        // handler checks so a tap cannot cut the jump short.
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);
        monster.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

                setVisibleTopMonster();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

                // Shapes become clickable only after the jump ends, at the same moment the target
                // word is spoken.
                setClickableShapes();
                speakWords(ImageClassShape.get(randomCorrect).getShapeSoundId());
            }
        });
    }
    public void createShapeSet()
    {
        // Each entry takes three drawable ids, a lowercase word and one of the TYPE_ constants.
        // The order here sets the list indices used by tags and randomCorrect once addShapes runs.
        Shape1=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu8,com.onesignal.R.drawable.notification_template_icon_low_bg
                ,androidx.core.R.drawable.notification_tile_bg,"triangle",ShapeMonsterGame.TYPE_TRIANGLE);

        Shape2=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.splash_yellow,com.example.multiads.R.drawable.mtrl_switch_thumb_pressed_unchecked
                ,com.example.multiads.R.drawable.mtrl_switch_thumb_unchecked,"circle",ShapeMonsterGame.TYPE_CIRCLE);

        Shape3=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.ssmall_dot,com.example.multiads.R.drawable.mtrl_switch_thumb_unchecked_checked
                ,com.example.multiads.R.drawable.mtrl_switch_thumb_unchecked_pressed,"diamond",ShapeMonsterGame.TYPE_DIAMOND);

        Shape4=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.star, com.example.multiads.R.drawable.mtrl_switch_track
                ,com.example.multiads.R.drawable.mtrl_switch_track_decoration,"heart",ShapeMonsterGame.TYPE_HEART);

        Shape5=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu1,com.onesignal.R.drawable.notification_bg
                ,com.onesignal.R.drawable.notification_bg_low,"hexagon",ShapeMonsterGame.TYPE_HEXAGON);

        Shape6=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu2,com.example.multiads.R.drawable.mtrl_tabs_default_indicator
                , com.evlelor.colorskibiditoilet.R.drawable.mute,"oval",ShapeMonsterGame.TYPE_OVAL);

        Shape7=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu3,com.example.multiads.R.drawable.navigation_empty_icon
                ,androidx.core.R.drawable.notification_action_background,"pentagon", ShapeMonsterGame.TYPE_PENTAGON);

        Shape8=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu4,androidx.core.R.drawable.notification_bg_low_normal
                ,androidx.core.R.drawable.notification_bg_low_pressed,"rectangle",ShapeMonsterGame.TYPE_RECTANGLE);

        Shape9=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu6, androidx.core.R.drawable.notification_bg_normal,
                androidx.core.R.drawable.notification_bg_normal_pressed,"square",ShapeMonsterGame.TYPE_SQUARE);

        Shape10=new ImageClassShape(com.evlelor.colorskibiditoilet.R.drawable.submenu7,com.onesignal.R.drawable.notification_icon_background
                ,com.onesignal.R.drawable.notification_template_icon_bg,"star",ShapeMonsterGame.TYPE_STAR);

    }

    public void addShapes()
    {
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

    private void setTagOnShapes()
    {


    }

    public void playClickSound()
    {
        myMediaPlayer.StopMp();
        myMediaPlayer.playSound(R.raw.click);
    }
    public void onClick(View v) {
        // Briefly makes the tapped view focusable in touch mode so it can take focus, then turns
        // that off again so later taps are not spent on focusing.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        mediaPlayer.playClickSound();
        switch (v.getId())
        {

            case R.id.btnExit:
                startButtonAnimation(btnExit);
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

            case R.id.monster_top:

                // The jump's and the celebration spin's ends move the game on, so a tap must not cut them short.
                Animation running = monster_top.getAnimation();
                if (running != null && running != animRotateclick && !running.hasEnded())
                    break;
                monster_top.startAnimation(animRotateclick);
                mediaPlayer.playMonsterRandomSound();

                break;
        }
    }
    private void startButtonAnimation(final ImageView btn_pressed)
    {
        final Animation clickAnim=AnimationUtils.loadAnimation(this, R.anim.bounce);
        clickAnim.setDuration(320);
        clickAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                finishActivity();
            }
        });

        // The activity finishes only when the bounce ends, so the exit press is seen before the
        // screen closes.
        btn_pressed.startAnimation(clickAnim);
    }
    private void setMonsterHappy()
    {
        // Switches the monster to the target entry's completed image before the rotation whose end
        // starts the next round.
        monster_top.setImageResource(ImageClassShape.get(randomCorrect).getImageShapeObjectCompleteId());
        monster_top.startAnimation(animRotate);

    }
    private void startOneShotParticle(ImageView objectImage)
    {
        // Leonids system with at most 100 particles, each living 600 ms; oneShot then emits 20 of
        // them once from the tapped shape.
        ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.white_moon,600);
        ps.setSpeedRange(0.25f, 0.45f);
        ps.oneShot(objectImage, 20);
    }
    private void checkCorrectShape(Integer tappedTag,ImageView tappedShape)
    {
        if (tappedTag==randomCorrect)
        {
            mediaPlayer.playSound(R.raw.yupi);
            startOneShotParticle(tappedShape);
            // All three shapes are locked before the rotation starts, so no second tap can be
            // scored while the next round is pending.
            shape1.setClickable(false);
            shape2.setClickable(false);
            shape3.setClickable(false);
            setMonsterHappy();
            mediaPlayer.speakApplause();
            // The shapes are hidden 200 ms after a correct tap, well before the rotation ends and
            // setGameScreen brings in new ones.
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run() {

                    shape1.setVisibility(View.INVISIBLE);
                    shape2.setVisibility(View.INVISIBLE);
                    shape3.setVisibility(View.INVISIBLE);
                }
            }, 200);
        }
        else
        {
            mediaPlayer.playSound(R.raw.wrong);
            // A wrong tap only plays a sound and shakes that shape; the shapes stay clickable, so
            // the child can try again in the same round.
            tappedShape.startAnimation(anim);

        }
    }
}
