/*
 * Runs a pair-matching round. onCreate loads the card list for MyConstant.flashCardType and reads
 * the target card index. It then lays out six tiles in shuffled order, holding two copies each of
 * the target and of two other randomly chosen cards. Taps flow through onClick: the first tap on a
 * tile marks it, remembers its card index and plays that card's name; the second tap either
 * matches the same index, hiding both tiles with a sound, or plays the error sounds and keeps the
 * first pick waiting. The per-tile flags, selectFirstBool, selectedSameObjPos and countFinish
 * carry this state between taps, and the third matched pair shows the completion scene and closes
 * the screen two seconds later. getList and setPostion must run before setQuizImages, and
 * imageClassList and flashCardPos are static, so every instance shares them.
 */
package com.evlelor.colorskibiditoilet;

import android.app.Activity;
import android.content.Context;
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
import com.evlelor.colorskibiditoilet.flashcards.FlashCardColor;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardShape;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click listener for all six tiles and the clown image; onClick tells them apart by
 * view id.
 */
public class Match extends Activity implements View.OnClickListener {
    /**
     * Tile views for slots 1 to 6; slot k shows the card at num[k-1] over the background of
     * linearLayoutk.
     */
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    /**
     * imageViewball and imageViewclown spin and shake without end once the completion scene
     * appears.
     */
    ImageView imageViewball, imageViewclown, imageViewstar;
    /**
     * Card index shown in each of the six slots, filled by setQuizImages; each of its three
     * distinct indices appears exactly twice.
     */
    int[] num;
    int matchPosIndex=0;
    /**
     * matchPos holds the two slot indices that show flashCardPos, and matchPosIndex is its next
     * free entry. setQuizImages may run only once per instance: a second run pushes matchPosIndex
     * past 1 and writes beyond the array.
     */
    int[] matchPos;
    /**
     * A tile's flag turns true when it becomes the first pick or is matched in the normal branch,
     * and onClick then ignores taps on it. Nothing here clears a flag, so a first pick stays
     * locked after a mismatch.
     */
    private boolean imageView1Bool,imageView2Bool,imageView3Bool,imageView4Bool,imageView5Bool,imageView6Bool;
    /**
     * Type codes for the full color set and the shape set, compared with MyConstant.flashCardType
     * by getList and setPostion.
     */
    public static final int TYPE_COLOR = 8;
    public static final int TYPE_SHAPE = 9;
    /**
     * countFinish counts matched pairs; the pair that brings it to 3 is the last of the three and
     * ends the round.
     */
    int count = 0,countFinish=0;
    LinearLayout llMiddle,llcomplete;
    private LinearLayout linearLayout1,linearLayout2,linearLayout3,linearLayout4,linearLayout5,linearLayout6;
    /**
     * Card index of the target, copied in by setPostion. Because it is static,
     * getRandomNonRepeatingIntegers can read it and leave it out of its draw.
     */
    private static int flashCardPos;
    int posOnRandomSelection1;
    int posOnRandomSelection2;
    MyMediaPlayer mediaPlayer;
    int selecedImagepos;
    /**
     * Card index of the tile picked first. A second tap matches only when its slot holds the same
     * index, and incorrect() replays this card's name.
     */
    int selectedSameObjPos;
    /**
     * View of the first pick, hidden together with its partner when they match.
     */
    ImageView selectedImageView;
    /**
     * True from the first pick until a normal match clears it; a mismatch leaves it set, so the
     * next tap is compared with the same first pick.
     */
    private boolean selectFirstBool;
    LinearLayout selectedLL;
    boolean imageSelected;
    /**
     * Reloaded at the start of every onClick, so each tap works with fresh Animation objects.
     */
    Animation clockWiseAnimation,slideOutAnimation, shakeAnimation;
    String str1, str2;

    Random random;

    /**
     * Card list that num, flashCardPos and all sound lookups index into; getList replaces the
     * reference only for the type codes it knows.
     */
    public static List<ImageClass> imageClassList;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // getList and setPostion come before setQuizImages because it reads imageClassList and
        // flashCardPos. They touch no views, so running them before setContentView is fine.
        super.onCreate(savedInstanceState);
        getList();
        setPostion();
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_match);

        mediaPlayer = new MyMediaPlayer(Match.this);
        mediaPlayer.playSound(R.raw.matchingpair);
        // Allocated before setQuizImages, which fills both entries with the slots that hold the
        // target card.
        matchPos = new int[2];

        // This instance Random is separate from the static helpers, which build their own.
        random = new Random();
        imageView1 = findViewById(R.id.imageView1);
        imageView1.setOnClickListener(this);
        imageView2 = findViewById(R.id.imageView2);
        imageView2.setOnClickListener(this);
        imageView3 = findViewById(R.id.imageView3);
        imageView3.setOnClickListener(this);
        imageView4 = findViewById(R.id.imageView4);
        imageView4.setOnClickListener(this);
        imageView5 = findViewById(R.id.imageView5);
        imageView5.setOnClickListener(this);
        imageView6 = findViewById(R.id.imageView6);
        imageView6.setOnClickListener(this);
        linearLayout1=findViewById(R.id.imageViewLL1);
        linearLayout2 = findViewById(R.id.imageViewLL2);
        linearLayout3 = findViewById(R.id.imageViewLL3);
        linearLayout4 = findViewById(R.id.imageViewLL4);
        linearLayout5 = findViewById(R.id.imageViewLL5);
        linearLayout6 = findViewById(R.id.imageViewLL6);
        llMiddle=findViewById(R.id.llmiddle);
        llcomplete=findViewById(R.id.llcomplete);
        // The clown shares the listener, but onClick has no case for its id, so a tap there only
        // reloads the three animations.
        imageViewclown = findViewById(R.id.imageViewclown);
        imageViewclown.setOnClickListener(this);
        // The ball gets no listener; it only animates in the completion scene.
        imageViewball = findViewById(R.id.imageViewball);

        // Must come last, because it writes into all six tiles and layouts found above.
        setQuizImages();
    }
    /**
     * Passing the list to its own removeAll removes every element it holds and empties it in
     * place. Any other holder of the same list object sees it empty too, and a null list throws
     * NullPointerException.
     */
    public void removeListItem(){
        imageClassList.removeAll(imageClassList);
    }
    private void getList() {
        // Type codes pick a card set. TYPE_COLOR and TYPE_SHAPE use their own classes. Any other
        // value leaves imageClassList as an earlier screen set it, or null on first use, and then
        // setQuizImages throws.
        if (MyConstant.flashCardType == FlashCard.TYPE_BLACK) {
            // Each branch takes the card object's list reference first and only then runs its
            // create and add calls, so imageClassList shows those cards only if the reference is
            // the list those calls fill.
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

    /**
     * Returns a value from min to max, both inclusive: for min 0 and max 4, nextInt(5) yields 0 to
     * 4, plus 0. If max is below min, the bound is not positive and nextInt throws
     * IllegalArgumentException. A new Random is built on every call.
     */
    public static int getRandomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Collects size - 1 distinct values from min to max in the order drawn, skipping flashCardPos.
     * The range must hold at least size - 1 values other than flashCardPos, or the loop never
     * ends. Called as setQuizImages does, with min 0 and max size - 1, it returns every list index
     * except the target in random order: size 5 and flashCardPos 2 give, say, [3, 0, 4, 1].
     */
    public static ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {

        ArrayList<Integer> numbers = new ArrayList<>();

        // Repeats draws until enough values pass both checks. Duplicates and the target are
        // discarded and drawn again, so the number of rounds is random.
        while (numbers.size() < size - 1) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                if (random != flashCardPos) {
                    numbers.add(random);
                }
            }
        }

        // With size 1 or less the loop never runs and the list comes back empty.
        return numbers;
    }


    /**
     * Reads the target index from the static pos of the card class for the current type. Every
     * code other than TYPE_COLOR and TYPE_SHAPE uses FlashCard.pos, including codes that getList
     * ignores.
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
     * Builds the board from two non-target cards and the target, two tiles each, and pushes each
     * slot's image and background to the views.
     */
    private void setQuizImages() {

        // Needs at least three cards when flashCardPos is a valid index, because ranNum then has
        // size - 1 entries and the next lines read two of them; with fewer cards, ranNum.get
        // throws IndexOutOfBoundsException.
        ArrayList<Integer> ranNum = getRandomNonRepeatingIntegers(imageClassList.size(), 0, imageClassList.size()-1);

        List<Integer> tiles = new ArrayList<Integer>();

        // ranNum's first two entries differ from each other and from the target, so the six tiles
        // hold exactly three card indices, each twice.
        tiles.add(ranNum.get(0));
        tiles.add(ranNum.get(0));
        tiles.add(ranNum.get(1));
        tiles.add(ranNum.get(1));
        tiles.add(flashCardPos);
        tiles.add(flashCardPos);

        // Shuffle uses its own random source, so where the pairs land is independent of which
        // cards were drawn.
        Collections.shuffle(tiles);

        num = new int[tiles.size()];
        // Copies the shuffled order into num and records the two slots that hold the target.
        // Example: flashCardPos 2 and ranNum starting [4, 0], shuffled to [0, 2, 4, 4, 2, 0], give
        // num in that order and matchPos = {1, 4}.
        for (int i = 0; i < tiles.size(); i++) {
            num[i] = tiles.get(i);
            if (num[i] == flashCardPos) {
                matchPos[matchPosIndex] = i;
                matchPosIndex++;
            }
        }
        // Writes the two target slots to standard output.
        System.out.println(" matchPos[0]"+matchPos[0]);
        System.out.println(" matchPos[1]"+matchPos[1]);

        // Slot i of num feeds layout and image i + 1: the card's background color resource goes on
        // the layout, and Glide loads its image resource into the tile.
        linearLayout1.setBackgroundResource(imageClassList.get(num[0]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[0]).getImageResourceId())
                .into(imageView1);

        linearLayout2.setBackgroundResource(imageClassList.get(num[1]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[1]).getImageResourceId())
                .into(imageView2);

        linearLayout3.setBackgroundResource(imageClassList.get(num[2]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[2]).getImageResourceId())
                .into(imageView3);

        linearLayout4.setBackgroundResource(imageClassList.get(num[3]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[3]).getImageResourceId())
                .into(imageView4);

        linearLayout5.setBackgroundResource(imageClassList.get(num[4]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[4]).getImageResourceId())
                .into(imageView5);

        linearLayout6.setBackgroundResource(imageClassList.get(num[5]).getImageBackgroundColor());
        Glide.with(this)
                .load(imageClassList.get(num[5]).getImageResourceId())
                .into(imageView6);

    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, not only after onCreate, so the back button bar
        // is hidden again each time.
        super.onResume();
        RemoveBackButton.hideBackButtonBar(Match.this);

    }

    @Override
    public void onClick(View v) {
        // Every tile case below follows the same three-way logic (ignore, first pick, second
        // pick), differing only in its flag, layout, view and num slot.
        clockWiseAnimation= AnimationUtils.loadAnimation(this, R.anim.clockwise);
        shakeAnimation= AnimationUtils.loadAnimation(this, R.anim.shake1);
        slideOutAnimation= AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        switch (v.getId()) {

            case R.id.imageView1:
                // Ignores a tile that is already the first pick or already matched, so a tile can
                // never be paired with itself.
                if(imageView1Bool){
                    return;
                }
                 // First pick: flag and border the tile, remember its card index and view, and say
                 // the card's name.
                 if (!selectFirstBool) {
                    imageView1Bool=true;
                    selectFirstBool = true;
                    linearLayout1.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[0];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout1;
                    selectedImageView=imageView1;
                    System.out.println("check else 1:"+selectedSameObjPos);
                }
                else {
                    // Second pick: each index sits in exactly two slots and the first pick's slot
                    // is flagged, so equality here means this tile is its partner.
                    if (selectedSameObjPos == num[0]) {
                        // Incremented before the check, so the first and second pairs take the
                        // normal branch and the third pair reaches complete().
                        countFinish++;
                        if (countFinish<3){
                            System.out.println("check if 1 match");
                            imageView1Bool=true;
                            // Clearing the selection lets the next tap start a new pair.
                            selectFirstBool = false;
                            correct();
                            linearLayout1.setBackgroundResource(R.drawable.selectedborder);
                            imageView1.startAnimation(clockWiseAnimation);
                            imageView1.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            // ViewGroup keeps drawing a child while it has an animation, so both
                            // tiles slide out before they stay hidden.
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView1.setVisibility(View.INVISIBLE);

                        } else {
                            // Last pair: play the clap and start the completion scene. finish() is
                            // queued two seconds ahead, so the visibility changes after
                            // finishActivity still take effect. The tile flag and the selection
                            // are left as they are.
                            complete();
                            linearLayout1.setBackgroundResource(R.drawable.selectedborder);
                            imageView1.startAnimation(clockWiseAnimation);
                            imageView1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView1.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Mismatch: the selection stays on the first pick, this tile stays
                        // unflagged and can be tapped again, and the first card's name plays along
                        // with the error sound.
                        incorrect();
                        imageView1.startAnimation(shakeAnimation);
                        System.out.println("check if 1 incorrect");
                    }
                }
                break;
            // Same flow as the first tile, using num[1] and the second layout.
            case R.id.imageView2:
                if(imageView2Bool){
                    return;
                }
                if (!selectFirstBool) {
                    imageView2Bool=true;
                    selectFirstBool = true;
                    linearLayout2.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[1];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout2;
                    selectedImageView=imageView2;
                    System.out.println("check else 2:"+selectedSameObjPos);
                }else {
                    if (selectedSameObjPos == num[1]){
                        countFinish++;
                        if (countFinish<3){
                            imageView2Bool=true;
                            selectFirstBool = false;
                            System.out.println("check if 2 match");
                            correct();
                            linearLayout2.setBackgroundResource(R.drawable.selectedborder);
                            imageView2.startAnimation(clockWiseAnimation);
                            imageView2.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView2.setVisibility(View.INVISIBLE);
                        } else {complete();
                            linearLayout2.setBackgroundResource(R.drawable.selectedborder);
                            imageView2.startAnimation(clockWiseAnimation);
                            imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView2.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        incorrect();
                        imageView2.startAnimation(shakeAnimation);
                        System.out.println("check if 2 incorrect");
                    }
                }
                break;
            // Same flow, using num[2] and the third layout.
            case R.id.imageView3:
                if(imageView3Bool){
                    return;
                }
               if (!selectFirstBool) {
                    imageView3Bool=true;
                    selectFirstBool = true;
                    linearLayout3.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[2];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout3;
                    selectedImageView=imageView3;
                    System.out.println("check else 3:"+selectedSameObjPos);
                }else {
                    if (selectedSameObjPos == num[2]){
                        countFinish++;
                        if (countFinish<3){
                            imageView3Bool=true;
                            System.out.println("check if 3 match");
                            selectFirstBool = false;
                            correct();
                            linearLayout3.setBackgroundResource(R.drawable.selectedborder);

                            imageView3.startAnimation(clockWiseAnimation);
                            imageView3.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView3.setVisibility(View.INVISIBLE);

                        } else{
                            complete();
                            linearLayout3.setBackgroundResource(R.drawable.selectedborder);
                            imageView3.startAnimation(clockWiseAnimation);
                            imageView3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView3.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        incorrect();
                        imageView3.startAnimation(shakeAnimation);
                        System.out.println("check if 3 incorrect");
                    }
                }

                break;
            // Same flow, using num[3] and the fourth layout.
            case R.id.imageView4:
                if(imageView4Bool){
                    return;
                }
                if (!selectFirstBool) {
                    imageView4Bool=true;
                    selectFirstBool = true;
                    linearLayout4.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[3];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout4;
                    selectedImageView=imageView4;
                    System.out.println("check else 3:"+selectedSameObjPos);
                }else {
                    if (selectedSameObjPos == num[3]){
                        countFinish++;
                        if (countFinish<3){
                            imageView4Bool=true;
                            System.out.println("check if 4 match");
                            selectFirstBool = false;
                            correct();
                            linearLayout4.setBackgroundResource(R.drawable.selectedborder);
                            imageView4.startAnimation(clockWiseAnimation);
                            imageView4.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView4.setVisibility(View.INVISIBLE);
                        } else {
                            complete();
                            linearLayout4.setBackgroundResource(R.drawable.selectedborder);
                            imageView4.startAnimation(clockWiseAnimation);
                            imageView4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView4.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        incorrect();
                        imageView4.startAnimation(shakeAnimation);
                        System.out.println("check if 4 incorrect");
                    }
                }

                break;
            // Same flow, using num[4] and the fifth layout.
            case R.id.imageView5:
                if(imageView5Bool){
                    return;
                }
                if (!selectFirstBool) {
                    imageView5Bool=true;

                    selectFirstBool = true;
                    linearLayout5.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[4];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout5;
                    selectedImageView=imageView5;
                    System.out.println("check else 5:"+selectedSameObjPos);
                }else {
                    if (selectedSameObjPos == num[4]){
                        countFinish++;
                        if (countFinish<3){
                            imageView5Bool=true;
                            System.out.println("check if 5 match");
                            selectFirstBool = false;
                            correct();
                            linearLayout5.setBackgroundResource(R.drawable.selectedborder);
                            imageView5.startAnimation(clockWiseAnimation);
                            imageView5.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView5.setVisibility(View.INVISIBLE);
                        } else{
                            complete();
                            linearLayout5.setBackgroundResource(R.drawable.selectedborder);
                            imageView5.startAnimation(clockWiseAnimation);
                            imageView5.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView5.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        incorrect();
                        imageView5.startAnimation(shakeAnimation);
                        System.out.println("check if 5 incorrect");
                    }
                }
                break;
            // Same flow, using num[5] and the sixth layout; the last slot on the board.
            case R.id.imageView6:
                if(imageView6Bool){
                    return;
                }
                if (!selectFirstBool) {
                    imageView6Bool=true;

                    selectFirstBool = true;
                    linearLayout6.setBackgroundResource(R.drawable.selectedborder);
                    selectedSameObjPos=num[5];
                    playObjectSound(selectedSameObjPos);
                    selectedLL=linearLayout6;
                    selectedImageView=imageView6;
                    System.out.println("check else 6:"+selectedSameObjPos);
                }else {
                    if (selectedSameObjPos == num[5]){
                        countFinish++;
                        if (countFinish<3){
                            imageView6Bool=true;

                            System.out.println("check if 6 match");
                            selectFirstBool = false;
                            correct();
                            linearLayout6.setBackgroundResource(R.drawable.selectedborder);
                            imageView6.startAnimation(clockWiseAnimation);
                            imageView6.startAnimation(slideOutAnimation);
                            selectedImageView.startAnimation(slideOutAnimation);
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView6.setVisibility(View.INVISIBLE);
                        } else{
                            complete();
                            linearLayout6.setBackgroundResource(R.drawable.selectedborder);
                            imageView6.startAnimation(clockWiseAnimation);
                            imageView6.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                            selectedImageView.startAnimation(slideOutAnimation);
                            finishActivity();
                            selectedImageView.setVisibility(View.INVISIBLE);
                            imageView6.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        incorrect();
                        imageView6.startAnimation(shakeAnimation);
                        System.out.println("check if 6 incorrect");
                    }
                }
                break;

        }

    }

   /**
    * Stops the current sound first, then plays the card's name only when its flag says it has one;
    * a card without one stays silent.
    */
   public void playObjectSound(int pos){
       mediaPlayer.StopMp();
       if (imageClassList.get(pos).isImageNameSoundIDFlag()){
           mediaPlayer.playSound(imageClassList.get(pos).getImageNameSoundID());
       }
   }

    /**
     * Same flag check as playObjectSound, but passes the card to speakWordsTouch, which plays a
     * touch cue and then the name.
     */
    public void playObjectSoundWithTouch(int pos){
        mediaPlayer.StopMp();

        if (imageClassList.get(pos).isImageNameSoundIDFlag()){
            speakWordsTouch(pos);
        }
    }

    /**
     * getIdentifier returns 0 when no raw resource named touch exists. In that case the cue is
     * skipped and only the delayed name plays.
     */
    private void speakWordsTouch(final int pos) {
        mediaPlayer.StopMp();
        Context context = this.getBaseContext();
        int touchSoundId = context.getResources().getIdentifier("touch", "raw", context.getPackageName());
        if (touchSoundId != 0) {
            mediaPlayer.StopMp();
            mediaPlayer.playSound(touchSoundId);
        }

        // wait half a second, then play the word's pronunciation
        Handler handler = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, here the UI thread. The
        // runnable calls StopMp before playing the name, and it stays queued even if the screen
        // closes within the 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.StopMp();
                mediaPlayer.playSound(imageClassList.get(pos).getImageNameSoundID());
            }
        }, 500);
    }


    /**
     * Shows the completion scene at once and closes the activity 2000 ms later. runOnUiThread runs
     * the block immediately when already on the UI thread, which is where onClick calls this.
     */
    private void finishActivity() {
        animateCompleteScene();
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Handler h = new Handler();               // Delay of 2 seconds
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        });
    }

    /**
     * GONE takes the middle area out of the layout before the complete area appears. Both repeat
     * counts are INFINITE, so the ball and clown keep moving until the activity closes.
     */
    private void animateCompleteScene(){
        llMiddle.setVisibility(View.GONE);
        llcomplete.setVisibility(View.VISIBLE);
        Animation animationClockWise=AnimationUtils.loadAnimation(this, R.anim.clockwisefast);
        Animation animationShake=AnimationUtils.loadAnimation(this, R.anim.shake);
        animationShake.setRepeatCount(Animation.INFINITE);
        animationClockWise.setRepeatCount(Animation.INFINITE);
        imageViewball.startAnimation(animationClockWise);
        imageViewclown.startAnimation(animationShake);
    }

    public void click(){
        mediaPlayer.playSound(R.raw.click);
    }
    /**
     * correct, complete and incorrect give the feedback for a match, the final pair and a miss;
     * correct and complete call playSound directly, with no StopMp of their own.
     */
    public void correct(){
        mediaPlayer.playSound(R.raw.yupi);
    }

    public void complete(){mediaPlayer.playSound(R.raw.clap);}

    /**
     * Replays the first pick's name, not the tapped tile's, through playObjectSoundWithTouch, then
     * starts the wrong sound right away; the name itself comes 500 ms later from speakWordsTouch.
     */
    public void incorrect(){
        playObjectSoundWithTouch(selectedSameObjPos);
        mediaPlayer.playSound(R.raw.wrong);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
