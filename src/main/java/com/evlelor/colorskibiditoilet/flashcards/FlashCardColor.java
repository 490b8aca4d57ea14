/*
 * Shows ten color cards in a swipeable ViewPager2, with left, right, replay, home, quiz and match
 * buttons. onCreate builds the cards first (createColorSet, then addColorSet into the static
 * imageClassList) and stores their count in LIST_SIZE. Only then does it attach MyPagerAdapter,
 * which makes one MyImageFragmentColor per position from that list and the getShapeImages table.
 * The page callback keeps the static pos, the name, both backgrounds and the arrow visibility
 * matched to the current page, and it plays the color name. The list, pos and LIST_SIZE are
 * static, so the static adapter can read them without an activity instance.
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
import com.evlelor.colorskibiditoilet.fragment.MyImageFragmentColor;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlashCardColor extends FragmentActivity implements View.OnClickListener {

    public static final int TYPE_COLOR = 8;
    /**
     * Static link to the live activity, set in onCreate and used as the click listener for every
     * button.
     */
    public static FlashCardColor mContext = null;
    ToggleButton btnSound;

    private ViewPager2 vpPager;

    /**
     * Index of the current page: onCreate resets it to 0, onPageSelected updates it, and the arrow
     * and replay buttons read it.
     */
    public static int pos;
    private Intent intent;
    /**
     * Card count used by the adapter's getItemCount and by the arrow logic; it stays 0 until
     * onCreate sets it, which must happen before setAdapter.
     */
    public static int LIST_SIZE = 0;
    // TTS manager
    public static boolean ttsManagerIntiated = false;
    public MyMediaPlayer mediaPlayer;
    private ImageView btnPlay;
    public ImageView btnLeft;
    public ImageView btnRight;
    ImageView btnHome;
    ImageView btnQuiz;
    ImageView btnMatch;
    LinearLayout relativeLayoutControls;
    RelativeLayout relativeLayoutTop;
    RelativeLayout rlTopTexture;

    private MyPagerAdapter adapterViewPager;

    Random random;

    public static List<ImageClass> imageClassList;

    /**
     * Text of the current card's name string, refreshed in onPageSelected.
     */
    public static String name;

    ImageClass color1;
    ImageClass color2;
    ImageClass color3;
    ImageClass color4;
    ImageClass color5;
    ImageClass color6;
    ImageClass color7;
    ImageClass color8;
    ImageClass color9;
    ImageClass color10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pos = 0;

        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        System.gc();
        mediaPlayer = new MyMediaPlayer(this);
        // Builds the list before the background and LIST_SIZE lines below, which both read
        // imageClassList.
        getList();
        setContentView(R.layout.view_pager);
        btnLeft = (ImageView) findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(mContext);
        btnPlay = (ImageView) findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(mContext);
        btnRight = (ImageView) findViewById(R.id.btnRight);
        btnRight.setOnClickListener(mContext);
        btnHome = (ImageView) findViewById(R.id.btnHome);
        btnHome.setOnClickListener(mContext);
        btnQuiz = (ImageView) findViewById(R.id.btnQuiz);
        btnQuiz.setOnClickListener(mContext);
        btnMatch = (ImageView) findViewById(R.id.btnMatch);
        btnMatch.setOnClickListener(mContext);

        relativeLayoutControls = (LinearLayout) findViewById(R.id.rlTop);
        relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());

        rlTopTexture = (RelativeLayout) findViewById(R.id.rlTopTexture);
        getRandomTexture();
        rlTopTexture.setBackgroundResource(getRandomTexture());

        // Ten here, because addColorSet adds color1 to color10.
        LIST_SIZE = imageClassList.size();
        vpPager = (ViewPager2) findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), getLifecycle());

        vpPager.setAdapter(adapterViewPager);
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
                super.onPageScrolled(position, positionOffset, positionOffsetPx);
                // Runs on every scroll frame, so the arrows hide at the ends: left on page 0, and
                // right on page LIST_SIZE - 1, which is page 9 for ten cards.
                if ((position == 0))
                    btnLeft.setVisibility(View.INVISIBLE);
                else
                    btnLeft.setVisibility(View.VISIBLE);

                if (position == LIST_SIZE - 1)
                    btnRight.setVisibility(View.INVISIBLE);
                else
                    btnRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mediaPlayer.StopMp();
                mediaPlayer.playSound(R.raw.swipe);
                // pos must change before the lookups below, or they would show the previous card.
                // For example, swiping from page 0 to 1 sets pos to 1, shows the blue card's name
                // and background, and plays its name sound.
                pos = position;
                name = getResources().getString(imageClassList.get(pos).getImageName());
                relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());
                rlTopTexture.setBackgroundResource(getRandomTexture());
                playObjectSound(position);
            }
        });

        setupAD();
    }

    private void setupAD() {


        FrameLayout adContainer = findViewById(R.id.adContainer);
        // A non-zero buy choice hides the ad container; with 0 it stays as the layout defines it.
        int buy = SharedPreference.getBuyChoise(this);
        if (buy != 0)
            adContainer.setVisibility(View.GONE);
    }

    /**
     * Creates the static list only while it is null; later instances reuse the same list object,
     * which addColorSet empties and refills.
     */
    public FlashCardColor() {
        if (imageClassList == null)
            imageClassList = new ArrayList<ImageClass>();
    }

    private void getList() {
        // Assigns the static list to itself through getimageClassList, so the adapter keeps
        // reading the same object.
        imageClassList = getimageClassList();
        createColorSet();
        addColorSet();
    }

    public List<ImageClass> getimageClassList() {
        return imageClassList;
    }

    /**
     * Passing the list to its own removeAll empties it, so each onCreate rebuilds exactly ten
     * entries and does not append to the old ones.
     */
    public void removeListItem() {
        imageClassList.removeAll(imageClassList);
    }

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
        random = new Random();
        // nextInt(5) + 1 gives 1 to 5. Values 1, 2, 4 and 5 each pick their own pattern, and 3
        // falls through to patternzigzag, so the five patterns are equally likely. A new pick is
        // made on each page selection.
        int random_number = random.nextInt(5) + 1;
        if (random_number == 1)
            return R.drawable.patterncircle;
        else if (random_number == 2)
            return R.drawable.patternlines;
        else if (random_number == 4)
            return R.drawable.patternlines2;
        else if (random_number == 5)
            return R.drawable.patternzigzag2;
        else
            return R.drawable.patternzigzag;
    }

    private void animateClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(myAnim);
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        // Moves focus to the tapped button, then turns touch-mode focus off so the next tap counts
        // as a click.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        switch (v.getId()) {
            case R.id.btnQuiz:
                playClickSound();
                // Quiz and Match open on top of this screen, which stays in the back stack;
                // zoom_in is used as both the enter and the exit transition.
                startActivity(new Intent(this, Quiz.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
            case R.id.btnMatch:
                playClickSound();
                startActivity(new Intent(this, Match.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;
            case R.id.btnLeft:
                playClickSound();

                // The arrows move one page from pos; onPageSelected then updates pos, plays the
                // swipe sound and says the new card's name. At either end the arrow is already
                // hidden by the scroll callback.
                vpPager.setCurrentItem(pos - 1);
                break;

            case R.id.btnRight:
                playClickSound();
                vpPager.setCurrentItem(pos + 1);
                break;

            case R.id.btnPlay:
                playClickSound();
                // Says the current card's name again without changing page.
                playObjectSound(pos);
                break;

            case R.id.btnHome:
                finishActivity();
                break;

        }
    }

    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Home and back both end here: any playing sound is stopped, a click plays and the activity
     * finishes.
     */
    private void finishActivity() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        this.finish();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void playObjectSound(int position) {
        mediaPlayer.StopMp();
        // The name plays only when the card's name-sound flag is set; otherwise replay only stops
        // the current sound.
        if (imageClassList.get(position).isImageNameSoundIDFlag())
            mediaPlayer.playSound(imageClassList.get(position).getImageNameSoundID());
    }

    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Static, so it holds no activity reference and reads the static imageClassList and LIST_SIZE
     * instead; both must be filled before the pager asks for items.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {


        public MyPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {

            // Each fragment gets the picture for its position from getShapeImages plus every field
            // of that card. For example, position 2 gets the green card (color3) with
            // shape_trianglepizza.
            return MyImageFragmentColor.newInstance(getShapeImages(position), imageClassList.get(position).getImageResourceId(),
                    imageClassList.get(position).isImageSoundIdFlag(), imageClassList.get(position).getImageSoundId(),
                    imageClassList.get(position).isImageNameSoundIDFlag(), imageClassList.get(position).getImageNameSoundID(),
                    imageClassList.get(position).getImageName(), imageClassList.get(position).getImageBackgroundColor(),
                    imageClassList.get(position).getImageType());
        }

        @Override
        public int getItemCount() {
            // Returns the stored LIST_SIZE, not the live list size, so the count is whatever
            // onCreate last set.
            return LIST_SIZE;
        }
    }

    public void addColorSet() {
        removeListItem();
        imageClassList.add(color1);
        imageClassList.add(color2);
        imageClassList.add(color3);
        imageClassList.add(color4);
        imageClassList.add(color5);
        imageClassList.add(color6);
        imageClassList.add(color7);
        imageClassList.add(color8);
        imageClassList.add(color9);
        imageClassList.add(color10);
    }

    /**
     * Each card passes the same color clip in both sound positions, sets both boolean arguments to
     * true and ends with TYPE_COLOR (8).
     */
    public void createColorSet() {
        color1 = new ImageClass(
                R.drawable.redsplash,
                true,
                R.raw.color_red,
                true,
                R.raw.color_red,
                R.string.color_red,
                R.color.red,
                TYPE_COLOR);

        color2 = new ImageClass(
                R.drawable.bluesplash,
                true,
                R.raw.color_blue,
                true,
                R.raw.color_blue,
                R.string.color_blue,
                R.color.blue,
                TYPE_COLOR);

        color3 = new ImageClass(
                R.drawable.greensplash,
                true,
                R.raw.color_green,
                true,
                R.raw.color_green,
                R.string.color_green,
                R.color.green,
                TYPE_COLOR);

        color4 = new ImageClass(
                R.drawable.yellowplash,
                true,
                R.raw.color_yellow,
                true,
                R.raw.color_yellow,
                R.string.color_yellow,
                R.color.yellow,
                TYPE_COLOR);


        color5 = new ImageClass(
                R.drawable.blacksplash,
                true,
                R.raw.color_black,
                true,
                R.raw.color_black,
                R.string.color_black,
                R.color.black,
                TYPE_COLOR);

        color6 = new ImageClass(
                R.drawable.whitesplash,
                true,
                R.raw.color_white,
                true,
                R.raw.color_white,
                R.string.color_white,
                R.color.white,
                TYPE_COLOR);

        color7 = new ImageClass(
                R.drawable.orangesplash,
                true,
                R.raw.color_orange,
                true,
                R.raw.color_orange,
                R.string.color_orange,
                R.color.orange,
                TYPE_COLOR);

        color8 = new ImageClass(
                R.drawable.brownsplash,
                true,
                R.raw.color_brown,
                true,
                R.raw.color_brown,
                R.string.color_brown,
                R.color.brown,
                TYPE_COLOR);

        color9 = new ImageClass(
                R.drawable.pinksplash,
                true,
                R.raw.color_pink,
                true,
                R.raw.color_pink,
                R.string.color_pink,
                R.color.pink,
                TYPE_COLOR);

        color10 = new ImageClass(
                R.drawable.purplesplash,
                true,
                R.raw.color_purple,
                true,
                R.raw.color_purple,
                R.string.color_purple,
                R.color.purple,
                TYPE_COLOR);
    }

    /**
     * Maps a page index to a picture shown with the color card; indexes 0 to 9 each have their own
     * picture, and any other index falls back to white_clock.
     */
    public static int getShapeImages(int pos) {

        switch (pos) {
            case 0:
                return R.drawable.white_clock;

            case 1:
                return R.drawable.black_blackboard;

            case 2:
                return R.drawable.shape_trianglepizza;

            case 3:
                return R.drawable.shape_squarechoco;

            case 4:
                return R.drawable.white_egg;

            case 5:
                return R.drawable.shape_diamonkite;

            case 6:
                return R.drawable.shape_heartballoon;

            case 7:
                return R.drawable.shape_starfish;

            case 8:
                return R.drawable.shape_hexagonbeehive;

            case 9:
                return R.drawable.shape_pentagondiamond;


            default:
                return R.drawable.white_clock;
        }
    }
}
