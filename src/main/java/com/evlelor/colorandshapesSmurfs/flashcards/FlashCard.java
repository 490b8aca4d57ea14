/*
 * Shows a swipeable set of colour flash cards, picking one colour set by comparing
 * MyConstant.flashCardType with the TYPE_ constants and loading that set's cards into the static
 * imageClassList. onCreate builds the list, stores its size in LIST_SIZE and only then attaches
 * MyPagerAdapter. The adapter is a static nested class, so it reads the list and LIST_SIZE through
 * the static fields rather than through the activity. Each page change updates the static pos, the
 * header colour and texture, and plays the card's name sound. The buttons read pos to replay that
 * sound, step one page, or open the Quiz and Match screens.
 */
package com.evlelor.colorandshapesSmurfs.flashcards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.evlelor.colorandshapesSmurfs.Match;
import com.evlelor.colorandshapesSmurfs.Quiz;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.fragment.MyImageFragment;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The static fields below outlive any one instance, so a second FlashCard sees the list, pos, name
 * and LIST_SIZE left by the previous one until onCreate and getList overwrite them.
 */
public class FlashCard extends FragmentActivity implements View.OnClickListener {
    /**
     * Pager that hosts one fragment per card; onClick moves it with setCurrentItem(pos ± 1).
     */
    private ViewPager2 vpPager;
    private MyPagerAdapter adapterViewPager;
    /**
     * Index of the card on screen. onCreate resets it to 0 and onPageSelected updates it; the
     * Play, Left and Right buttons read it.
     */
    public static int pos;
    public MyMediaPlayer mediaPlayer;
    private Intent intent;
    /**
     * Single list shared by the activity and the static adapter. The constructor creates it once,
     * and every add*Set method empties it before refilling, so only one colour set is ever held at
     * a time.
     */
    public static List<ImageClass> imageClassList;
    /**
     * Set only in onPageSelected, from the selected card's name string resource. Until a page is
     * selected it keeps its previous value.
     */
    public static String name;

    /**
     * Passing the list to its own removeAll removes every element, leaving the same list object
     * empty. This matters because the adapter keeps reading that same object.
     */
    public void removeListItem() {
        imageClassList.removeAll(imageClassList);
    }


    /**
     * Returns the static list itself, not a copy, so callers that change it change what the pager
     * shows.
     */
    public List<ImageClass> getimageClassList() {
        return imageClassList;

    }


    /**
     * Reassigning the field to itself changes nothing; the list object stays the one made in the
     * constructor. Each branch runs a create method and then an add method in that order, because
     * the add method stores the fields the create method assigns. Before create runs, those fields
     * are still null. When flashCardType matches no constant, no branch runs and the list keeps
     * whatever it held before.
     */
    private void getList() {
        imageClassList = getimageClassList();

        // The TYPE_ constants are not contiguous (pink is 10), so flashCardType must hold one of
        // the exact values below to select a set.
        if (MyConstant.flashCardType == TYPE_BLACK) {// black
            createBlackSet();
            addBlackSet();

        } else if (MyConstant.flashCardType == TYPE_YELLOW) { // yellow

            createYellowSet();
            addYellowSet();

        } else if (MyConstant.flashCardType == TYPE_GREEN) { // green

            createGreenSet();
            addGreenSet();
        } else if (MyConstant.flashCardType == TYPE_RED) { // red

            createRedSet();
            addRedSet();

        } else if (MyConstant.flashCardType == TYPE_BLUE) { // blue

            createBlueSet();
            addBlueSet();

        } else if (MyConstant.flashCardType == TYPE_ORANGE) { // orange

            createOrangeSet();
            addOrangeSet();

        } else if (MyConstant.flashCardType == TYPE_PINK) { // pink

            createPinkSet();
            addPinkSet();

        } else if (MyConstant.flashCardType == TYPE_WHITE) { // white

            createWhiteSet();
            addWhiteSet();

        } else if (MyConstant.flashCardType == TYPE_BROWN) { // brown

            createBrownSet();
            addBrownSet();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Restarted at 0 so a reopened screen begins on the first card, even though the static
        // value survives from a previous visit.
        pos = 0;
        // Publishes this instance through the static mContext; it is overwritten each time a new
        // FlashCard is created.
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        System.gc();
        mediaPlayer = new MyMediaPlayer(this);
        // Must run before LIST_SIZE is read and before the adapter is attached, since both rely on
        // the list being filled.
        getList();

        setContentView(R.layout.view_pager);

        btnLeft = ((ImageView) findViewById(R.id.btnLeft));
        btnLeft.setOnClickListener(this);

        btnPlay = ((ImageView) findViewById(R.id.btnPlay));
        btnPlay.setOnClickListener(this);

        btnRight = ((ImageView) findViewById(R.id.btnRight));
        btnRight.setOnClickListener(this);

        btnHome = ((ImageView) findViewById(R.id.btnHome));
        btnHome.setOnClickListener(this);

        btnQuiz = ((ImageView) findViewById(R.id.btnQuiz));
        btnQuiz.setOnClickListener(this);

        btnMatch = ((ImageView) findViewById(R.id.btnMatch));
        btnMatch.setOnClickListener(this);

        // Despite its name, this field holds the LinearLayout rlTop, whose background follows the
        // current card's colour.
        relativeLayoutControls = ((LinearLayout) findViewById(R.id.rlTop));

        // With an empty list, get(0) throws and the catch leaves the layout's own background in
        // place. The list is empty, for example, when the first visit had a type that matched no
        // set.
        try {
            relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());
        } catch (Exception e) {

        }

        // getRandomTexture is called twice here. Only the second result is applied, so the header
        // gets one random shape from the five.
        rlTopTexture = ((RelativeLayout) findViewById(R.id.rlTopTexture));
        getRandomTexture();
        rlTopTexture.setBackgroundResource(getRandomTexture());


        // The adapter's getItemCount returns this value, so it has to be assigned before
        // setAdapter. For the red set it becomes 15 and the pages run from 0 to 14.
        LIST_SIZE = imageClassList.size();

        vpPager = (ViewPager2) findViewById(R.id.pager);
        // Built from the activity's own fragment manager and lifecycle, so pages follow this
        // activity's state.
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        vpPager.setAdapter(adapterViewPager);

        // Each newly selected page keeps pos, name, the header colour, the texture and the spoken
        // name in step with the card on screen.
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The player is stopped before the swipe sound starts, and playObjectSound then
                // stops it again before the card's name sound.
                mediaPlayer.StopMp();
                mediaPlayer.playSound(R.raw.swipe);
                // Storing the new index here is what lets Left, Right and Play act on the visible
                // card.
                pos = position;
                name = getResources().getString(imageClassList.get(pos).getImageName());
                relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());
                rlTopTexture.setBackgroundResource(getRandomTexture());
                playObjectSound(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page at the left edge while scrolling. Left is hidden only on
                // page 0 and Right only on LIST_SIZE-1. With 15 cards, Right disappears at page 14
                // and returns at 13.
                if (position == 0)
                {
                    btnLeft.setVisibility(View.INVISIBLE);
                }
                else
                {
                    btnLeft.setVisibility(View.VISIBLE);
                }

                if (position == LIST_SIZE-1)
                {
                    btnRight.setVisibility(View.INVISIBLE);
                }
                else
                {
                    btnRight.setVisibility(View.VISIBLE);
                }

            } // This method will be invoked when the current page is scrolled, either as part of a programmatically initiated smooth scroll


        });

        // Runs after the content view is set, because it looks up the ad container in that layout.
        setupAD();
    }

    /**
     * When SharedPreference.getBuyChoise returns any nonzero value, the ad container is removed
     * from layout with GONE. With zero, the container keeps the visibility the layout gives it.
     */
    private void setupAD() {
        FrameLayout frameLayout = findViewById(R.id.adContainer);
        if (SharedPreference.getBuyChoise(this)!=0){
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the shared list only the first time. Later instances reuse the existing list, which
     * getList then empties and refills.
     */
    public FlashCard() {

        if (imageClassList == null) {
            imageClassList = new ArrayList<>();
        }

    }



    /**
     * nextInt(5) yields 0 to 4, so num falls from 1 to 5 and each value maps to one of five shape
     * drawables. The final return of 0 is reached only for a num outside that range. A new Random
     * is stored in the field on every call.
     */
    public int getRandomTexture() {
        random = new Random();
        int num = random.nextInt(5) + 1;
        if (num == 1) {
            return R.drawable.s_oval;
        } else if (num == 2) {
            return R.drawable.s_pentagon;
        } else if (num == 3) {
            return R.drawable.s_rectangle2;
        } else if (num == 4) {
            return R.drawable.s_rectangle;
        } else if (num == 5) {
            return R.drawable.s_square;
        }
        return 0;
    }

    /**
     * Plays the pop_in_low animation on the tapped view before the click is handled.
     */
    private void animateClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Every tap first animates the view and moves focus to it. Focus is taken by enabling
     * focusable-in-touch-mode just long enough for requestFocus, then the flag is turned off
     * again. After that, the action is chosen by the view id.
     */
    public void onClick(View view) {
        animateClick(view);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        switch (view.getId()) {
            case R.id.btnHome:
                // Home shows the interstitial through AdManager and then closes the screen with
                // the click sound.
                AdManager.ads.showInter();
                finishActivity();
                break;
            // Match plays the click and opens the Match screen without calling showInter, unlike
            // Quiz, Home, Left and Right.
            case R.id.btnMatch:
                playClickSound();
                Intent intent = new Intent(this, Match.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
            case R.id.btnQuiz:
                AdManager.ads.showInter();
                playClickSound();
                Intent intent_a = new Intent(this, Quiz.class);
                startActivity(intent_a);
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
            case R.id.btnPlay:
                playClickSound();
                // Replays the name sound of the card at pos, using the same rule as a page change.
                playObjectSound(pos);
                break;
            case R.id.btnLeft:
                AdManager.ads.showInter();
                playClickSound();
                // Relies on the onPageSelected callback to update pos and play the sounds after
                // the move. ViewPager2 clamps the target to the pages that exist, and the button
                // is hidden at the first page anyway.
                vpPager.setCurrentItem(pos-1);

                break;
            case R.id.btnRight:
                AdManager.ads.showInter();
                playClickSound();
                // At the last card the target is LIST_SIZE, one past the end. ViewPager2 clamps
                // it, and the Right button is hidden there by onPageScrolled.
                vpPager.setCurrentItem(pos+1);
                break;

        }
    }

    /**
     * Back takes the same path as Home, including the click sound, but shows no interstitial.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * The player is stopped and the click started before finish, so the click is the last sound
     * requested by this screen.
     */
    private void finishActivity() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);

        finish();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static, so it cannot reach the activity instance; every page it builds comes from the static
     * imageClassList and LIST_SIZE.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {


        public MyPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
            super(fm, lifecycle);
        }




        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Copies each field of the card at this position into the fragment's arguments, along
            // with an extra drawable picked by position through getShapeImages. The position must
            // be below the list size or get throws.
            return MyImageFragment.newInstance(FlashCard.getShapeImages(position),
                    imageClassList.get(position).getImageResourceId(),
                    imageClassList.get(position).isImageSoundIdFlag(),
                    imageClassList.get(position).getImageSoundId(),
                    imageClassList.get(position).isImageNameSoundIDFlag(),
                    imageClassList.get(position).getImageNameSoundID(),
                    imageClassList.get(position).getImageName(),
                    imageClassList.get(position).getImageBackgroundColor(),
                    imageClassList.get(position).getImageType()
            );

        }

        /**
         * Reads LIST_SIZE instead of the list's size, so the count is the value fixed in onCreate
         * after getList ran.
         */
        @Override
        public int getItemCount() {
            return LIST_SIZE;
        }

    }

    /**
     * Stops whatever is playing, then plays the card's name sound only when its flag is set; with
     * the flag false the card stays silent. position must be a valid index into the shared list.
     */
    public void playObjectSound(int position) {
        mediaPlayer.StopMp();
        if (imageClassList.get(position).isImageNameSoundIDFlag()) {
            mediaPlayer.playSound(imageClassList.get(position).getImageNameSoundID());
        }
    }

    /**
     * Stops any current sound so clicks never overlap a name or swipe sound.
     */
    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Maps a page position to a drawable id. Positions 1 through 9 each have their own entry, and
     * every other position, including 0 and anything from 10 up, returns the fixed fallback id at
     * the end. For example, page 0 gets the fallback and page 3 gets transparent.
     */
    public static int getShapeImages(int section_number) {

        switch (section_number) {
            case 1:
                return R.drawable.btn_match;
            case 2:
                return R.drawable.volume_on;
            case 3:
                return R.drawable.transparent;
            case 4:
                return 2131231807;
            case 5:
                return com.onesignal.R.drawable.tooltip_frame_dark;
            case 6:
                return com.onesignal.R.drawable.tooltip_frame_light;
            case 7:
                return R.drawable.unlockbg;
            case 8:
                return R.drawable.top_spring;
            case 9:
                return R.drawable.train;
        }

        return 2131231806;
    }

    public static boolean ttsManagerIntiated = false;

    /**
     * Public so that code holding the activity can change their visibility, as onPageScrolled does
     * here.
     */
    public ImageView btnLeft, btnRight;
    private ImageView btnPlay;
    ImageView btnHome, btnQuiz, btnMatch;
    RelativeLayout relativeLayoutTop, rlTopTexture;
    LinearLayout relativeLayoutControls;
    /**
     * Points at the most recently created FlashCard, assigned in onCreate.
     */
    public static FlashCard mContext;
    Random random;
    ToggleButton btnSound;
    /**
     * Page count shared with the static adapter; it stays 0 until onCreate fills the list and
     * copies its size here.
     */
    public static int LIST_SIZE = 0;


    /**
     * Each colour gets its own fixed fields. A create method fills them, and the matching add
     * method copies them into the list in numeric order, which is also the page order.
     */
    ImageClass  blue1,blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10;
    ImageClass  brown1,brown2, brown3, brown4, brown5, brown6, brown7, brown8, brown9, brown10,brown11,brown12;
    ImageClass  green1,green2, green3, green4, green5, green6, green7, green8, green9, green10,green11,green12,green13,green14,green15,green16;
    ImageClass  yellow1,yellow2, yellow3, yellow4, yellow5, yellow6, yellow7, yellow8, yellow9, yellow10,yellow11,yellow12,yellow13, yellow14;
    ImageClass  red1,red2, red3, red4, red5, red6, red7, red8, red9, red10,red11,red12,red13,red14,red15;
    ImageClass  white1,white2, white3, white4, white5, white6, white7, white8, white9;
    ImageClass  orange1,orange2, orange3, orange4, orange5, orange6, orange7, orange8, orange9, orange10,orange11,orange12;

    ImageClass black1, black2,black3,black4,black5,black6,black7,black8,black9,black10,black11,black12,black13,black14,black15;
    ImageClass pink1, pink2,pink3,pink4,pink5,pink6,pink7,pink8,pink9,pink10,pink11,pink12,pink13,pink14,pink15,pink16;

    /**
     * getList compares these values with MyConstant.flashCardType; each card also carries its
     * set's value as its last constructor argument.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_BLUE = 1;
    public static final int TYPE_BLACK = 2;
    public static final int TYPE_GREEN = 3;
    public static final int TYPE_ORANGE = 4;
    public static final int TYPE_WHITE = 5;
    public static final int TYPE_YELLOW = 6;
    public static final int TYPE_BROWN = 7;
    public static final int TYPE_PINK = 10;


    /**
     * Builds the 15 red cards. Cards given true as the second argument pair it with an _anim raw
     * sound (fire truck, car, train); the others pass false with the click sound.
     */
    public void createRedSet(){
           // Every card in this set uses R.color.red, which onPageSelected applies to the header
           // while the card is shown.
           red1 = new ImageClass(R.drawable.spark_yellow1, false, R.raw.click, true, R.raw.flower,R.string.red_flower,R.color.red,TYPE_RED);
             red2 = new ImageClass(R.drawable.splash_green, false, R.raw.click, true, R.raw.strawberry,R.string.red_strawberry,R.color.red,TYPE_RED);
             red3 = new ImageClass(R.drawable.splash_orange, false, R.raw.click, true, R.raw.tomato,R.string.red_tomato,R.color.red,TYPE_RED);
             red4 = new ImageClass(R.drawable.splash_brown, false, R.raw.click, true, R.raw.redchilli,R.string.red_redchili,R.color.red,TYPE_RED);
             red5 = new ImageClass(R.drawable.spark_pink1, false, R.raw.click, true, R.raw.ant,R.string.red_ant,R.color.red,TYPE_RED);
             red6 = new ImageClass(R.drawable.splash_blue, false, R.raw.click, true, R.raw.lamp,R.string.red_lamp,R.color.red,TYPE_RED);
             red7 = new ImageClass(R.drawable.spark_reddot, true, R.raw.firetruck_anim, true, R.raw.fire_truck,R.string.red_firetruck,R.color.red,TYPE_RED);
             red8 = new ImageClass(R.drawable.spark_pinkdot, false, R.raw.click, true, R.raw.apple,R.string.red_apple,R.color.red,TYPE_RED);
             red9 = new ImageClass(R.drawable.spark_purple, false, R.raw.click, true, R.raw.bucket,R.string.red_bucket,R.color.red,TYPE_RED);
             red10 = new ImageClass(R.drawable.spark_purple1, true, R.raw.car_anim, true, R.raw.car,R.string.red_car,R.color.red,TYPE_RED);
             red11 = new ImageClass(R.drawable.spark_red, false, R.raw.click, true, R.raw.cherry,R.string.red_cherry,R.color.red,TYPE_RED);
             red12 = new ImageClass(R.drawable.spark_yellowdot, false, R.raw.click, true, R.raw.heart,R.string.red_heart,R.color.red,TYPE_RED);
             red13 = new ImageClass(R.drawable.splash_black, false, R.raw.click, true, R.raw.jam,R.string.red_jam,R.color.red,TYPE_RED);
             red14 = new ImageClass(R.drawable.splash_pink, true, R.raw.train_anim, true, R.raw.train,R.string.red_train,R.color.red,TYPE_RED);
             red15 = new ImageClass(R.drawable.splash_purple, false, R.raw.click, true, R.raw.watermelon,R.string.red_watermelon,R.color.red,TYPE_RED);

    }

    /**
     * Empties the shared list, then appends red1 to red15, giving LIST_SIZE 15 and pages 0 to 14.
     */
    public void addRedSet(){
        removeListItem();
        imageClassList.add(red1);
        imageClassList.add(red2);
        imageClassList.add(red3);
        imageClassList.add(red4);
        imageClassList.add(red5);
        imageClassList.add(red6);
        imageClassList.add(red7);
        imageClassList.add(red8);
        imageClassList.add(red9);
        imageClassList.add(red10);
        imageClassList.add(red11);
        imageClassList.add(red12);
        imageClassList.add(red13);
        imageClassList.add(red14);
        imageClassList.add(red15);
    }

    /**
     * Empties the list and adds the 10 blue cards, so the Right button hides at page 9.
     */
    public void addBlueSet(){
            removeListItem();
            imageClassList.add(blue1);
            imageClassList.add(blue2);
            imageClassList.add(blue3);
            imageClassList.add(blue4);
            imageClassList.add(blue5);
            imageClassList.add(blue6);
            imageClassList.add(blue7);
            imageClassList.add(blue8);
            imageClassList.add(blue9);
            imageClassList.add(blue10);

    }

    /**
     * Builds the 10 blue cards. Dolphin, bird, balloon, fan and scooter pass true with their _anim
     * sound, and the rest pass false with the click sound.
     */
    public void createBlueSet(){

            blue1 = new ImageClass(R.drawable.c2_orange2, true, R.raw.dolphin_anim, true, R.raw.dolphin,R.string.blue_dolphin,R.color.blue,TYPE_BLUE);
             blue2 = new ImageClass(R.drawable.c10_white, true, R.raw.bird_anim, true, R.raw.bird,R.string.blue_bird,R.color.blue,TYPE_BLUE);
             blue3 = new ImageClass(R.drawable.c1_red1, false, R.raw.click, true, R.raw.butterfly,R.string.blue_butterfly,R.color.blue,TYPE_BLUE);
             blue4 = new ImageClass(R.drawable.c10, true, R.raw.balloon_anim, true, R.raw.balloon,R.string.blue_balloon,R.color.blue,TYPE_BLUE);
             blue5 = new ImageClass(R.drawable.c1_red2, false, R.raw.click, true, R.raw.comb,R.string.blue_comb,R.color.blue,TYPE_BLUE);
             blue6 = new ImageClass(R.drawable.c3_yellow0, true, R.raw.fan_anim, true, R.raw.fan,R.string.blue_fan,R.color.blue,TYPE_BLUE);
             blue7 = new ImageClass(R.drawable.c3_yellow1, true, R.raw.scooter_anim, true, R.raw.scooter,R.string.blue_scooter,R.color.blue,TYPE_BLUE);
             blue8 = new ImageClass(R.drawable.c1_red3, false, R.raw.click, true, R.raw.cup,R.string.blue_cup,R.color.blue,TYPE_BLUE);
             blue9 = new ImageClass(R.drawable.c2_orange1, false, R.raw.click, true, R.raw.diamond,R.string.blue_diamond,R.color.blue,TYPE_BLUE);
              blue10 = new ImageClass(R.drawable.c3_yellow2, false, R.raw.click, true, R.raw.sky,R.string.blue_sky,R.color.blue,TYPE_BLUE);


    }

    /**
     * Empties the list and adds the 15 black cards in order, giving pages 0 to 14.
     */
    public void addBlackSet(){
           removeListItem();
            imageClassList.add(black1);
            imageClassList.add(black2);
            imageClassList.add(black3);
            imageClassList.add(black4);
            imageClassList.add(black5);
            imageClassList.add(black6);
            imageClassList.add(black7);
            imageClassList.add(black8);
            imageClassList.add(black9);
            imageClassList.add(black10);
            imageClassList.add(black11);
            imageClassList.add(black12);
            imageClassList.add(black13);
            imageClassList.add(black14);
            imageClassList.add(black15);

    }

    /**
     * Builds the 15 black cards. Some images come from the OneSignal library's R class rather than
     * the app's own resources.
     */
    public void createBlackSet(){


            // The gorilla, coffeemaker, vacuum and phone cards are the ones in this set with true
            // and an _anim sound.
            black1 = new ImageClass(com.onesignal.R.drawable.btn_radio_off_mtrl, true, R.raw.gorilla_anim, true, R.raw.gorilla,R.string.black_gorilla,R.color.black,TYPE_BLACK);
             black2 = new ImageClass(R.drawable.btn_yes, false, R.raw.click, true, R.raw.shoes,R.string.black_shoes,R.color.black,TYPE_BLACK);
             black3 = new ImageClass(R.drawable.btn_menu, true, R.raw.coffeemachine_anim, true, R.raw.coffeemaker,R.string.black_coffeemaker,R.color.black,TYPE_BLACK);
             black4 = new ImageClass(com.onesignal.R.drawable.btn_radio_on_to_off_mtrl_animation, false, R.raw.click, true, R.raw.laptop,R.string.black_laptop,R.color.black,TYPE_BLACK);
             black5 = new ImageClass(R.drawable.but_menu, false, R.raw.click, true, R.raw.television,R.string.black_television,R.color.black,TYPE_BLACK);
             black6 = new ImageClass(R.drawable.button_green, true, R.raw.vacuum_anim, true, R.raw.vaccumcleaner,R.string.black_vacuumcleaner,R.color.black,TYPE_BLACK);
             black7 = new ImageClass(com.onesignal.R.drawable.btn_radio_on_mtrl, false, R.raw.click, true, R.raw.hat,R.string.black_hat,R.color.black,TYPE_BLACK);
             black8 = new ImageClass(com.onesignal.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation, false, R.raw.click, true, R.raw.bat,R.string.black_bat,R.color.black,TYPE_BLACK);
             black9 = new ImageClass(R.drawable.btn_match, false, R.raw.click, true, R.raw.blackboard,R.string.black_blackboard,R.color.black,TYPE_BLACK);
             black10 = new ImageClass(R.drawable.btn_never, false, R.raw.click, true, R.raw.fryingpan,R.string.black_fryingpan,R.color.black,TYPE_BLACK);
             black11 = new ImageClass(R.drawable.btn_quiz, false, R.raw.click, true, R.raw.glasses,R.string.black_glasses,R.color.black,TYPE_BLACK);
             black12 = new ImageClass(com.onesignal.R.drawable.btn_radio_off_to_on_mtrl_animation, false, R.raw.click, true, R.raw.hair,R.string.black_hair,R.color.black,TYPE_BLACK);
             black13 = new ImageClass(R.drawable.btn_setting, true, R.raw.phone_anim, true, R.raw.phone,R.string.black_phone,R.color.black,TYPE_BLACK);
             black14 = new ImageClass(R.drawable.but_menu_sel, false, R.raw.click, true, R.raw.wheel,R.string.black_wheel,R.color.black,TYPE_BLACK);
             black15 = new ImageClass(R.drawable.but_7, false, R.raw.click, true, R.raw.sunglasses,R.string.black_sunglasses,R.color.black,TYPE_BLACK);


    }

    /**
     * Empties the list and adds all 16 green cards, so Right hides at page 15.
     */
    public void addGreenSet(){
             removeListItem();
             imageClassList.add(green1);
            imageClassList.add(green2);
            imageClassList.add(green3);
            imageClassList.add(green4);
            imageClassList.add(green5);
            imageClassList.add(green6);
            imageClassList.add(green7);
            imageClassList.add(green8);
            imageClassList.add(green9);
            imageClassList.add(green10);
            imageClassList.add(green11);
            imageClassList.add(green12);
            imageClassList.add(green13);
            imageClassList.add(green14);
            imageClassList.add(green15);
            imageClassList.add(green16);

    }

    /**
     * Builds the 16 green cards. Car, dinosaur, turtle and balloon pass true with their _anim
     * sound, and green11 takes its image from the multiads library's R class.
     */
    public void createGreenSet(){


            green1 = new ImageClass(R.drawable.main_red, false, R.raw.click, true, R.raw.book,R.string.green_book,R.color.green,TYPE_GREEN);
             green2 = new ImageClass(R.drawable.main_toy, false, R.raw.click, true, R.raw.cabbage,R.string.green_cabbage,R.color.green,TYPE_GREEN);
             green3 = new ImageClass(R.drawable.main_white, false, R.raw.click, true, R.raw.capsicum,R.string.green_capsicum,R.color.green,TYPE_GREEN);
             green4 = new ImageClass(R.drawable.main_yellow, true, R.raw.car_anim, true, R.raw.car,R.string.green_car,R.color.green,TYPE_GREEN);
             green5 = new ImageClass(R.drawable.mainbg, false, R.raw.click, true, R.raw.cucumber,R.string.green_cucumber,R.color.green,TYPE_GREEN);
             green6 = new ImageClass(R.drawable.mainmenu1, true, R.raw.dinosaur_anim, true, R.raw.dinosaur,R.string.green_dino,R.color.green,TYPE_GREEN);
             green7 = new ImageClass(R.drawable.mainmenu2, false, R.raw.click, true, R.raw.greenapple,R.string.green_greenapple,R.color.green,TYPE_GREEN);
             green8 = new ImageClass(R.drawable.mainmenusub1, false, R.raw.click, true, R.raw.lemon,R.string.green_lemon,R.color.green,TYPE_GREEN);
             green9 = new ImageClass(R.drawable.mainmenusub2, false, R.raw.click, true, R.raw.peas,R.string.green_peas,R.color.green,TYPE_GREEN);
             green10 = new ImageClass(R.drawable.mainmenusub5, false, R.raw.click, true, R.raw.towel,R.string.green_towel,R.color.green,TYPE_GREEN);
             green11 = new ImageClass(com.example.multiads.R.drawable.material_cursor_drawable, true, R.raw.turtle_anim, true, R.raw.turtle,R.string.green_turtle,R.color.green,TYPE_GREEN);
             green12 = new ImageClass(R.drawable.main_pink, true, R.raw.balloon_anim, true, R.raw.balloon,R.string.green_balloon,R.color.green,TYPE_GREEN);
             green13 = new ImageClass(R.drawable.main_shapes, false, R.raw.click, true, R.raw.broccoli,R.string.green_broccoli,R.color.green,TYPE_GREEN);
             green14 = new ImageClass(R.drawable.mainmenu3, false, R.raw.click, true, R.raw.leaf,R.string.green_leaves,R.color.green,TYPE_GREEN);
             green15 = new ImageClass(R.drawable.mainmenusub3, false, R.raw.click, true, R.raw.shirt,R.string.green_shirt,R.color.green,TYPE_GREEN);
             green16 = new ImageClass(R.drawable.mainmenusub4, false, R.raw.click, true, R.raw.sofa,R.string.green_sofa,R.color.green,TYPE_GREEN);

    }

    /**
     * Empties the list and adds the 12 orange cards in numeric order.
     */
    public void addOrangeSet(){

            removeListItem();
             imageClassList.add(orange1);
            imageClassList.add(orange2);
            imageClassList.add(orange3);
            imageClassList.add(orange4);
            imageClassList.add(orange5);
            imageClassList.add(orange6);
            imageClassList.add(orange7);
            imageClassList.add(orange8);
            imageClassList.add(orange9);
            imageClassList.add(orange10);
            imageClassList.add(orange11);
            imageClassList.add(orange12);


    }

    /**
     * Builds the 12 orange cards. Camel, fox and balloon are the ones passing true with an _anim
     * sound.
     */
    public void createOrangeSet(){


             orange1 = new ImageClass(R.drawable.patt_7, false, R.raw.click, true, R.raw.juice,R.string.orange_juice,R.color.orange,TYPE_ORANGE);
             orange2 = new ImageClass(R.drawable.patt_2, true, R.raw.camel_anim, true, R.raw.camel,R.string.orange_camel,R.color.orange,TYPE_ORANGE);
             orange3 = new ImageClass(R.drawable.patt_4, false, R.raw.click, true, R.raw.fish,R.string.orange_fish,R.color.orange,TYPE_ORANGE);
             orange4 = new ImageClass(R.drawable.patt_6, true, R.raw.fox_anim, true, R.raw.fox,R.string.orange_fox,R.color.orange,TYPE_ORANGE);
             orange5 = new ImageClass(R.drawable.patt_3, false, R.raw.click, true, R.raw.carrot,R.string.orange_carrot,R.color.orange,TYPE_ORANGE);
             orange6 = new ImageClass(R.drawable.patterncircle, false, R.raw.click, true, R.raw.peach,R.string.orange_peaches,R.color.orange,TYPE_ORANGE);
             orange7 = new ImageClass(R.drawable.patt_9, false, R.raw.click, true, R.raw.orange,R.string.orange_orange,R.color.orange,TYPE_ORANGE);
             orange8 = new ImageClass(R.drawable.patt_5, false, R.raw.click, true, R.raw.flower,R.string.orange_flower,R.color.orange,TYPE_ORANGE);
             orange9 = new ImageClass(R.drawable.patt_18, true, R.raw.balloon_anim, true, R.raw.balloon,R.string.orange_balloon,R.color.orange,TYPE_ORANGE);
             orange10 = new ImageClass(R.drawable.patt_8, false, R.raw.click, true, R.raw.leaf,R.string.orange_leaf,R.color.orange,TYPE_ORANGE);
             orange11 = new ImageClass(R.drawable.patternlines2, false, R.raw.click, true, R.raw.pumpkin,R.string.orange_pumpkin,R.color.orange,TYPE_ORANGE);
             orange12 = new ImageClass(R.drawable.patternlines, false, R.raw.click, true, R.raw.pencil,R.string.orange_pencil,R.color.orange,TYPE_ORANGE);

    }

    /**
     * Empties the list and adds the 9 white cards, the smallest set, giving pages 0 to 8.
     */
    public void addWhiteSet(){
             removeListItem();
             imageClassList.add(white1);
            imageClassList.add(white2);
            imageClassList.add(white3);
            imageClassList.add(white4);
            imageClassList.add(white5);
            imageClassList.add(white6);
            imageClassList.add(white7);
            imageClassList.add(white8);
            imageClassList.add(white9);


    }

    /**
     * Builds the 9 white cards. Their image ids are literal ints instead of R.drawable references,
     * so they only resolve if those ids exist in the built resources.
     */
    public void createWhiteSet(){


            white1 = new ImageClass(2131231809, false, R.raw.click, true, R.raw.milk,R.string.white_milk,R.color.white,TYPE_WHITE);
             white2 = new ImageClass(2131231810, false, R.raw.click, true, R.raw.moon,R.string.white_moon,R.color.white,TYPE_WHITE);
             white3 = new ImageClass(2131231813, false, R.raw.click, true, R.raw.toiletpaper,R.string.white_toiletpaper,R.color.white,TYPE_WHITE);
             white4 = new ImageClass(2131231814, false, R.raw.click, true, R.raw.washbasin,R.string.white_washbasin,R.color.white,TYPE_WHITE);
             white5 = new ImageClass(2131231806, true, R.raw.clock_anim, true, R.raw.clock,R.string.white_clock,R.color.white,TYPE_WHITE);
             white6 = new ImageClass(2131231808, false, R.raw.click, true, R.raw.glass,R.string.white_glass,R.color.white,TYPE_WHITE);
             white7 = new ImageClass(2131231811, true, R.raw.boat_anim, true, R.raw.boat,R.string.white_boat,R.color.white,TYPE_WHITE);
             white8 = new ImageClass(2131231807, false, R.raw.click, true, R.raw.egg,R.string.white_egg,R.color.white,TYPE_WHITE);
             white9 = new ImageClass(2131231812, false, R.raw.click, true, R.raw.teeth,R.string.white_teeth,R.color.white,TYPE_WHITE);


    }

    /**
     * Empties the list and adds the 14 yellow cards in numeric order.
     */
    public void addYellowSet(){
            removeListItem();
             imageClassList.add(yellow1);
            imageClassList.add(yellow2);
            imageClassList.add(yellow3);
            imageClassList.add(yellow4);
            imageClassList.add(yellow5);
            imageClassList.add(yellow6);
            imageClassList.add(yellow7);
            imageClassList.add(yellow8);
            imageClassList.add(yellow9);
            imageClassList.add(yellow10);
            imageClassList.add(yellow11);
            imageClassList.add(yellow12);
            imageClassList.add(yellow13);
            imageClassList.add(yellow14);

    }

    /**
     * Builds the 14 yellow cards, whose images are also literal int ids. Duck, balloon, giraffe,
     * lion and bus pass true with their _anim sound.
     */
    public void createYellowSet(){


            yellow1 = new ImageClass(2131231821, true, R.raw.duck_anim, true, R.raw.duck,R.string.yellow_duck,R.color.yellow,TYPE_YELLOW);
             yellow2 = new ImageClass(2131231828, false, R.raw.click, true, R.raw.sun,R.string.yellow_sun,R.color.yellow,TYPE_YELLOW);
             yellow3 = new ImageClass(2131231829, false, R.raw.click, true, R.raw.sunflower,R.string.yellow_sunflower,R.color.yellow,TYPE_YELLOW);
             yellow4 = new ImageClass(2131231817, false, R.raw.click, true, R.raw.banana,R.string.yellow_bananas,R.color.yellow,TYPE_YELLOW);
             yellow5 = new ImageClass(2131231820, false, R.raw.click, true, R.raw.corn,R.string.yellow_corn,R.color.yellow,TYPE_YELLOW);
             yellow6 = new ImageClass(2131231816, true, R.raw.balloon_anim, true, R.raw.balloon,R.string.yellow_balloon,R.color.yellow,TYPE_YELLOW);
             yellow7 = new ImageClass(2131231823, true, R.raw.giraffe_anim, true, R.raw.giraffe,R.string.yellow_giraffe,R.color.yellow,TYPE_YELLOW);
             yellow8 = new ImageClass(2131231825, true, R.raw.lion_anim, true, R.raw.lion,R.string.yellow_lion,R.color.yellow,TYPE_YELLOW);
             yellow9 = new ImageClass(2131231827, true, R.raw.bus_anim, true, R.raw.schoolbus,R.string.yellow_schoolbus,R.color.yellow,TYPE_YELLOW);
             yellow10 = new ImageClass(2131231818, false, R.raw.click, true, R.raw.bulb,R.string.yellow_bulb,R.color.yellow,TYPE_YELLOW);
             yellow11 = new ImageClass(2131231819, false, R.raw.click, true, R.raw.cheese,R.string.yellow_cheese,R.color.yellow,TYPE_YELLOW);
             yellow12 = new ImageClass(2131231826, false, R.raw.click, true, R.raw.mango,R.string.yellow_mango,R.color.yellow,TYPE_YELLOW);
             yellow13 = new ImageClass(2131231824, false, R.raw.click, true, R.raw.lemon,R.string.yellow_lemon,R.color.yellow,TYPE_YELLOW);
             yellow14 = new ImageClass(2131231822, false, R.raw.click, true, R.raw.fish,R.string.yellow_fish,R.color.yellow,TYPE_YELLOW);

    }

    /**
     * Empties the list and adds the 12 brown cards in numeric order.
     */
    public void addBrownSet(){
            removeListItem();
             imageClassList.add(brown1);
            imageClassList.add(brown2);
            imageClassList.add(brown3);
            imageClassList.add(brown4);
            imageClassList.add(brown5);
            imageClassList.add(brown6);
            imageClassList.add(brown7);
            imageClassList.add(brown8);
            imageClassList.add(brown9);
            imageClassList.add(brown10);
            imageClassList.add(brown11);
            imageClassList.add(brown12);


    }

    /**
     * Builds the 16 pink cards. Pig, flamingo and balloon pass true with an _anim sound; the
     * others use the click sound.
     */
    public void createPinkSet(){


            // Every pink card passes TYPE_PINK as its last argument.
            pink1 = new ImageClass(R.drawable.shape_starfish, true, R.raw.pig_anim, true, R.raw.pig,R.string.pink_pig,R.color.pink,TYPE_PINK);
            pink2 = new ImageClass(R.drawable.shape_monster_bg, false, R.raw.click, true, R.raw.ice_cream,R.string.pink_icecream,R.color.pink,TYPE_PINK);
            pink3 = new ImageClass(R.drawable.shape_heartballoon, true, R.raw.flamingo_anim, true, R.raw.flamingo,R.string.pink_flamingo,R.color.pink,TYPE_PINK);
            pink4 = new ImageClass(R.drawable.shape_pentagondiamond, false, R.raw.click, true, R.raw.jam,R.string.pink_jam,R.color.pink,TYPE_PINK);
            pink5 = new ImageClass(R.drawable.tick, false, R.raw.click, true, R.raw.shape_circle,R.string.pink_circle,R.color.pink,TYPE_PINK);
            pink6 = new ImageClass(R.drawable.shape_squarechoco, false, R.raw.click, true, R.raw.jellyfish,R.string.pink_jellyfish,R.color.pink,TYPE_PINK);
            pink7 = new ImageClass(R.drawable.shape_hexagonbeehive, false, R.raw.click, true, R.raw.flower,R.string.pink_flower,R.color.pink,TYPE_PINK);
            pink8 = new ImageClass(R.drawable.self_color_game_bg, false, R.raw.click, true, R.raw.comb,R.string.pink_comb,R.color.pink,TYPE_PINK);
            pink9 = new ImageClass(R.drawable.s_triangle, false, R.raw.click, true, R.raw.book,R.string.pink_book,R.color.pink,TYPE_PINK);
            pink10 = new ImageClass(R.drawable.shapesbg, false, R.raw.click, true, R.raw.umbrella,R.string.pink_umbrella,R.color.pink,TYPE_PINK);
            pink11 = new ImageClass(R.drawable.s_star, true, R.raw.balloon_anim, true, R.raw.balloon,R.string.pink_balloon,R.color.pink,TYPE_PINK);
            pink12 = new ImageClass(R.drawable.shape_diamonkite, false, R.raw.click, true, R.raw.curtain,R.string.pink_curtains,R.color.pink,TYPE_PINK);
            pink13 = new ImageClass(R.drawable.selectedborder, false, R.raw.click, true, R.raw.cake,R.string.pink_cake,R.color.pink,TYPE_PINK);
            pink14 = new ImageClass(R.drawable.shape_trianglepizza, false, R.raw.click, true, R.raw.radish,R.string.pink_radish,R.color.pink,TYPE_PINK);
            pink15 = new ImageClass(R.drawable.shape_star, false, R.raw.click, true, R.raw.onion,R.string.pink_onion,R.color.pink,TYPE_PINK);
            pink16 = new ImageClass(R.drawable.shape_circle, false, R.raw.click, true, R.raw.cup,R.string.pink_cup,R.color.pink,TYPE_PINK);

    }

    /**
     * Empties the list and adds the 16 pink cards, so pages run from 0 to 15.
     */
    public void addPinkSet(){
            removeListItem();
            imageClassList.add(pink1);
            imageClassList.add(pink2);
            imageClassList.add(pink3);
            imageClassList.add(pink4);
            imageClassList.add(pink5);
            imageClassList.add(pink6);
            imageClassList.add(pink7);
            imageClassList.add(pink8);
            imageClassList.add(pink9);
            imageClassList.add(pink10);
            imageClassList.add(pink11);
            imageClassList.add(pink12);
            imageClassList.add(pink13);
            imageClassList.add(pink14);
            imageClassList.add(pink15);
            imageClassList.add(pink16);

    }

    /**
     * Builds the 12 brown cards. Dog, monkey, teddy and horse are the ones passing true with an
     * _anim sound.
     */
    public void createBrownSet(){


          // Every brown card passes TYPE_BROWN as its last argument.
          brown1 = new ImageClass(R.drawable.c5_blue3, true, R.raw.dog_anim, true, R.raw.dog,R.string.brown_dog,R.color.brown,TYPE_BROWN);
        brown2 = new ImageClass(R.drawable.c5_blue1, false, R.raw.click, true, R.raw.chocolate,R.string.brown_chocolate,R.color.brown,TYPE_BROWN);
        brown3 = new ImageClass(R.drawable.c5_blue2, false, R.raw.click, true, R.raw.coconut,R.string.brown_coconut,R.color.brown,TYPE_BROWN);
        brown4 = new ImageClass(R.drawable.c6_purple2, true, R.raw.monkey_anim, true, R.raw.monkey,R.string.brown_monkey,R.color.brown,TYPE_BROWN);
        brown5 = new ImageClass(R.drawable.c6_purple3, false, R.raw.click, true, R.raw.muffin,R.string.brown_muffin,R.color.brown,TYPE_BROWN);
        brown6 = new ImageClass(R.drawable.c7_pink2, true, R.raw.teddy_anim, true, R.raw.teddy_bear,R.string.brown_teddy,R.color.brown,TYPE_BROWN);
        brown7 = new ImageClass(R.drawable.c5_blue0, false, R.raw.click, true, R.raw.cake,R.string.brown_cake,R.color.brown,TYPE_BROWN);
        brown8 = new ImageClass(R.drawable.c5_blue4, true, R.raw.horse_anim, true, R.raw.horse,R.string.brown_horse,R.color.brown,TYPE_BROWN);
        brown9 = new ImageClass(R.drawable.c6_purple1, false, R.raw.click, true, R.raw.ice_cream,R.string.brown_icecream,R.color.brown,TYPE_BROWN);
        brown10 = new ImageClass(R.drawable.c7_pink1, false, R.raw.click, true, R.raw.swing,R.string.brown_swing,R.color.brown,TYPE_BROWN);
        brown11 = new ImageClass(R.drawable.c7_pink3, false, R.raw.click, true, R.raw.wood,R.string.brown_wood,R.color.brown,TYPE_BROWN);
        brown12 = new ImageClass(R.drawable.c4_green4, false, R.raw.click, true, R.raw.bench,R.string.brown_bench,R.color.brown,TYPE_BROWN);


    }

}
