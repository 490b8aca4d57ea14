/*
 * Shows ten color cards in a swipeable pager, each page a MyImageFragmentColor built from one
 * ImageClass entry. onCreate rebuilds the static imageClassList, sets LIST_SIZE from it and
 * attaches MyPagerAdapter, which reads that static list and count because it is a static nested
 * class. Page changes update pos and name, recolor the control bar from the entry, pick a random
 * texture and play the entry's name sound; the arrow and play buttons drive the same pager and
 * sound. Home and back finish this activity, while the quiz and match buttons open those
 * activities on top of it.
 */
package com.evlelor.colorandshapesSmurfs.flashcards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.evlelor.colorandshapesSmurfs.Match;
import com.evlelor.colorandshapesSmurfs.Quiz;
import com.evlelor.colorandshapesSmurfs.fragment.MyImageFragmentColor;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlashCardColor extends FragmentActivity implements OnClickListener {
    /**
     * Type code stored in every entry; equals FlashCardCategory.TYPE_COLOR.
     */
    public static final int TYPE_COLOR = 8;
    /**
     * Static so the static MyPagerAdapter can read it; the constructor creates it once and each
     * onCreate refills it in place.
     */
    public static List<ImageClass> imageClassList = null;
    /**
     * pos is the selected page, reset to 0 in onCreate and set by onPageSelected; LIST_SIZE is the
     * page count, 10 after onCreate.
     */
    public static int pos = 0, LIST_SIZE = 0;
    public static boolean ttsManagerIntiated = false;
    public static String name;
    /**
     * Set to this instance in onCreate and used as the click listener for every control.
     */
    public static FlashCardColor mContext;
    /**
     * The ten entries that createColorSet builds and addColorSet copies into the list.
     */
    ImageClass color1, color2, color3, color4, color5, color6, color7, color8,
            color9, color10;

    Random random;
    LinearLayout relativeLayoutControls;
    ToggleButton btnSound;
    ImageView btnHome, btnMatch, btnQuiz;
    /**
     * The pager widget, which handles animation and allows swiping horizontally
     * between the color cards.
     */
    private ViewPager2 vpPager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private MyPagerAdapter adapterViewPager;
    private Intent intent;
    public ImageView btnLeft, btnRight;
    public MyMediaPlayer mediaPlayer;
    RelativeLayout rlTopTexture, relativeLayoutTop;
    private ImageView btnPlay;

    public FlashCardColor() {
        // Only the first instance creates the list; later instances keep the same list object,
        // which getList then empties and refills.
        if (imageClassList == null)
            imageClassList = new ArrayList<ImageClass>();
    }

    /**
     * called when activity created first
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each launch starts on the first card; pos is static, so without this it would keep the
        // page left by an earlier instance.
        pos = 0;

        mContext = FlashCardColor.this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Only a request to the runtime to collect garbage; it may do nothing.
        System.gc();
        mediaPlayer = new MyMediaPlayer(this);
        // Runs before the control bar and LIST_SIZE read the list, which holds ten entries
        // afterwards.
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
        // Colors the control bar from card 0 before any page has been selected.
        relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());

        rlTopTexture = (RelativeLayout) findViewById(R.id.rlTopTexture);

        getRandomTexture();

        rlTopTexture.setBackgroundResource(getRandomTexture());
        // Set before setAdapter because getItemCount returns this static value; with 0 the pager
        // would have no pages.
        LIST_SIZE = imageClassList.size();
        vpPager = (ViewPager2) findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), getLifecycle());

        vpPager.setAdapter(adapterViewPager);
        // Attach the page change listener inside the activity
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The arrows follow the leftmost visible position while scrolling. At 0 the left
                // arrow hides, and at LIST_SIZE - 1 (9 for ten cards) the right arrow hides; both
                // show on pages 1 to 8.
                if (position == 0)
                    btnLeft.setVisibility(View.INVISIBLE);
                else
                    btnLeft.setVisibility(View.VISIBLE);

                if (position == LIST_SIZE - 1)

                    btnRight.setVisibility(View.INVISIBLE);
                else
                    btnRight.setVisibility(View.VISIBLE);

            }

            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mediaPlayer.StopMp();
                mediaPlayer.playSound(R.raw.swipe);
                // pos is updated first, because the lookups below and the play button read it.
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
        // Any non-zero stored choice hides the ad container; zero leaves it as the layout sets it.
        if (SharedPreference.getBuyChoise(this) != 0) {
            adContainer.setVisibility(View.GONE);
        }
    }
    private void getList() {
        // getimageClassList returns the same list object, so this assignment keeps it.
        // createColorSet must run before addColorSet, which adds the fields that createColorSet
        // fills.
        imageClassList = getimageClassList();
        createColorSet();
        addColorSet();
    }

    public List<ImageClass> getimageClassList() {
        return imageClassList;
    }

    public void removeListItem() {
        // removeAll with the list itself removes every element, leaving it empty.
        imageClassList.removeAll(imageClassList);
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
        random = new Random();
        // nextInt(5) gives 0 to 4, so item is 1 to 5. Case 3 is missing and falls to s_rectangle2,
        // so each of the five drawables has one chance in five.
        int item = random.nextInt(5) + 1;
        // Return a random texture for a number from 1 to 5
        switch (item) {
            case 1:
                return R.drawable.s_oval;
            case 2:
                return R.drawable.s_pentagon;
            case 4:
                return R.drawable.s_rectangle;
            case 5:
                return R.drawable.s_square;
        }
        return R.drawable.s_rectangle2;
    }

    private void animateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * called on click of button
     */

    public void onClick(View v) {
        animateClick(v);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        switch (v.getId()) {
            case R.id.btnLeft:
                playClickSound();
                // pos is not changed here; onPageSelected updates it when the pager reaches the
                // new page. The left arrow is hidden on page 0.
                vpPager.setCurrentItem(pos - 1);

                break;

            case R.id.btnPlay:
                playClickSound();
                // Replays the current card's name without changing page.
                playObjectSound(pos);
                break;

            case R.id.btnRight:
                playClickSound();
                vpPager.setCurrentItem(pos + 1);

                break;

            case R.id.btnHome:
                // finishActivity closes this activity with a click, returning to the activity
                // below it; unlike the category menu, no new MainActivity is started.
                finishActivity();
                break;
            case R.id.btnQuiz:
                playClickSound();
                // Quiz opens on top, so this activity stays in the back stack.
                startActivity(new Intent(this, Quiz.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);

                break;
            case R.id.btnMatch:
                playClickSound();
                startActivity(new Intent(this, Match.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Static nested class, so it reaches the card data only through the static imageClassList and
     * LIST_SIZE.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page is built from the entry at the same index plus getShapeImages(position),
            // with position running from 0 to LIST_SIZE - 1.
            return MyImageFragmentColor.newInstance(getShapeImages(position),
                    imageClassList.get(position).getImageResourceId(),
                    imageClassList.get(position).isImageSoundIdFlag(),
                    imageClassList.get(position).getImageSoundId(),
                    imageClassList.get(position).isImageNameSoundIDFlag(),
                    imageClassList.get(position).getImageNameSoundID(),
                    imageClassList.get(position).getImageName(),
                    imageClassList.get(position).getImageBackgroundColor(),
                    imageClassList.get(position).getImageType());
        }

        // Returns total number of pages
        @Override
        public int getItemCount() {
            return LIST_SIZE;
        }
    }

    public void playObjectSound(int pos) {
        mediaPlayer.StopMp();
        // Plays only when the entry's name-sound flag is set, and every entry in createColorSet
        // sets it true. StopMp runs either way, so a false flag leaves silence.
        if (imageClassList.get(pos).isImageNameSoundIDFlag()) {
            mediaPlayer.playSound(imageClassList.get(pos).getImageNameSoundID());
        }
    }

    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    public void addColorSet() {
        // Clears the list, then adds the ten entries in order, so color1 is page 0 and color10 is
        // page 9.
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

    public void createColorSet() {

        // Both sound arguments of each entry use the same raw resource, and every entry ends with
        // TYPE_COLOR.
        color1 = new ImageClass(R.drawable.splash_red, true, R.raw.color_red,
                true, R.raw.color_red, R.string.color_red, R.color.red,
                TYPE_COLOR);
        color2 = new ImageClass(R.drawable.c4_green0, true, R.raw.color_blue,
                true, R.raw.color_blue, R.string.color_blue, R.color.blue,
                TYPE_COLOR);
        color3 = new ImageClass(
                com.example.multiads.R.drawable.material_ic_calendar_black_24dp, true,
                R.raw.color_green, true, R.raw.color_green,
                R.string.color_green, R.color.green, TYPE_COLOR);
        color4 = new ImageClass(
                2131231830,
                true, R.raw.color_yellow, true, R.raw.color_yellow,
                R.string.color_yellow, R.color.yellow, TYPE_COLOR);
        color5 = new ImageClass(R.drawable.button_orange, true,
                R.raw.color_black, true, R.raw.color_black,
                R.string.color_black, R.color.black, TYPE_COLOR);
        color6 = new ImageClass(2131231815, true,
                R.raw.color_white, true, R.raw.color_white,
                R.string.color_white, R.color.white, TYPE_COLOR);
        color7 = new ImageClass(R.drawable.patternzigzag, true,
                R.raw.color_orange, true, R.raw.color_orange,
                R.string.color_orange, R.color.orange, TYPE_COLOR);
        color8 = new ImageClass(R.drawable.c8_brown0, true,
                R.raw.color_brown, true, R.raw.color_brown,
                R.string.color_brown, R.color.brown, TYPE_COLOR);
        color9 = new ImageClass(R.drawable.share, true,
                R.raw.color_pink, true, R.raw.color_pink, R.string.color_pink,
                R.color.pink, TYPE_COLOR);

        color10 = new ImageClass(R.drawable.spark, true, R.raw.color_purple, true,
                R.raw.color_purple, R.string.color_purple, R.color.purple, TYPE_COLOR);
    }

    public static int getShapeImages(int position) {
        int ResourceId;
        // Positions 1 to 9 each have a case; position 0 and any other value take the default
        // branch. For example, the first page, position 0, gets the default drawable.
        switch (position) {
            case 1:
                ResourceId = R.drawable.btn_match;
                break;
            case 2:
                ResourceId = R.drawable.volume_on;
                break;
            case 3:
                ResourceId = R.drawable.transparent;
                break;
            case 4:
                ResourceId = 2131231807;
                break;
            case 5:
                ResourceId = com.onesignal.R.drawable.tooltip_frame_dark;
                break;
            case 6:
                ResourceId = com.onesignal.R.drawable.tooltip_frame_light;
                break;
            case 7:
                ResourceId = R.drawable.unlockbg;
                break;
            case 8:
                ResourceId = R.drawable.top_spring;
                break;
            case 9:
                ResourceId = R.drawable.train;
                break;
            default:
                ResourceId = 2131231806;

        }
        return ResourceId;
    }

}
