/*
 * Runs a four-choice picture quiz for one flash card. It loads the card set chosen by
 * MyConstant.flashCardType into the shared static imageClassList and takes the current card's
 * index from the matching flash card class. That card is then shown among three other randomly
 * picked cards in shuffled slots. The prompt, the "touch" string plus the card's name, is
 * displayed and, when the card has a name sound, spoken. A tap on the slot holding the current
 * card plays a cheer and spins the image, and the activity closes when the spin ends; a wrong tap
 * shakes the image and replays the prompt with a wrong-answer sound.
 */
package com.evlelor.colorandshapesSmurfs;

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
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCardColor;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCardShape;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Quiz extends Activity implements View.OnClickListener {

    private ImageView imageView1, imageView2, imageView3, imageView4;

    /**
     * Static and public, so the loaded set outlives this activity and can be read as
     * Quiz.imageClassList elsewhere; getList replaces it on each onCreate when the type code
     * matches a branch.
     */
    public static List<ImageClass> imageClassList = null;

    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4;

    TextView tvName;

    Random random;

    /**
     * Index of the current card in imageClassList; it is static because the static
     * getRandomNonRepeatingIntegers must skip it.
     */
    private static int flashCardPos;
    /**
     * Type codes compared against MyConstant.flashCardType; the single-color set codes come from
     * FlashCard instead.
     */
    public static final int TYPE_COLOR = 8, TYPE_SHAPE =9;
    MyMediaPlayer mediaPlayer;
    final Handler handler = new Handler();
    String str1, str2;
    Animation clockWiseAnimation, shakeAnimation;
    /**
     * Card indexes shown in the four slots, in slot order after shuffling.
     */
    int[] num;

    /**
     * Slot (0 to 3) holding the current card; onClick treats a tap as correct only on this slot.
     */
    int posOnRandomSelection;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list must be loaded before setPostion and setQuizImages, which index into it.
        getList();

        setPostion();

        setContentView(R.layout.activity_quiz);

        mediaPlayer = new MyMediaPlayer(this);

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

        setQuizImages();

        playObjectSound(flashCardPos);
    }

    /**
     * Type codes 8 and 9 take the index from FlashCardColor and FlashCardShape; every other code,
     * including all single-color sets, falls back to FlashCard.pos.
     */
    private void setPostion() {

        if (MyConstant.flashCardType == TYPE_COLOR) {

            flashCardPos = FlashCardColor.pos;

        } else if (MyConstant.flashCardType == TYPE_SHAPE) {

            flashCardPos = FlashCardShape.pos;

        } else {

            flashCardPos = FlashCard.pos;
        }

    }

    /**
     * Both bounds are inclusive: min 0 and max 4 give nextInt(5) plus 0, so a value from 0 to 4.
     */
    public static int getRandomInt(int min, int max) {
        Random random = new Random();

        return random.nextInt((max - min) + 1) + min;
    }

    // Picks size - 1 distinct positions in [min, max], never the current card's position
    public static ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
        ArrayList<Integer> numbers = new ArrayList<Integer>();

        // With range 0 to size - 1 and size equal to the list size, the loop ends only after
        // drawing every index except flashCardPos, so the result is a random ordering of all the
        // other cards; for 5 cards and flashCardPos 2 it could return [4, 0, 3, 1].
        while (numbers.size() < size - 1) {
            int random = getRandomInt(min, max);

            if (!numbers.contains(random)&& (random!=flashCardPos)) {
                numbers.add(random);
            }
        }

        return numbers;
    }

    private void setQuizImages() {

        // The first three of these indexes become the wrong choices, so the set needs at least
        // four cards for the gets below.
        ArrayList<Integer> randomRanges = getRandomNonRepeatingIntegers(imageClassList.size(), 0, imageClassList.size() - 1);

        ArrayList<Integer> list = new ArrayList<Integer>();

        list.add(randomRanges.get(0));
        list.add(randomRanges.get(1));
        list.add(randomRanges.get(2));
        list.add(flashCardPos);

        // Shuffling puts the current card in a random slot rather than always the last one.
        Collections.shuffle(list);

        num = new int[list.size()];

        for (int index = 0; index < list.size(); index++) {

            num[index] = list.get(index);

            // Exactly one slot matches, because the three other indexes all differ from
            // flashCardPos.
            if (num[index] == flashCardPos) {

                posOnRandomSelection = index;
            }

        }



        // Slot n gets card num[n]: its background resource goes on the layout and its image is
        // loaded into the ImageView.
        linearLayout1.setBackgroundResource(imageClassList.get(num[0])
                .getImageBackgroundColor());

        Glide.with(Quiz.this).load(imageClassList
                .get(num[0]).getImageResourceId()).into(imageView1);


        linearLayout2.setBackgroundResource(imageClassList.get(num[1])
                .getImageBackgroundColor());

        Glide.with(Quiz.this).load(imageClassList
                .get(num[1]).getImageResourceId()).into(imageView2);

        linearLayout3.setBackgroundResource(imageClassList.get(num[2])
                .getImageBackgroundColor());

        Glide.with(Quiz.this).load(imageClassList
                .get(num[2]).getImageResourceId()).into(imageView3);


        linearLayout4.setBackgroundResource(imageClassList.get(num[3])
                .getImageBackgroundColor());

        Glide.with(Quiz.this).load(imageClassList
                .get(num[3]).getImageResourceId()).into(imageView4);


        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "english.ttf");
        tvName.setTypeface(typeface);
        // Prompt text is the touch string, a space, then the current card's name string.
        tvName.setText(getResources().getString(R.string.touch) + " " + getResources().getString(imageClassList
                .get(flashCardPos).getImageName()));

    }


    @Override
    public void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onClick(final View v) {

        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        // The click sound plays before the correct or wrong feedback.
        click();

        // Both animations are reloaded on each tap, and only the spin gets the listener below, so
        // only a correct tap closes the activity.
        clockWiseAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwisefast);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake1);

        clockWiseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Closing here returns to the previous screen once the spin ends, with a slide-out
                // transition.
                Quiz.this.finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        /**
         * Finding which View was clicked!
         *
         */

        switch (v.getId()) {

            case R.id.imageView1:

                // With num [3, 0, 2, 1] and flashCardPos 2, posOnRandomSelection is 2, so only
                // imageView3 counts as correct and this branch shakes imageView1.
                if (posOnRandomSelection == 0) {

                    correct();
                    imageView1.startAnimation(clockWiseAnimation);

                } else {

                    incorrect();
                    imageView1.startAnimation(shakeAnimation);

                }
                break;

            case R.id.imageView2:

                if (posOnRandomSelection == 1) {

                    correct();
                    imageView2.startAnimation(clockWiseAnimation);
                } else {

                    incorrect();
                    imageView2.startAnimation(shakeAnimation);


                }
                break;

            case R.id.imageView3:

                if (posOnRandomSelection == 2) {

                    correct();
                    imageView3.startAnimation(clockWiseAnimation);
                } else {

                    incorrect();
                    imageView3.startAnimation(shakeAnimation);


                }
                break;

            case R.id.imageView4:

                if (posOnRandomSelection == 3) {

                    correct();
                    imageView4.startAnimation(clockWiseAnimation);
                } else {

                    incorrect();
                    imageView4.startAnimation(shakeAnimation);

                }
                break;


        }

    }


    public void removeListItem() {

        // Empties the shared list in place, so every holder of this same list object sees it
        // empty.
        imageClassList.removeAll(imageClassList);

    }

    private void getList() {
        // Each flashCardType code picks a set. An unmatched code leaves imageClassList as it
        // was.
        if (MyConstant.flashCardType == FlashCard.TYPE_BLACK) {

            FlashCard flashCard = new FlashCard();
            // The list reference is taken before the create and add calls run; every branch keeps
            // this same order.
            imageClassList = flashCard.getimageClassList();
            flashCard.createBlackSet();
            flashCard.addBlackSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_YELLOW) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createYellowSet();
            flashCard.addYellowSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_GREEN) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createGreenSet();
            flashCard.addGreenSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_RED) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createRedSet();
            flashCard.addRedSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_BLUE) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createBlueSet();
            flashCard.addBlueSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_ORANGE) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createOrangeSet();
            flashCard.addOrangeSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_PINK) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createPinkSet();
            flashCard.addPinkSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_WHITE) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createWhiteSet();
            flashCard.addWhiteSet();
        } else if (MyConstant.flashCardType == FlashCard.TYPE_BROWN) {

            FlashCard flashCard = new FlashCard();
            imageClassList = flashCard.getimageClassList();
            flashCard.createBrownSet();
            flashCard.addBrownSet();
        } else if (MyConstant.flashCardType == TYPE_COLOR) {

            FlashCardColor flashCardColor = new FlashCardColor();
            imageClassList = flashCardColor.getimageClassList();
            flashCardColor.createColorSet();
            flashCardColor.addColorSet();
        } else if (MyConstant.flashCardType == TYPE_SHAPE) {
            FlashCardShape flashCardShape = new FlashCardShape();
            imageClassList = flashCardShape.getimageClassList();
            flashCardShape.createShapeSet();
            flashCardShape.addShapeSet();
        }
    }

    public void playObjectSound(int pos) {
        // Stops any playing sound first; a card whose name-sound flag is false gets no spoken
        // prompt at all.
        mediaPlayer.StopMp();

        if (imageClassList.get(pos).isImageNameSoundIDFlag()) {
            speakWordsTouch(pos);
        }
    }

    private void speakWordsTouch(final int pos) {

        mediaPlayer.StopMp();

        // Looks up the raw resource named touch at run time; getIdentifier returns 0 when it does
        // not exist, and then only the card name is played.
        int soundid1 = this.getBaseContext().getResources()
                .getIdentifier("touch", "raw",
                        this.getBaseContext().getPackageName());

        if (soundid1 != 0) {
            mediaPlayer.StopMp();
            mediaPlayer.playSound(soundid1);


        }


        // The card's name sound is queued 500 ms after the touch sound, and imageClassList is read
        // when the callback runs, not when it is posted.
        handler.postDelayed(new Runnable() {
            public void run() {

                mediaPlayer.StopMp();

                mediaPlayer.playSound(imageClassList.get(pos).getImageNameSoundID());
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
        // Drops the pending name-sound callback so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.StopMp();
    }

    public void incorrect() {

        playObjectSound(flashCardPos);
        // Called right after playObjectSound, which stops current audio and reschedules the
        // prompt, so when the name-sound flag is set the card name still follows 500 ms later.
        mediaPlayer.playSound(R.raw.wrong);
    }
}
