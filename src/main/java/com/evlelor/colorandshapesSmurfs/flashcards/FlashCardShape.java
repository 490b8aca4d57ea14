/*
 * Shows a swipeable deck of ten shape flash cards in a ViewPager2 and plays sounds as the child
 * moves through them. onCreate fills the static imageClassList through getList and then sizes the
 * pager from it. The nested MyPagerAdapter reads that same static list and LIST_SIZE to build one
 * MyImageFragmentShape per card. The static pos tracks the visible card: the page-change callback
 * writes it, and the arrow and play buttons read it. Every sound goes through one MyMediaPlayer,
 * which is stopped before each new sound and on pause or stop; home and back play a click and
 * finish, while quiz and match start other activities.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.evlelor.colorandshapesSmurfs.Match;
import com.evlelor.colorandshapesSmurfs.Quiz;
import com.evlelor.colorandshapesSmurfs.fragment.MyImageFragmentShape;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlashCardShape extends FragmentActivity implements View.OnClickListener {
    /**
     * Passed as the image type of every card built in createShapeSet.
     */
    public static final int TYPE_SHAPE = 9;
    /**
     * Static so the nested adapter can read it; it outlives any one activity instance, so getList
     * clears and refills it on each onCreate rather than appending.
     */
    public static List<ImageClass> imageClassList;
    /**
     * Set to the running instance in onCreate and registered as the click listener for every
     * button.
     */
    public static FlashCardShape mContext;
    /**
     * Page count that MyPagerAdapter.getItemCount returns; onCreate sets it from the list size
     * before the adapter is attached, so it is 10 once the shape set is loaded.
     */
    public static int LIST_SIZE;
    public static boolean ttsManagerIntiated = false;
    /**
     * Index of the card on screen: reset to 0 in onCreate, updated in onPageSelected, and read by
     * the arrow and play buttons.
     */
    public static int pos;
    /**
     * Text of the selected card's name string resource, set on each page selection.
     */
    public static String name;
    /**
     * Cards built by createShapeSet and added to the list in the order shape1 to shape10, so
     * shape10 is the last page.
     */
    ImageClass shape1;
    ImageClass shape10;
    ImageClass shape2;
    ImageClass shape3;
    ImageClass shape4;
    ImageClass shape5;
    ImageClass shape6;
    ImageClass shape7;
    ImageClass shape8;
    ImageClass shape9;
    public ImageView btnLeft;
    public ImageView btnRight;
    public MyMediaPlayer mediaPlayer;
    RelativeLayout rlTopTexture;
    LinearLayout relativeLayoutControls;
    RelativeLayout relativeLayoutTop;
    ImageView btnHome;
    ImageView btnQuiz;
    ImageView btnMatch;
    ToggleButton btnSound;
    Random random;
    private Intent intent;
    private ViewPager2 vpPager;
    private MyPagerAdapter adapterViewPager;
    private ImageView btnPlay;

    /**
     * Maps a page position to a drawable resource id that the adapter passes as the first argument
     * to each card fragment. Positions 1 to 9 have their own case; position 0 and anything above 9
     * fall to the default, so the first card gets the default value.
     */
    public static int getShapeImages(int pos) {
        switch (pos) {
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
            default:
                return 2131231806;
        }
    }

    /**
     * Hides the ad container when SharedPreference.getBuyChoise returns anything other than 0;
     * with 0 the container keeps its layout visibility.
     */
    private void setupAD() {
        FrameLayout adContainer = findViewById(R.id.adContainer);
        if (SharedPreference.getBuyChoise(this) != 0) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pos is static, so a previous visit could leave it pointing at a later card; it must be
        // reset because the lines below index the list with it.
        pos = 0;
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        System.gc();
        this.mediaPlayer = new MyMediaPlayer(this);
        // Must run before the background is read from imageClassList.get(pos) and before LIST_SIZE
        // is set; an empty list would make that get(0) throw.
        getList();
        setContentView(R.layout.view_pager);
        this.btnLeft = (ImageView) findViewById(R.id.btnLeft);
        this.btnLeft.setOnClickListener(mContext);
        this.btnPlay = (ImageView) findViewById(R.id.btnPlay);
        this.btnPlay.setOnClickListener(mContext);
        this.btnRight = (ImageView) findViewById(R.id.btnRight);
        this.btnRight.setOnClickListener(mContext);
        this.btnHome = (ImageView) findViewById(R.id.btnHome);
        this.btnHome.setOnClickListener(mContext);
        this.btnQuiz = (ImageView) findViewById(R.id.btnQuiz);
        this.btnQuiz.setOnClickListener(mContext);
        this.btnMatch = (ImageView) findViewById(R.id.btnMatch);
        this.btnMatch.setOnClickListener(mContext);
        // The view with id rlTop is a LinearLayout whose background takes the current card's
        // background color resource, and onPageSelected updates it again.
        this.relativeLayoutControls = (LinearLayout) findViewById(R.id.rlTop);
        this.relativeLayoutControls.setBackgroundResource(imageClassList.get(pos).getImageBackgroundColor());
        this.rlTopTexture = (RelativeLayout) findViewById(R.id.rlTopTexture);
        getRandomTexture();
        // Picks one of five shape drawables at random for the top texture; a new one is picked on
        // every page selection.
        this.rlTopTexture.setBackgroundResource(getRandomTexture());
        // Must be set before setAdapter, because the adapter reports LIST_SIZE as its item count.
        LIST_SIZE = imageClassList.size();
        this.vpPager = (ViewPager2) findViewById(R.id.pager);
        this.adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        this.vpPager.setAdapter(this.adapterViewPager);
        // Keeps the arrows in step with the visible page. INVISIBLE hides an arrow but keeps its
        // layout space, and VISIBLE shows it.
        this.vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == 0) {
                    FlashCardShape.this.btnLeft.setVisibility(View.INVISIBLE);
                } else {
                    FlashCardShape.this.btnLeft.setVisibility(View.VISIBLE);
                }
                // With ten cards the right arrow hides at position 9. The two tests are
                // independent, so a one-card list would hide both arrows.
                if (position == FlashCardShape.LIST_SIZE - 1) {
                    FlashCardShape.this.btnRight.setVisibility(View.INVISIBLE);
                } else {
                    FlashCardShape.this.btnRight.setVisibility(View.VISIBLE);
                }
            }

            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Cuts off whatever is playing before the swipe sound starts.
                FlashCardShape.this.mediaPlayer.StopMp();
                FlashCardShape.this.mediaPlayer.playSound(R.raw.swipe);
                // pos is updated first, so the name, both backgrounds and the spoken name below
                // are all read for the newly selected card.
                FlashCardShape.pos = position;
                FlashCardShape.name = FlashCardShape.this.getResources().getString(FlashCardShape.imageClassList.get(FlashCardShape.pos).getImageName());
                FlashCardShape.this.relativeLayoutControls.setBackgroundResource(FlashCardShape.imageClassList.get(FlashCardShape.pos).getImageBackgroundColor());
                FlashCardShape.this.rlTopTexture.setBackgroundResource(FlashCardShape.this.getRandomTexture());
                FlashCardShape.this.playObjectSound(position);
            }
        });
        // Runs after setContentView because it looks up adContainer in the inflated layout.
        setupAD();
    }

    /**
     * Creates the shared list only when no earlier instance has; later instances reuse it, and
     * getList empties it before refilling.
     */
    public FlashCardShape() {
        if (imageClassList == null) {
            imageClassList = new ArrayList();
        }
    }

    /**
     * getimageClassList returns the same static list, so the assignment keeps that reference, and
     * the next two calls rebuild its contents: ten new cards are created and then replace whatever
     * the list held.
     */
    private void getList() {
        imageClassList = getimageClassList();
        createShapeSet();
        addShapeSet();
    }

    public List<ImageClass> getimageClassList() {
        return imageClassList;
    }

    public void onPause() {
        super.onPause();
        this.mediaPlayer.StopMp();
    }

    public void onStop() {
        super.onStop();
        this.mediaPlayer.StopMp();
    }

    /**
     * nextInt(5) returns 0 to 4, so the switch sees 1 to 5; for example, a draw of 2 becomes 3 and
     * yields s_rectangle2. The default case is not reached by this draw. A new Random is made on
     * each call.
     */
    public int getRandomTexture() {
        this.random = new Random();
        switch (1 + this.random.nextInt(5)) {
            case 1:
                return R.drawable.s_oval;
            case 2:
                return R.drawable.s_pentagon;
            case 3:
                return R.drawable.s_rectangle2;
            case 4:
                return R.drawable.s_rectangle;
            case 5:
                return R.drawable.s_square;
            default:
                return R.drawable.s_rectangle2;
        }
    }

    /**
     * Clears the list first, so repeated calls still leave exactly ten entries in page order.
     */
    public void addShapeSet() {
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

    /**
     * All ten cards pass true for both boolean arguments, R.color.yellow and TYPE_SHAPE; only the
     * drawable, the two raw sounds and the name string differ.
     */
    public void createShapeSet() {
        shape1 = new ImageClass(R.drawable.splash_yellow, true, R.raw.clock, true, R.raw.shape_circle, R.string.shape_circle, R.color.yellow, TYPE_SHAPE);
        shape2 = new ImageClass(R.drawable.submenu4, true, R.raw.blackboard, true, R.raw.shape_rectangle, R.string.shape_rectangle, R.color.yellow, TYPE_SHAPE);
        shape3 = new ImageClass(R.drawable.submenu8, true, R.raw.pizza, true, R.raw.shape_triangle, R.string.shape_triangle, R.color.yellow, TYPE_SHAPE);
        shape4 = new ImageClass(R.drawable.submenu6, true, R.raw.chocolate, true, R.raw.shape_square, R.string.shape_square, R.color.yellow, TYPE_SHAPE);
        shape5 = new ImageClass(R.drawable.submenu2, true, R.raw.egg, true, R.raw.shape_oval, R.string.shape_oval, R.color.yellow, TYPE_SHAPE);
        shape6 = new ImageClass(R.drawable.ssmall_dot, true, R.raw.kite, true, R.raw.shape_diamond, R.string.shape_diamond, R.color.yellow, TYPE_SHAPE);
        shape7 = new ImageClass(R.drawable.star, true, R.raw.balloon, true, R.raw.shape_heart, R.string.shape_heart, R.color.yellow, TYPE_SHAPE);
        shape8 = new ImageClass(R.drawable.submenu7, true, R.raw.starfish, true, R.raw.shape_star, R.string.shape_star, R.color.yellow, TYPE_SHAPE);
        shape9 = new ImageClass(R.drawable.submenu1, true, R.raw.honeycomb, true, R.raw.shape_hexagon, R.string.shape_hexagon, R.color.yellow, TYPE_SHAPE);
        shape10 = new ImageClass(R.drawable.submenu3, true, R.raw.diamond, true, R.raw.shape_pentagon, R.string.shape_pentagon, R.color.yellow, TYPE_SHAPE);
    }

    /**
     * Plays the pop_in_low animation on whichever button was tapped.
     */
    private void animateClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    public void onClick(View view) {
        animateClick(view);
        // Making the view focusable in touch mode for a moment lets requestFocus move focus to it;
        // the flag is then cleared so later touches on it act as plain clicks.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        switch (view.getId()) {
            case R.id.btnHome:
                finishActivity();
                return;
            case R.id.btnLeft:
                playClickSound();
                // Moves one page left of the static pos; the resulting page change then updates
                // pos through onPageSelected. The left arrow is hidden on page 0.
                this.vpPager.setCurrentItem(pos - 1);
                return;
            case R.id.btnMatch:
                playClickSound();
                // Match and Quiz open as new activities on top, and this one stays in the back
                // stack.
                startActivity(new Intent(this, Match.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                return;
            case R.id.btnPlay:
                playClickSound();
                // Replays the spoken name of the card on screen.
                playObjectSound(pos);
                return;
            case R.id.btnQuiz:
                playClickSound();
                startActivity(new Intent(this, Quiz.class));
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_in);
                return;
            case R.id.btnRight:
                playClickSound();
                this.vpPager.setCurrentItem(pos + 1);
                return;
            default:
                return;
        }
    }

    /**
     * Back behaves like the home button: a click sound, then finish.
     */
    public void onBackPressed() {
        finishActivity();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position must be a valid index into the list. The card's name is spoken only when its
     * name-sound flag is set, and any playing sound is stopped either way.
     */
    public void playObjectSound(int position) {
        this.mediaPlayer.StopMp();
        if (imageClassList.get(position).isImageNameSoundIDFlag()) {
            this.mediaPlayer.playSound(imageClassList.get(position).getImageNameSoundID());
        }
    }

    /**
     * Stopping first means a click cuts off whatever this player was playing.
     */
    public void playClickSound() {
        this.mediaPlayer.StopMp();
        this.mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Stops current playback and plays the click before the activity finishes.
     */
    private void finishActivity() {
        this.mediaPlayer.StopMp();
        this.mediaPlayer.playSound(R.raw.click);
        finish();
    }

    /**
     * A static nested class, so it holds no reference to the activity and takes all its data from
     * FlashCardShape's static fields; onCreate must fill them before the pager asks for items.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        /**
         * Copies every field of the card at this position into the fragment's arguments, with
         * getShapeImages(position) as the first one; for position 0 that is the default case.
         */
        public Fragment createFragment(int position) {
            return MyImageFragmentShape.newInstance(FlashCardShape.getShapeImages(position), FlashCardShape.imageClassList.get(position).getImageResourceId(), FlashCardShape.imageClassList.get(position).isImageSoundIdFlag(), FlashCardShape.imageClassList.get(position).getImageSoundId(), FlashCardShape.imageClassList.get(position).isImageNameSoundIDFlag(), FlashCardShape.imageClassList.get(position).getImageNameSoundID(), FlashCardShape.imageClassList.get(position).getImageName(), FlashCardShape.imageClassList.get(position).getImageBackgroundColor(), FlashCardShape.imageClassList.get(position).getImageType());
        }

        /**
         * Returns the static count rather than the live list size, so it reflects LIST_SIZE as
         * last set in onCreate.
         */
        public int getItemCount() {
            return FlashCardShape.LIST_SIZE;
        }
    }
}
