/*
 * Runs one picture quiz round: it loads the card set chosen by MyConstant.flashCardType into the
 * static imageClassList, takes the target index from the matching flash-card screen, and shows
 * that card among three other random cards in four tappable slots. onCreate fixes the order:
 * getList and setPostion fill the shared static state, the views are bound, setQuizImages lays out
 * the shuffled choices and records which slot holds the target, and playObjectSound speaks the
 * prompt. onClick compares the tapped slot with that recorded slot. On a match it plays a spin and
 * closes the screen; otherwise it shakes the card and repeats the prompt.
 */
package com.evlelor.colorskibiditoilet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCard;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardColor;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardShape;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Quiz extends Activity implements View.OnClickListener {

    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    /**
     * Both animations are reloaded on every tap in onClick, so each click gets fresh instances.
     */
    Animation clockWiseAnimation, shakeAnimation;
    /**
     * Type codes compared with MyConstant.flashCardType in setPostion and getList to pick the card
     * class.
     */
    public static final int TYPE_COLOR = 8;
    public static final int TYPE_SHAPE = 9;

    String str1, str2;
    /**
     * Index into imageClassList of the card the child must find; it is static so the static
     * getRandomNonRepeatingIntegers can skip it.
     */
    private static int flashCardPos;
    /**
     * Shared static list, reassigned by getList on every onCreate and read by every quiz step.
     */
    public static List<ImageClass> imageClassList;
    /**
     * imageClassList index shown in each slot; num[0] to num[3] map to imageView1 to imageView4.
     */
    int[] num;
    /**
     * Slot number 0 to 3 that holds the target, compared with the tapped view in onClick.
     */
    int posOnRandomSelection;
    TextView tvName;
    MyMediaPlayer mediaPlayer;
    /**
     * Posts the delayed name sound; onDestroy clears its pending callbacks.
     */
    final Handler handler = new Handler();
    Random random;

	/* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
	 */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and target index must be set before setQuizImages and playObjectSound read
        // them; neither needs the layout, so they run before setContentView.
        getList();
        setPostion();
        setContentView(R.layout.activity_quiz);
        // Created before playObjectSound at the end of onCreate, which uses it immediately.
        mediaPlayer = new MyMediaPlayer(Quiz.this);
        random = new Random();
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnClickListener(this);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnClickListener(this);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView3.setOnClickListener(this);
        imageView4 = (ImageView) findViewById(R.id.imageView4);
        imageView4.setOnClickListener(this);
        linearLayout1 = (LinearLayout) findViewById(R.id.imageViewLL1);
        linearLayout2 = (LinearLayout) findViewById(R.id.imageViewLL2);
        linearLayout3 = (LinearLayout) findViewById(R.id.imageViewLL3);
        linearLayout4 = (LinearLayout) findViewById(R.id.imageViewLL4);
        tvName = (TextView) findViewById(R.id.tvName);
        // Runs only after every view is bound, because it writes backgrounds, images and the
        // prompt into them.
        setQuizImages();

        playObjectSound(flashCardPos);


    }

    /**
     * Copies the target index from the screen matching the current type: color and shape cards
     * have their own pos, and every other type uses FlashCard.pos.
     */
    private void setPostion() {

        if (MyConstant.flashCardType == TYPE_COLOR)
            flashCardPos = FlashCardColor.pos;
        else if (MyConstant.flashCardType == TYPE_SHAPE)
            flashCardPos = FlashCardShape.pos;
        else
            flashCardPos = FlashCard.pos;
    }

    /**
     * Inclusive on both ends: nextInt(max - min + 1) yields 0 to max - min, then min shifts it, so
     * min 0 and max 9 give 0 to 9.
     */
    public static int getRandomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Collects size - 1 distinct values in [min, max], skipping flashCardPos, in the order drawn.
     * With size equal to the range length, as setQuizImages calls it, the loop ends only once
     * every index except the target has been picked; a 10-card list with target 4 yields the other
     * nine indices in random order. The range must hold enough values other than flashCardPos for
     * the count to be reached.
     */
    public static ArrayList<Integer> getRandomNonRepeatingIntegers(int size,
                                                                   int min, int max) {
        ArrayList<Integer> numbers = new ArrayList<Integer>();

        while (numbers.size() < size - 1) {
            int random = getRandomInt(min, max);
            // Duplicates and the target index are thrown away and redrawn rather than counted.
            if (!numbers.contains(random))
                if (random == flashCardPos) {
                } else
                    numbers.add(random);

        }

        return numbers;
    }

    private void setQuizImages() {
        // Needs at least four cards, since three distractors are read from the result; each call
        // draws a fresh random round.
        ArrayList<Integer> randomRanges = getRandomNonRepeatingIntegers(
                imageClassList.size(), 0, imageClassList.size() - 1);
        // collect the choices shown on screen
        List<Integer> list = new ArrayList<Integer>();
        // add 3 selected random image pos from list
        list.add(randomRanges.get(0));
        list.add(randomRanges.get(1));
        list.add(randomRanges.get(2));
        // add selected pos image
        list.add(flashCardPos);

        // Shuffle the order of the elements in the list
        Collections.shuffle(list);

        // create a new array
        num = new int[list.size()];
        // Example: distractors 7, 1, 9 plus target 4 might shuffle to [1, 4, 9, 7], so num holds
        // those indices and posOnRandomSelection becomes 1, making imageView2 the right answer.
        for (int i = 0; i < list.size(); i++) {

            num[i] = list.get(i);
            // remember where the correct answer landed
            if (num[i] == flashCardPos) {

                posOnRandomSelection = i;

            }
        }
        // Each slot's LinearLayout gets the card's background and its ImageView gets the card's
        // image, so num[i] drives slot i + 1.
        linearLayout1.setBackgroundResource(imageClassList.get(num[0])
                .getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[0]).getImageResourceId())
                .into(imageView1);
        linearLayout2.setBackgroundResource(imageClassList.get(num[1])
                .getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[1]).getImageResourceId())
                .into(imageView2);
        linearLayout3.setBackgroundResource(imageClassList.get(num[2])
                .getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[2]).getImageResourceId())
                .into(imageView3);
        linearLayout4.setBackgroundResource(imageClassList.get(num[3])
                .getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[3]).getImageResourceId())
                .into(imageView4);

        tvName.setTypeface(Typeface.createFromAsset(getApplicationContext()
                .getAssets(), "english.ttf"));
        // The prompt is the touch string followed by the target card's name, so it always names
        // the card recorded in posOnRandomSelection.
        tvName.setText(getResources().getString(R.string.touch) + " "
                + getResources().getString(imageClassList.get(flashCardPos).getImageName()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, not only in onCreate, so it also holds after returning to this
        // screen.
        RemoveBackButton.hideBackButtonBar(this);
    }

	/* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    // When image Click or Touch

    @Override
    public void onClick(View v) {

        // Briefly making the view focusable in touch mode lets it take focus from whatever held
        // it. Turning the mode off again keeps later taps acting as plain clicks.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        click();

        // clockwise animation for a correct answer, shake for a wrong one
        clockWiseAnimation = AnimationUtils.loadAnimation(this,
                R.anim.clockwisefast);
        // Only the clockwise animation gets an end listener below, so only a correct answer leads
        // to closing the screen.
        shakeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.shake1);
        // Animation End Listener
        clockWiseAnimation
                .setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs after the correct-answer spin completes; the shake has no listener,
                        // so a wrong tap leaves the round open for another try.
                        finish();
                        overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_right);
                    }
                });
        // Each case checks whether the tapped slot's index matches posOnRandomSelection; any other
        // id gets only the click sound.
        switch (v.getId()) {
            case R.id.imageView1:

                if (posOnRandomSelection == 0) {
                    // play correct sound
                    correct();
                    imageView1.startAnimation(clockWiseAnimation);

                } else {
                    // play Incorrect sound
                    incorrect();
                    imageView1.startAnimation(shakeAnimation);

                }

                break;
            case R.id.imageView2:

                if (posOnRandomSelection == 1) {
                    // play correct sound
                    correct();
                    imageView2.startAnimation(clockWiseAnimation);

                } else {
                    // play Incorrect sound
                    incorrect();
                    imageView2.startAnimation(shakeAnimation);

                }

                break;
            case R.id.imageView3:

                if (posOnRandomSelection == 2) {
                    // play correct sound
                    correct();
                    imageView3.startAnimation(clockWiseAnimation);

                } else {
                    // play Incorrect sound
                    incorrect();
                    imageView3.startAnimation(shakeAnimation);

                }

                break;
            case R.id.imageView4:

                if (posOnRandomSelection == 3) {
                    // play correct sound
                    correct();
                    imageView4.startAnimation(clockWiseAnimation);

                } else {
                    // play Incorrect sound
                    incorrect();
                    imageView4.startAnimation(shakeAnimation);

                }

                break;
        }
    }

    /**
     * Passing the list itself to removeAll drops every element, leaving the shared list empty
     * rather than null.
     */
    public void removeListItem() {
        imageClassList.removeAll(imageClassList);
    }

    /**
     * Each branch builds the card source for the current type, keeps its list as imageClassList,
     * then creates and adds that type's set. The reference is taken before the add calls, so the
     * cards reach the quiz only if the add call fills that same list object. A type matching no
     * branch leaves imageClassList as it was.
     */
    private void getList() {

        if (MyConstant.flashCardType == FlashCard.TYPE_BLACK) {

            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createBlackSet();// created List blackList
            flashcardObj.addBlackSet();// added to main list .. i.e
            // imageClassList

        } else if (MyConstant.flashCardType == FlashCard.TYPE_YELLOW) {

            // Added data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createYellowSet();// created List yellowSet
            flashcardObj.addYellowSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_GREEN) {

            // Added data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createGreenSet();// created List greenSet
            flashcardObj.addGreenSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_RED) {

            // Added data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createRedSet();// created List RedSet
            flashcardObj.addRedSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_BLUE) {
            // Added Blue data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createBlueSet();// created List BlueSet
            flashcardObj.addBlueSet();// added to main list .. i.e
            // imageClassList
        }else if (MyConstant.flashCardType == FlashCard.TYPE_ORANGE) {
            // Added Orange data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createOrangeSet();// created List OrangeSet
            flashcardObj.addOrangeSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_PINK) {
            // Added Pink data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createPinkSet();// created List PinkSet
            flashcardObj.addPinkSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_WHITE) {
            // Added White data to main list
            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createWhiteSet();// created List WhiteSet
            flashcardObj.addWhiteSet();// added to main list .. i.e
            // imageClassList
        } else if (MyConstant.flashCardType == FlashCard.TYPE_BROWN) {

            FlashCard flashcardObj = new FlashCard();
            imageClassList = flashcardObj.getimageClassList();
            flashcardObj.createBrownSet();// created List BrownSet
            flashcardObj.addBrownSet();// added to main list .. i.e
            // imageClassList

        }
         else if (MyConstant.flashCardType == TYPE_COLOR) {

        // Color and shape types use their own card classes, whose pos fields setPostion reads to
        // find the target.
        FlashCardColor flashcardObj = new FlashCardColor();
        imageClassList = flashcardObj.getimageClassList();
        flashcardObj.createColorSet();// created List ColorSet
        flashcardObj.addColorSet();// added to main list .. i.e
        // imageClassList

         }

       else if (MyConstant.flashCardType == TYPE_SHAPE) {

        FlashCardShape flashcardObj = new FlashCardShape();
        imageClassList = flashcardObj.getimageClassList();
        flashcardObj.createShapeSet();// created List ShapeSet
        flashcardObj.addShapeSet();// added to main list .. i.e
        // imageClassList
    }
    }


    /**
     * Stops any current sound, then speaks the prompt only for cards flagged as having a name
     * sound; other cards stay silent.
     */
    public void playObjectSound(int pos) {

        mediaPlayer.StopMp();

        if ((imageClassList.get(pos)).isImageNameSoundIDFlag()) {
            speakWordsTouch(pos);
        }
    }


    private void speakWordsTouch(final int position) {

        mediaPlayer.StopMp();

        // getIdentifier returns 0 when no raw resource named touch exists; in that case the
        // lead-in word is skipped but the name still plays.
        int soundID1 = getBaseContext().getResources().getIdentifier("touch",
                "raw", getBaseContext().getPackageName());

        if (soundID1 != 0) {
            mediaPlayer.StopMp();
            mediaPlayer.playSound(soundID1);
        }

        // The name waits 500 ms so it follows the touch word, and it stops whatever is playing
        // first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mediaPlayer.StopMp();
                mediaPlayer.playSound(imageClassList.get(position)
                        .getImageNameSoundID());
            }
        }, 500);
    }

    public void click() {

        mediaPlayer.playSound(R.raw.click);
    }

    public void correct() {

        mediaPlayer.playSound(R.raw.yupi);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending name sound so it cannot fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.StopMp();
    }

    public void incorrect() {

        // Repeats the prompt first, which stops playback and schedules the name 500 ms later, then
        // plays the wrong-answer sound at once.
        playObjectSound(flashCardPos);

        mediaPlayer.playSound(R.raw.wrong);
    }

}
