/*
 * Runs a memory-match round of six tiles showing three image pairs, one of which is always the
 * image at the current flashcard position. onCreate loads the image list chosen by
 * MyConstant.flashCardType, reads flashCardPos, then setQuizImages picks two other indices,
 * doubles and shuffles them into num and draws each tile. onClick treats the per-tile flags,
 * selectFirstBool and selectedSameObjPos as a two-tap state machine, and countFinish counts
 * matched pairs. The third match shows the celebration scene and closes the activity two seconds
 * later. The small helpers at the end play the sounds through one shared MyMediaPlayer.
 */
package com.evlelor.colorandshapesSmurfs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * This activity lets the user match pairs of images
 */
public class Match extends Activity implements View.OnClickListener {
    /**
     * Values of MyConstant.flashCardType that getList and setPostion treat as the color set and
     * the shape set. setPostion reads FlashCard.pos for any other value, while getList matches
     * other values against the FlashCard.TYPE_ constants.
     */
    public static final int TYPE_COLOR = 8;
    public static final int TYPE_SHAPE = 9;

    int count = 0;
    /**
     * Number of pairs matched so far. The tap that raises it to 3 takes the completion branch
     * instead of the plain correct branch.
     */
    int countFinish = 0;
    /**
     * Index into imageClassList of the current flashcard, copied by setPostion from the pos field
     * of the chosen flashcard class. Because it is static, getRandomNonRepeatingIntegers reads it
     * directly, so it must be set before that method runs.
     */
    private static int flashCardPos = 0;
    boolean imageSelected;
    /**
     * The six tappable tiles. Each sits inside the LinearLayout of the same number, whose
     * background shows the image's background resource.
     */
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6;

    String str1, str2;
    Random random;
    MyMediaPlayer mediaPlayer;
    /**
     * Static list of images for the chosen set, replaced by getList on each onCreate. Tiles and
     * sounds index into it with the values held in num.
     */
    public static List<ImageClass> imageClassList;

    /**
     * Slots, 0 to 5, of the two tiles that show flashCardPos, filled in by setQuizImages.
     */
    int[] matchPos;
    /**
     * Image index shown in each of the six slots.
     */
    int[] num;
    int posOnRandomSelection1, posOnRandomSelection2;
    int selecedImagepos;
    Animation clockWiseAnimation, shakeAnimation, slideOutAnimation;
    LinearLayout llMiddle, llcomplete;
    ImageView imageViewclown, imageViewball, imageViewstar;
    /**
     * Layout and tile of the pending first tap. On a match, selectedImageView slides out and is
     * hidden together with the second tile.
     */
    LinearLayout selectedLL;
    ImageView selectedImageView;



    //    set initially these are false
    private boolean imageView1Bool;
    private boolean imageView2Bool;
    private boolean imageView3Bool;
    private boolean imageView4Bool;
    private boolean imageView5Bool;
    private boolean imageView6Bool;
    /**
     * True from the first tap of a pair until the matching second tap. A mismatched second tap
     * leaves it true, so the first tile stays pending.
     */
    private boolean selectFirstBool; //for bool value of selected image
    /**
     * Image index of the pending first tile. A second tap matches only when its own num value
     * equals this, and incorrect() replays this image's name.
     */
    int selectedSameObjPos;
    /**
     * Next free entry in matchPos. It is raised once for each slot that holds flashCardPos.
     */
    int matchPosIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get list of image
        getList();
        // Runs before setQuizImages because the random pick excludes flashCardPos. getList runs
        // first so that the list exists when setQuizImages indexes it.
        setPostion();
        setContentView(R.layout.activity_match);
        mediaPlayer = new MyMediaPlayer(this);
        // The intro prompt plays at start. The first tile tap calls playObjectSound, which stops
        // the player before saying the name.
        mediaPlayer.playSound(R.raw.matchingpair);
        // Allocated before setQuizImages, which writes the two flashcard slots into it.
        matchPos = new int[2];
        random = new Random();
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnClickListener(this);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnClickListener(this);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView3.setOnClickListener(this);
        imageView4 = (ImageView) findViewById(R.id.imageView4);
        imageView4.setOnClickListener(this);
        imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView5.setOnClickListener(this);
        imageView6 = (ImageView) findViewById(R.id.imageView6);
        imageView6.setOnClickListener(this);

        linearLayout1 = (LinearLayout) findViewById(R.id.imageViewLL1);
        linearLayout2 = (LinearLayout) findViewById(R.id.imageViewLL2);
        linearLayout3 = (LinearLayout) findViewById(R.id.imageViewLL3);
        linearLayout4 = (LinearLayout) findViewById(R.id.imageViewLL4);
        linearLayout5 = (LinearLayout) findViewById(R.id.imageViewLL5);
        linearLayout6 = (LinearLayout) findViewById(R.id.imageViewLL6);
        llMiddle = (LinearLayout) findViewById(R.id.llmiddle);
        llcomplete = (LinearLayout) findViewById(R.id.llcomplete);
        imageViewclown = (ImageView) findViewById(R.id.imageViewclown);
        // Taps on the clown also reach onClick, but no case there matches its id, so they do
        // nothing.
        imageViewclown.setOnClickListener(this);
        imageViewball = (ImageView) findViewById(R.id.imageViewball);
        // Runs last, after every tile and layout has been found, since it sets their backgrounds
        // and loads their images.
        setQuizImages();
    }


    //    this method to remove all images form list
    public void removeListItem() {
        // Removing a list's elements from itself leaves it empty, so the static list is cleared in
        // place. A later setQuizImages on the empty list gets no indices back and throws at
        // listQuiz.get(0).
        imageClassList.removeAll(imageClassList);
    }

    //    this method to get images list according to screen which user open
    private void getList() {
        // Each branch builds the matching flashcard set and points the static imageClassList at
        // that object's list. If flashCardType matches none of the branches, imageClassList keeps
        // its earlier value, which is null unless it was set before.
        if (MyConstant.flashCardType == FlashCard.TYPE_BLACK) {
            FlashCard flashCard = new FlashCard();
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

    //    get random number between a range
    public static int getRandomInt(int min, int max) {
        // Both bounds are inclusive: for min 0 and max 4, nextInt(5) yields 0 to 4, and adding min
        // keeps that range. max must be at least min, or nextInt gets a bound below 1 and throws
        // IllegalArgumentException.
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    //    get random non repeating numbers without flashcard positon
    public static ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
        // Returns size - 1 distinct values from min to max, none equal to flashCardPos, in the
        // order they were drawn.
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        // The loop ends only when enough allowed values exist. With min 0, max size - 1 and
        // flashCardPos in range, exactly size - 1 remain, so the result is every other index in
        // random order: for size 5 and flashCardPos 2 it is some order of 0, 1, 3, 4, such as [4,
        // 1, 0, 3]. Repeats are redrawn, so the last few values can take many draws. For size 0 or
        // 1 the list comes back empty.
        while (numbers.size() < size - 1) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random) && random != flashCardPos) {
                numbers.add(random);
            }
        }
        return numbers;
    }

    //    set postion according to which flascard
    private void setPostion() {
        // Uses the same type tests as getList so that flashCardPos indexes the list getList
        // loaded. Every type other than the color and shape values reads FlashCard.pos.
        if (MyConstant.flashCardType == TYPE_COLOR) {
            flashCardPos = FlashCardColor.pos;
        } else if (MyConstant.flashCardType == TYPE_SHAPE) {
            flashCardPos = FlashCardShape.pos;
        } else {
            flashCardPos = FlashCard.pos;
        }
    }

    //  this method to set quiz inages
    private void setQuizImages() {
        // The list must hold at least three images, the flashcard's own and two others, or
        // listQuiz.get(1) below throws. listQuiz never holds flashCardPos, so each of the three
        // indices lands in tiles exactly twice.
        ArrayList<Integer> listQuiz = getRandomNonRepeatingIntegers(imageClassList.size(), 0, imageClassList.size() - 1);

        ArrayList<Integer> tiles = new ArrayList<Integer>();
        tiles.add(listQuiz.get(0));
        tiles.add(listQuiz.get(0));
        tiles.add(listQuiz.get(1));
        tiles.add(listQuiz.get(1));
        tiles.add(flashCardPos);
        tiles.add(flashCardPos);
        // The shuffle puts the flashcard pair, and each other pair, in any two of the six slots.
        Collections.shuffle(tiles);

        // num maps slot i to imageView(i + 1). matchPos gets the two slots that hold flashCardPos.
        // For example, listQuiz [4, 1, ...] with flashCardPos 2 may shuffle to [1, 2, 4, 2, 1, 4],
        // giving matchPos [1, 3]. matchPosIndex is a field that is never reset, so this must run
        // only once per activity, or matchPos[matchPosIndex] goes past its two entries.
        num = new int[tiles.size()];
        for (int i = 0; i < tiles.size(); i++) {
            num[i] = tiles.get(i);
            if (num[i] == flashCardPos) {
                matchPos[matchPosIndex] = i;
                matchPosIndex++;
            }
        }
        // Logs the two slots of the flashcard pair to standard output.
        System.out.println(" matchPos[0]" + matchPos[0]);
        System.out.println(" matchPos[1]" + matchPos[1]);

        // Each slot's layout gets the image's background resource, and Glide loads the image
        // resource into the tile. Slot k reads num[k], so all six entries must be filled above.
        linearLayout1.setBackgroundResource(imageClassList.get(num[0]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[0]).getImageResourceId()).into(imageView1);

        linearLayout2.setBackgroundResource(imageClassList.get(num[1]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[1]).getImageResourceId()).into(imageView2);

        linearLayout3.setBackgroundResource(imageClassList.get(num[2]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[2]).getImageResourceId()).into(imageView3);

        linearLayout4.setBackgroundResource(imageClassList.get(num[3]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[3]).getImageResourceId()).into(imageView4);

        linearLayout5.setBackgroundResource(imageClassList.get(num[4]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[4]).getImageResourceId()).into(imageView5);

        linearLayout6.setBackgroundResource(imageClassList.get(num[5]).getImageBackgroundColor());
        Glide.with(this).load(imageClassList.get(num[5]).getImageResourceId()).into(imageView6);

    }


    @Override
    public void onResume() {
        super.onResume();
        //this to hide the back button bar
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onClick(View v) {
        // The three animations are loaded fresh on every tap, so each tap works with its own
        // Animation objects.
        clockWiseAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwise);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake1);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        // Every tile case follows one pattern. A flagged tile ignores taps. With nothing pending,
        // the tap flags the tile, tints its layout, says the image's name and becomes pending.
        // With a tile pending, an equal num value is a match and anything else is a miss.
        switch (v.getId()) {

            case R.id.imageView1:
                // A flagged tile is either pending or already matched, so tapping it again does
                // nothing, including a tap on the pending tile itself.
                if (imageView1Bool)
                    break;
                // First tap of a pair. The tile is flagged at once, so the same tile cannot also
                // serve as its own second tap.
                if (!selectFirstBool) {
                    imageView1Bool = true;
                    selectFirstBool = true;
                    linearLayout1.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[0]);
                    selectedSameObjPos = num[0];
                    selectedLL = linearLayout1;
                    selectedImageView = imageView1;
                    System.out.println("check else 1:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[0]) {
                    countFinish++;
                    // Three pairs exist, so the first two matches land here and the third, with
                    // countFinish at 3, takes the completion branch. Clearing selectFirstBool
                    // makes the next tap start a new pair.
                    if (countFinish < 3) {
                        System.out.println("check if 1 match");
                        imageView1Bool = true;
                        selectFirstBool = false;
                        correct();
                        linearLayout1.setBackgroundResource(R.drawable.tab);
                        imageView1.startAnimation(clockWiseAnimation);
                        imageView1.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        // Both tiles of the pair are hidden and stay flagged, so they take no more
                        // taps.
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView1.setVisibility(View.INVISIBLE);

                    } else {
                        // Last pair: the clap plays, then finishActivity swaps in the completion
                        // scene and schedules finish(). The hiding below still runs now, because
                        // finish() is only posted with a delay.
                        complete();
                        linearLayout1.setBackgroundResource(R.drawable.tab);
                        imageView1.startAnimation(clockWiseAnimation);
                        imageView1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Miss: this tile is not flagged and selectFirstBool stays set, so the pending
                    // tile remains the first of the pair and the user can keep trying. The tapped
                    // tile shakes, and incorrect() replays the pending image's name.
                    incorrect();
                    imageView1.startAnimation(shakeAnimation);
                    System.out.println("check if 1 incorrect");
                }

                break;
            // Same flow for the second tile, reading slot num[1].
            case R.id.imageView2:
                if (imageView2Bool)
                    break;
                if (!selectFirstBool) {
                    imageView2Bool = true;
                    selectFirstBool = true;
                    linearLayout2.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[1]);
                    selectedSameObjPos = num[1];
                    selectedLL = linearLayout2;
                    selectedImageView = imageView2;
                    System.out.println("check else 2:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[1]) {
                    countFinish++;
                    if (countFinish < 3) {
                        imageView2Bool = true;
                        selectFirstBool = false;
                        System.out.println("check if 2 match");
                        correct();
                        linearLayout2.setBackgroundResource(R.drawable.tab);
                        imageView2.startAnimation(clockWiseAnimation);
                        imageView2.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView2.setVisibility(View.INVISIBLE);
                    } else {
                        complete();
                        linearLayout2.setBackgroundResource(R.drawable.tab);
                        imageView2.startAnimation(clockWiseAnimation);
                        imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    incorrect();
                    imageView2.startAnimation(shakeAnimation);
                    System.out.println("check if 2 incorrect");
                }
                break;
            // Same flow for the third tile, reading slot num[2].
            case R.id.imageView3:
                if (imageView3Bool)
                    break;
                if (!selectFirstBool) {
                    imageView3Bool = true;
                    selectFirstBool = true;
                    linearLayout3.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[2]);
                    selectedSameObjPos = num[2];
                    selectedLL = linearLayout3;
                    selectedImageView = imageView3;
                    System.out.println("check else 3:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[2]) {
                    countFinish++;
                    if (countFinish < 3) {
                        imageView3Bool = true;
                        System.out.println("check if 3 match");
                        selectFirstBool = false;
                        correct();
                        linearLayout3.setBackgroundResource(R.drawable.tab);
                        imageView3.startAnimation(clockWiseAnimation);
                        imageView3.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView3.setVisibility(View.INVISIBLE);
                    } else {
                        complete();
                        linearLayout3.setBackgroundResource(R.drawable.tab);
                        imageView3.startAnimation(clockWiseAnimation);
                        imageView3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    incorrect();
                    imageView3.startAnimation(shakeAnimation);
                    System.out.println("check if 3 incorrect");
                }
                break;
            // Same flow for the fourth tile, reading slot num[3].
            case R.id.imageView4:
                if (imageView4Bool)
                    break;
                if (!selectFirstBool) {
                    imageView4Bool = true;
                    selectFirstBool = true;
                    linearLayout4.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[3]);
                    selectedSameObjPos = num[3];
                    selectedLL = linearLayout4;
                    selectedImageView = imageView4;
                    System.out.println("check else 3:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[3]) {
                    countFinish++;
                    if (countFinish < 3) {
                        imageView4Bool = true;
                        System.out.println("check if 4 match");
                        selectFirstBool = false;
                        correct();
                        linearLayout4.setBackgroundResource(R.drawable.tab);
                        imageView4.startAnimation(clockWiseAnimation);
                        imageView4.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView4.setVisibility(View.INVISIBLE);
                    } else {
                        complete();
                        linearLayout4.setBackgroundResource(R.drawable.tab);
                        imageView4.startAnimation(clockWiseAnimation);
                        imageView4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    incorrect();
                    imageView4.startAnimation(shakeAnimation);
                    System.out.println("check if 4 incorrect");
                }
                break;
            // Same flow for the fifth tile, reading slot num[4].
            case R.id.imageView5:
                if (imageView5Bool)
                    break;
                if (!selectFirstBool) {
                    imageView5Bool = true;
                    selectFirstBool = true;
                    linearLayout5.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[4]);
                    selectedSameObjPos = num[4];
                    selectedLL = linearLayout5;
                    selectedImageView = imageView5;
                    System.out.println("check else 5:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[4]) {
                    countFinish++;
                    if (countFinish < 3) {
                        imageView5Bool = true;
                        System.out.println("check if 5 match");
                        selectFirstBool = false;
                        correct();
                        linearLayout5.setBackgroundResource(R.drawable.tab);
                        imageView5.startAnimation(clockWiseAnimation);
                        imageView5.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView5.setVisibility(View.INVISIBLE);
                    } else {
                        complete();
                        linearLayout5.setBackgroundResource(R.drawable.tab);
                        imageView5.startAnimation(clockWiseAnimation);
                        imageView5.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView5.setVisibility(View.INVISIBLE);
                    }
                } else {
                    incorrect();
                    imageView5.startAnimation(shakeAnimation);
                    System.out.println("check if 5 incorrect");
                }
                break;
            // Same flow for the sixth tile, reading slot num[5].
            case R.id.imageView6:
                if (imageView6Bool)
                    break;
                if (!selectFirstBool) {
                    imageView6Bool = true;
                    selectFirstBool = true;
                    linearLayout6.setBackgroundResource(R.drawable.tab);
                    playObjectSound(num[5]);
                    selectedSameObjPos = num[5];
                    selectedLL = linearLayout6;
                    selectedImageView = imageView6;
                    System.out.println("check else 6:" + selectedSameObjPos);
                } else if (selectedSameObjPos == num[5]) {
                    countFinish++;
                    if (countFinish < 3) {
                        imageView6Bool = true;
                        System.out.println("check if 6 match");
                        selectFirstBool = false;
                        correct();
                        linearLayout6.setBackgroundResource(R.drawable.tab);
                        imageView6.startAnimation(clockWiseAnimation);
                        imageView6.startAnimation(slideOutAnimation);
                        selectedImageView.startAnimation(slideOutAnimation);
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView6.setVisibility(View.INVISIBLE);
                    } else {
                        complete();
                        linearLayout6.setBackgroundResource(R.drawable.tab);
                        imageView6.startAnimation(clockWiseAnimation);
                        imageView6.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                        selectedImageView.startAnimation(slideOutAnimation);
                        finishActivity();
                        selectedImageView.setVisibility(View.INVISIBLE);
                        imageView6.setVisibility(View.INVISIBLE);
                    }
                } else {
                    incorrect();
                    imageView6.startAnimation(shakeAnimation);
                    System.out.println("check if 6 incorrect");
                }
                break;
        }
    }

    /**
     * Stops whatever the player is playing before saying the name, so a quick tap cuts off the
     * intro or an earlier name. Images whose sound flag is off stay silent after the stop.
     */
    public void playObjectSound(int imageObjectID) {
        mediaPlayer.StopMp();
        if (imageClassList.get(imageObjectID).isImageNameSoundIDFlag())
            mediaPlayer.playSound(imageClassList.get(imageObjectID).getImageNameSoundID());
    }

    /**
     * Like playObjectSound, but speakWordsTouch plays the touch sound first and the name 500 ms
     * later.
     */
    public void playObjectSoundWithTouch(final int imageObjectID) {
        mediaPlayer.StopMp();
        if (imageClassList.get(imageObjectID).isImageNameSoundIDFlag())
            speakWordsTouch(imageObjectID);
    }

    private void speakWordsTouch(final int imageObjectID) {
        int touchSoundId;
        mediaPlayer.StopMp();
        // getIdentifier returns 0 when no raw resource named touch exists. In that case the touch
        // sound is skipped, but the delayed name still plays.
        touchSoundId = getBaseContext().getResources().getIdentifier("touch",
                "raw", getBaseContext().getPackageName());
        if (touchSoundId != 0) {
            mediaPlayer.StopMp();
            mediaPlayer.playSound(touchSoundId);
        }

        // new Handler() binds to the calling thread's Looper, here the UI thread from onClick.
        // After 500 ms the runnable stops the player and plays the name without checking the sound
        // flag again, which playObjectSoundWithTouch already checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.StopMp();
                mediaPlayer.playSound(imageClassList.get(imageObjectID).getImageNameSoundID());
            }
        }, 500);
    }

    /**
     * Shows the completion scene at once and ends the activity 2000 ms later. Called from onClick
     * on the UI thread, runOnUiThread runs its Runnable straight away, and that Runnable only
     * posts the delayed finish().
     */
    private void finishActivity() {
        animateCompleteScene();
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

            }
        });
    }

    private void animateCompleteScene() {
        // GONE rather than INVISIBLE, so the tile area takes no space while llcomplete is shown.
        llMiddle.setVisibility(View.GONE);
        llcomplete.setVisibility(View.VISIBLE);
        Animation animationClockWise = AnimationUtils.loadAnimation(this, R.anim.clockwisefast);
        Animation animationShake = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Both animations repeat without end, so they run until finish() closes the activity.
        animationShake.setRepeatCount(Animation.INFINITE);
        animationClockWise.setRepeatCount(Animation.INFINITE);
        imageViewball.startAnimation(animationClockWise);
        imageViewclown.startAnimation(animationShake);


    }

    public void click() {
        // Plays the click sound through the shared player.
        mediaPlayer.playSound(R.raw.click);
    }

    public void correct() {
        // Plays the match sound used for the first two pairs.
        mediaPlayer.playSound(R.raw.yupi);
    }

    public void complete() {
        // Plays the clap for the last pair, just before finishActivity runs.
        mediaPlayer.playSound(R.raw.clap);
    }

    public void incorrect() {
        // Repeats the name of the pending first tile, selectedSameObjPos, not of the tile just
        // tapped. The wrong sound is requested right after, and when the image's flag is set,
        // speakWordsTouch plays the name 500 ms later.
        playObjectSoundWithTouch(selectedSameObjPos);
        mediaPlayer.playSound(R.raw.wrong);
    }

    @Override
    public void onDestroy() {
        // Only passes on to Activity. The media player and any posted runnables are not touched
        // here.
        super.onDestroy();
    }
}
