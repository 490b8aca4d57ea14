/*
 * Shows ten shape flash cards in a swipeable pager, with arrow, replay, home, quiz and match
 * buttons. onCreate fills the static imageClassList through getList, then builds the view, sets
 * LIST_SIZE and attaches MyPagerAdapter, which reads that same static list and size to build one
 * MyImageFragmentShape per page. A page-change callback keeps the static pos and name in step with
 * the visible card, recolors and retextures the top bar and plays the card's name sound. The
 * shared MyMediaPlayer is stopped before each new sound and when the activity pauses, stops or
 * finishes.
 */
package com.evlelor.colorskibiditoilet.flashcards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.evlelor.colorskibiditoilet.Match;
import com.evlelor.colorskibiditoilet.Quiz;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.fragment.MyImageFragmentShape;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlashCardShape extends FragmentActivity implements View.OnClickListener {

    /**
     * Number of cards, copied from imageClassList in onCreate; getItemCount and the
     * arrow-visibility checks depend on it being set before the adapter is attached.
     */
    public static int LIST_SIZE;
    MyPagerAdapter adapterViewPager;
    public static boolean ttsManagerIntiated;
    RelativeLayout rlTopTexture;
    LinearLayout relativeLayoutControls;
    /**
     * Set to the running instance in onCreate and used as the click listener for every button.
     */
    public static FlashCardShape mContext;
    public MyMediaPlayer mediaPlayer;
    public ImageView btnLeft;
    public ImageView btnRight;
    ImageView btnHome, btnQuiz, btnMatch;
    private Intent intent;
    Random random;
    ToggleButton btnSound;
    RelativeLayout relativeLayoutTop;
    private ViewPager2 vpPager;
    /**
     * Index of the visible card; reset to 0 in onCreate and updated in onPageSelected, and the
     * arrow and replay buttons read it.
     */
    public static int pos;
    /**
     * Localized name of the current card, looked up from the card's string resource when a page is
     * selected.
     */
    public static String name;
    /**
     * Shared by this activity and MyPagerAdapter; it is static so the static adapter can reach the
     * cards.
     */
    public static List<ImageClass> imageClassList;
    private ImageView btnPlay;
    /**
     * Type tag stored in every card built by createShapeSet.
     */
    public static final int TYPE_SHAPE = 9;
    ImageClass shape1, shape2, shape3, shape4, shape5, shape6, shape7, shape8,
            shape9, shape10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting pos here makes each new instance start on the first card even though pos is
        // static.
        pos = 0;
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Runtime.getRuntime().gc();
        mediaPlayer = new MyMediaPlayer(FlashCardShape.this);
        // The list has to be filled before the background color, LIST_SIZE and the adapter below
        // read it.
        getList();
        setContentView(R.layout.view_pager);
        btnLeft = findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(mContext);
        btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(mContext);
        btnRight = findViewById(R.id.btnRight);
        btnRight.setOnClickListener(mContext);
        btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(mContext);
        btnQuiz = findViewById(R.id.btnQuiz);
        btnQuiz.setOnClickListener(mContext);
        btnMatch = findViewById(R.id.btnMatch);
        btnMatch.setOnClickListener(mContext);
        relativeLayoutControls = findViewById(R.id.rlTop);
        // The top bar starts with the first card's background color.
        relativeLayoutControls.setBackgroundResource(imageClassList.get(pos)
                .getImageBackgroundColor());

        rlTopTexture = findViewById(R.id.rlTopTexture);
        int resP = getRandomTexture();
        rlTopTexture.setBackgroundResource(resP);

        // Set before setAdapter so getItemCount returns the real count; with the ten cards it is
        // 10.
        LIST_SIZE = imageClassList.size();
        vpPager = findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        vpPager.setAdapter(adapterViewPager);

        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Arrows hide at the ends: with LIST_SIZE 10, position 0 hides the left arrow and
                // position 9 hides the right one.
                if (position == 0) {
                    btnLeft.setVisibility(View.INVISIBLE);
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                }
                if (position == (LIST_SIZE - 1)) {
                    btnRight.setVisibility(View.INVISIBLE);
                } else {
                    btnRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any sound still playing is stopped before the swipe sound, and the card's name
                // sound follows through playObjectSound.
                mediaPlayer.StopMp();
                mediaPlayer.playSound(R.raw.swipe);
                // pos must be updated before the lookups below, which index the list with it.
                pos = position;
                name = getResources().getString(
                        imageClassList.get(pos).getImageName());
                relativeLayoutControls.setBackgroundResource(imageClassList.get(
                                pos).getImageBackgroundColor());
                int resP = getRandomTexture();
                rlTopTexture.setBackgroundResource(resP);
                playObjectSound(position);
            }
        });
        setupAD();
    }

    private void setupAD() {
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // A nonzero stored choice hides the ad container; zero leaves it as the layout declares
        // it.
        int buy = SharedPreference.getBuyChoise(FlashCardShape.this);
        if (buy != 0)
            adContainer.setVisibility(View.GONE);
    }

    /**
     * Instances share the static list, so it is created only on first construction and reused
     * after that.
     */
    public FlashCardShape() {
        if (imageClassList == null) {
            imageClassList = new ArrayList<>();
        }
    }

    /**
     * getimageClassList returns the same static list, so the reassignment keeps it; createShapeSet
     * must run before addShapeSet, which adds the fields it sets.
     */
    private void getList() {
        imageClassList = getimageClassList();
        createShapeSet();
        addShapeSet();
    }

    public List<ImageClass> getimageClassList() {
        return imageClassList;
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayer.StopMp();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaPlayer.StopMp();
    }

    public int getRandomTexture() {
        int resPackId = R.drawable.patternzigzag;
        random = new Random();
        // nextInt(5) + 1 yields 1 to 5, and each number picks one of five pattern drawables.
        int num = random.nextInt(5) + 1;
        if (num == 1) {
            resPackId = R.drawable.patterncircle;
        } else if (num == 2) {
            resPackId = R.drawable.patternlines;
        } else if (num == 3) {
            resPackId = R.drawable.patternzigzag;
        } else if (num == 4) {
            resPackId = R.drawable.patternlines2;
        } else if (num == 5) {
            resPackId = R.drawable.patternzigzag2;
        } else {
            resPackId = R.drawable.patternzigzag;
        }
        return resPackId;
    }

    public void addShapeSet() {
        // Emptying first keeps the list at exactly ten cards when the activity is created again,
        // instead of appending a second set.
        removeListItem();

        imageClassList.add(shape1);
        imageClassList.add(shape2);
        imageClassList.add(shape3);
        imageClassList.add(shape4);
        imageClassList.add(shape5);
        imageClassList.add(shape6);
        imageClassList.add(shape7);
        imageClassList.add(shape8);
        imageClassList.add(shape9);
        imageClassList.add(shape10);


    }

    public void removeListItem() {
        // Removing every element of the list from itself leaves it empty.
        imageClassList.removeAll(imageClassList);
    }

    public void createShapeSet() {

        // Every card passes true for both flags, a yellow background and TYPE_SHAPE; only the
        // drawable, sounds and name string differ. Page order comes from addShapeSet, not from
        // this method.
        shape1 = new ImageClass(R.drawable.s_circle, true, R.raw.clock,
                true, R.raw.shape_circle, R.string.shape_circle,
                R.color.yellow, TYPE_SHAPE);

        shape2 = new ImageClass(R.drawable.s_rectangle, true, R.raw.blackboard,
                true, R.raw.shape_rectangle, R.string.shape_rectangle,
                R.color.yellow, TYPE_SHAPE);

        shape3 = new ImageClass(R.drawable.s_triangle, true, R.raw.pizza,
                true, R.raw.shape_triangle, R.string.shape_triangle,
                R.color.yellow, TYPE_SHAPE);

        shape4 = new ImageClass(R.drawable.s_square, true, R.raw.chocolate,
                true, R.raw.shape_square, R.string.shape_square,
                R.color.yellow, TYPE_SHAPE);

        shape5 = new ImageClass(R.drawable.s_oval, true, R.raw.egg, true,
                R.raw.shape_oval, R.string.shape_oval,
                R.color.yellow, TYPE_SHAPE);

        shape6 = new ImageClass(R.drawable.s_diamond, true, R.raw.kite, true,
                R.raw.shape_diamond, R.string.shape_diamond,
                R.color.yellow, TYPE_SHAPE);

        shape7 = new ImageClass(R.drawable.s_heart, true, R.raw.balloon,
                true, R.raw.shape_heart, R.string.shape_heart,
                R.color.yellow, TYPE_SHAPE);

        shape8 = new ImageClass(R.drawable.s_star, true, R.raw.starfish,
                true, R.raw.shape_star, R.string.shape_star,
                R.color.yellow, TYPE_SHAPE);

        shape9 = new ImageClass(R.drawable.s_hexagon, true, R.raw.honeycomb,
                true, R.raw.shape_hexagon, R.string.shape_hexagon,
                R.color.yellow, TYPE_SHAPE);

        shape10 = new ImageClass(R.drawable.s_pentagon, true, R.raw.diamond,
                true, R.raw.shape_pentagon, R.string.shape_pentagon,
                R.color.yellow, TYPE_SHAPE);
    }

    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(anim);
    }

    @Override
    public void onClick(View v) {
        animateClick(v);

        // Making the view focusable in touch mode just long enough to request focus moves focus
        // onto the tapped button, then the flag is cleared so the next tap is handled as a click
        // rather than a focus change.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        switch (v.getId()) {
            case R.id.btnLeft:
                playClickSound();
                // Moves relative to pos, which onPageSelected keeps in step with the pager; the
                // left arrow is hidden at position 0.
                vpPager.setCurrentItem(pos - 1);
                break;
            case R.id.btnRight:
                playClickSound();
                vpPager.setCurrentItem(pos + 1);
                break;
            case R.id.btnHome:
                // Home makes no separate click sound call because finishActivity plays it.
                finishActivity();
                break;
            case R.id.btnPlay:
                playClickSound();
                playObjectSound(pos);
                break;
            case R.id.btnQuiz:
                playClickSound();
                intent = new Intent(FlashCardShape.this, Quiz.class);
                startActivity(intent);
                // The same zoom_in animation is used for the incoming and the outgoing activity.
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
            case R.id.btnMatch:
                playClickSound();
                intent = new Intent(FlashCardShape.this, Match.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so it stops audio and plays the click just like the
        // home button.
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The parameter shadows the static pos; the name sound plays only when the card's flag is
     * true, otherwise the call just silences the player.
     */
    public void playObjectSound(int pos) {
        mediaPlayer.StopMp();
        if (imageClassList.get(pos).isImageNameSoundIDFlag()) {
            mediaPlayer.playSound(imageClassList.get(pos).getImageNameSoundID());
        }
    }

    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    private void finishActivity() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
    }


    /**
     * Static, so it holds no reference to the activity and reads the static imageClassList and
     * LIST_SIZE instead.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {


        public MyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }


        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;
            // The first argument is the drawable from getShapeImages for this position; the
            // remaining values are copied from the card at the same position.
            fragment = MyImageFragmentShape.newInstance(getShapeImages(position),
                    imageClassList.get(position).getImageResourceId(),
                    imageClassList.get(position).isImageSoundIdFlag(),
                    imageClassList.get(position).getImageSoundId(),
                    imageClassList.get(position).isImageNameSoundIDFlag(),
                    imageClassList.get(position).getImageNameSoundID(),
                    imageClassList.get(position).getImageName(),
                    imageClassList.get(position)
                            .getImageBackgroundColor(),
                    imageClassList.get(position).getImageType());
            return fragment;
        }


        @Override
        public int getItemCount() {
            // The page count follows LIST_SIZE, not the list's current size, so the two must
            // agree.
            return LIST_SIZE;
        }

    }


    /**
     * Maps a page position to a second picture: position 2, the triangle card, gives
     * shape_trianglepizza, while 0 and any value outside 1 to 9 give white_clock, which position
     * 0, the circle card, receives.
     */
    public static int getShapeImages(int pos) {
        int res;
        switch (pos) {
            case 1:
                res = R.drawable.black_blackboard;
                break;
            case 2:
                res = R.drawable.shape_trianglepizza;
                break;
            case 3:
                res = R.drawable.shape_squarechoco;
                break;
            case 4:
                res = R.drawable.white_egg;
                break;
            case 5:
                res = R.drawable.shape_diamonkite;
                break;
            case 6:
                res = R.drawable.shape_heartballoon;
                break;
            case 7:
                res = R.drawable.shape_starfish;
                break;
            case 8:
                res = R.drawable.shape_hexagonbeehive;
                break;
            case 9:
                res = R.drawable.shape_pentagondiamond;
                break;
            default:
                res = R.drawable.white_clock;
                break;
        }

        return res;
    }

}
