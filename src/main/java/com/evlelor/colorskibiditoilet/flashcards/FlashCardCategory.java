/*
 * Shows a menu of nine color tiles, two deck tiles and an exit button, and sends each tap to a
 * flash-card screen. onCreate makes this activity the listener of every tile, and onClick records
 * the chosen category in the shared MyConstant.flashCardType, plays the click and color-name
 * sounds and passes an intent to startGame. startGame blocks further launches and posts the start
 * 500 ms later on a main-looper Handler. finishActivity cancels any pending post before it returns
 * to MainActivity. Background music is created once in onCreate, then started or paused by the
 * resume, pause and stop callbacks.
 */
package com.evlelor.colorskibiditoilet.flashcards;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCard;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;

public class FlashCardCategory extends Activity implements View.OnClickListener {

    MyMediaPlayer mediaPlayer;
    Intent intent;
    /**
     * Set false while a launch is waiting in the Handler and true again when that launch runs.
     */
    public boolean isClickable = true;
    /**
     * Tied to the main looper so the delayed launch runs on the UI thread; finishActivity clears
     * every callback still waiting in it.
     */
    private final Handler launcher = new Handler(Looper.getMainLooper());
    private ImageView btnExit, colorFlashCards, shapeFlashCards;
    private ImageView ImageViewBlack, ImageViewBlue, ImageViewBrown, ImageViewGreen, ImageViewOrange;
    private ImageView ImageViewPink, ImageViewRed, ImageViewWhite, ImageViewyellow;
    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    public static FrameLayout top_frame;
    static final String TAG = "FirstWord";

    public static final String PREFS_KEY = "pref_key";
    public static final String PREFS_NAME = "pref_name";
    public static int appStartTimes;

    /**
     * Category codes written into MyConstant.flashCardType before a launch: the color tiles use 0
     * to 7 and 10, and the two deck tiles use 8 and 9.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_BLUE = 1;
    public static final int TYPE_BLACK = 2;
    public static final int TYPE_GREEN = 3;
    public static final int TYPE_ORANGE = 4;
    public static final int TYPE_WHITE = 5;
    public static final int TYPE_YELLOW = 6;
    public static final int TYPE_BROWN = 7;
    public static final int TYPE_COLOR = 8;

    public static final int TYPE_SHAPE = 9;
    public static final int TYPE_PINK = 10;
    public static final int ACTIVITY_MAIN = 21;
    public static final int ACTIVITY_MATCH = 22;
    public static final int ACTIVITY_QUIZ = 23;

    MediaPlayer mMediaPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.flash_card_category);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Plays the click sound and is kept apart from the background music; it is stopped before
        // each click, in onStop, in onDestroy and in finishActivity.
        mediaPlayer = new MyMediaPlayer(this);

        // Every tile shares this activity as its listener, so onClick tells the tiles apart by
        // view id alone.
        ImageViewBlack = (ImageView) findViewById(R.id.ImageView11);
        ImageViewBlack.setOnClickListener(this);
        ImageViewyellow = (ImageView) findViewById(R.id.ImageView12);
        ImageViewyellow.setOnClickListener(this);
        ImageViewGreen = (ImageView) findViewById(R.id.ImageView13);
        ImageViewGreen.setOnClickListener(this);

        ImageViewRed = (ImageView) findViewById(R.id.ImageView21);
        ImageViewRed.setOnClickListener(this);
        ImageViewBlue = (ImageView) findViewById(R.id.ImageView22);
        ImageViewBlue.setOnClickListener(this);
        ImageViewOrange = (ImageView) findViewById(R.id.ImageView23);
        ImageViewOrange.setOnClickListener(this);

        ImageViewPink = (ImageView) findViewById(R.id.ImageView31);
        ImageViewPink.setOnClickListener(this);
        ImageViewWhite = (ImageView) findViewById(R.id.ImageView32);
        ImageViewWhite.setOnClickListener(this);
        ImageViewBrown = (ImageView) findViewById(R.id.ImageView33);
        ImageViewBrown.setOnClickListener(this);

        colorFlashCards = (ImageView) findViewById(R.id.ImageView41);
        colorFlashCards.setOnClickListener(this);

        shapeFlashCards = (ImageView) findViewById(R.id.ImageView42);
        shapeFlashCards.setOnClickListener(this);

        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        // Music is only prepared here; onResume starts it, so it begins once the screen is
        // visible.
        initialiseMainMusic();

    }

    private void initialiseMainMusic() {
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.welcome);
    }

    @Override
    public void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // Depends on initialiseMainMusic having run in onCreate, which always comes before
        // onResume.
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Besides pausing the music as onPause does, this also stops any click sound still
        // playing.
        mediaPlayer.StopMp();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * Runs for every tapped id, the exit button included; that button's bounce then replaces this
     * pop, because startAnimation replaces the view's current animation.
     */
    private void animateClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(myAnim);
    }

    @Override
    public void onClick(View v) {
        // Briefly lets the view take focus in touch mode so focus moves onto it, then turns that
        // off so the next tap counts as a plain click.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        mediaPlayer.StopMp();
        mediaPlayer.playClickSound();
        animateClick(v);
        switch (v.getId()) {

            case R.id.ImageView11:
                MyConstant.flashCardType = TYPE_BLACK;
                playColorSound(R.raw.color_black);
                // The type change and the color sound happen before this check, so a tap during
                // the pending delay is heard but launches nothing.
                if (isClickable) {
                    // Both branches build and schedule the same intent; a non-null AdManager.ads
                    // only adds a showInter call before it. For example, tapping ImageView11 sets
                    // type 2 (TYPE_BLACK), plays color_black and starts FlashCard 500 ms later.
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView12:
                MyConstant.flashCardType = TYPE_YELLOW;
                playColorSound(R.raw.color_yellow);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;

            case R.id.ImageView13:
                MyConstant.flashCardType = TYPE_GREEN;
                playColorSound(R.raw.color_green);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;

            case R.id.ImageView21:
                MyConstant.flashCardType = TYPE_RED;
                playColorSound(R.raw.color_red);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView22:
                MyConstant.flashCardType = TYPE_BLUE;
                playColorSound(R.raw.color_blue);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView23:
                MyConstant.flashCardType = TYPE_ORANGE;
                playColorSound(R.raw.color_orange);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;

            case R.id.ImageView31:
                MyConstant.flashCardType = TYPE_PINK;
                playColorSound(R.raw.color_pink);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView32:
                MyConstant.flashCardType = TYPE_WHITE;
                playColorSound(R.raw.color_white);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView33:
                MyConstant.flashCardType = TYPE_BROWN;
                playColorSound(R.raw.color_brown);
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;

            // The two deck tiles play no color sound and open their own screens: this one opens
            // FlashCardColor with type 8, and the next opens FlashCardShape with type 9.
            case R.id.ImageView41:
                MyConstant.flashCardType = TYPE_COLOR;
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCardColor.class);

                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCardColor.class);

                        startGame(intent);
                    }
                }
                break;

            case R.id.ImageView42:
                MyConstant.flashCardType = TYPE_SHAPE;
                if (isClickable) {
                    if (AdManager.ads != null) {
                        AdManager.ads.showInter();
                        intent = new Intent(FlashCardCategory.this, FlashCardShape.class);

                        startGame(intent);
                    } else {
                        intent = new Intent(FlashCardCategory.this, FlashCardShape.class);

                        startGame(intent);
                    }
                }
                break;

            // Exit waits for the end of the 320 ms bounce, so the animation is seen before the
            // screen closes.
            case R.id.btnExit:
                startButtonAnimation(btnExit);
                break;

        }
    }

    /**
     * Delays the launch by 500 ms so the click sound and pop animation can be seen first. The
     * posted runnable uses the intent and type captured here, so later taps do not change what it
     * starts, and finishActivity cancels it.
     */
    private void startGame(final Intent intent) {
        isClickable = false;
        final int type = MyConstant.flashCardType;
        launcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClickable = true;
                // For example, tapping black (type 2) and then yellow within 500 ms sets the
                // shared value to 6; the yellow launch is refused, and this line puts 2 back
                // before FlashCard starts.
                MyConstant.flashCardType = type;
                startActivity(intent);
            }
        }, 500);
    }

    private void startButtonAnimation(ImageView button) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Sets the bounce to 320 ms whatever the resource declares, which fixes the delay before
        // finishActivity runs.
        myAnim.setDuration(320);
        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishActivity();
            }
        });

        button.startAnimation(myAnim);
    }

    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.StopMp();
    }

    /**
     * Back goes through finishActivity, so it also cancels a waiting launch and opens
     * MainActivity, not just closes this screen.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    public void playClickSound() {
        mediaPlayer.playSound(R.raw.click);
    }

    public void finishActivity() {

        MyConstant.showNewApp = true;
        mediaPlayer.StopMp();
        // Removes a launch still waiting in startGame; without this, FlashCard could open after
        // this screen has finished.
        launcher.removeCallbacksAndMessages(null);
        finish();
        // MainActivity is started explicitly after finish, so leaving this menu by exit or back
        // always opens the main screen.
        intent = new Intent(FlashCardCategory.this, MainActivity.class);
        startActivity(intent);

    }

    /**
     * Each call builds its own player from the raw resource and starts it at once; the completion
     * listener then releases that player when its clip ends.
     */
    public void playColorSound(int id) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer = MediaPlayer.create(this, id);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.start();

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                /** Stop Media Player */
                try {
                    // Works on the player that ended, not on a later one the field may hold.
                    mp.stop();
                    mp.reset();
                    mp.release();
                    mMediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
