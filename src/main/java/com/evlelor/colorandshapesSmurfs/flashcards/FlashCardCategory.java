/*
 * Shows a menu of color tiles plus a color-set tile and a shape-set tile. A tap records the chosen
 * card set in MyConstant.flashCardType and opens the matching flash card activity. onClick plays
 * the click, the pop animation and, for single colors, that color's spoken name, optionally shows
 * an interstitial through AdManager.ads, then hands the intent to startGame. startGame queues the
 * launch on the launcher handler for 500 ms while isClickable blocks further launches, and
 * finishActivity cancels that queue and returns to MainActivity. Background music is created once
 * in onCreate, started on each resume and paused on pause and stop.
 */
package com.evlelor.colorandshapesSmurfs.flashcards;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorskibiditoilet.R;

public class FlashCardCategory extends Activity implements OnClickListener {

    /**
     * Card-set codes that onClick stores in MyConstant.flashCardType; TYPE_COLOR (8) equals
     * FlashCardColor.TYPE_COLOR, so the two classes use the same code for the color set.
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

    public static final String PREFS_NAME = "pref_name";

    public static final String PREFS_KEY = "pref_key";

    public static final int ACTIVITY_MAIN = 21;
    public static final int ACTIVITY_MATCH = 22;
    public static final int ACTIVITY_QUIZ = 23;
    public static FrameLayout top_frame;

    public static int appStartTimes = 0;
    /**
     * Player for the spoken color name; each playColorSound call replaces it, and its completion
     * listener sets it to null.
     */
    MediaPlayer mMediaPlayer;

    private ImageView btnExit;

    private ImageView shapeFlashCards;

    /**
     * Plays the click sound; StopMp is called on it at the start of every tap and in onStop,
     * onDestroy and finishActivity.
     */
    MyMediaPlayer mediaPlayer;

    Intent intent;

    private ImageView ImageViewBlack, ImageViewyellow, ImageViewGreen,
            ImageViewRed, ImageViewBlue, ImageViewOrange, ImageViewWhite,
            ImageViewBrown, ImageViewPink;

    private ImageView colorFlashCards;
    private ImageView btnMoreApps;

    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    static final String TAG = "FirstWord";

    /**
     * True when no launch is pending; startGame clears it and the delayed runnable sets it again
     * just before startActivity.
     */
    public boolean isClickable = true;
    /**
     * Main-thread handler that holds the delayed launch; startGame posts to it and finishActivity
     * empties it, so both must use this same instance.
     */
    private final Handler launcher = new Handler(Looper.getMainLooper());


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_card_category);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mediaPlayer = new MyMediaPlayer(this);

        // The ids map as follows: 11 to 13 are black, yellow and green; 21 to 23 red, blue and
        // orange; 31 to 33 pink, white and brown; 41 and 42 the color and shape sets. Every tile
        // and the exit button use this activity as listener, so onClick dispatches by id.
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

        // Creates the music helper before onResume first calls startMainMusic on it; without this
        // the field would still be null there.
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
        // Music starts on every resume, which balances the pause calls in onPause and onStop.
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
        mediaPlayer.StopMp();
        // Pauses the music again after onPause already did; StopMp also stops the tap-sound player
        // here.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    private void animateClick(View v) {
        // The pop-in animation comes from resources and plays on the tapped view while the launch
        // waits its 500 ms.
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    public void onClick(final View v) {
        // Making the view focusable in touch mode only for the requestFocus call moves focus to
        // the tapped tile, then reverting it keeps later taps from being spent on gaining focus
        // instead of clicking.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        // StopMp runs before playClickSound on the same player, so each tap starts its click from
        // a stopped player.
        mediaPlayer.StopMp();
        mediaPlayer.playClickSound();
        animateClick(v);
        // Example: tap black, then yellow within 500 ms. Black's startGame captures 2; yellow
        // stores 6 and speaks its name, but isClickable is false, so nothing is launched for it.
        // The runnable then writes 2 back before opening FlashCard.
        switch (v.getId()) {
            case R.id.ImageView11:
                MyConstant.flashCardType = TYPE_BLACK;
                playColorSound(R.raw.color_black);
                if (isClickable) {
                    // Both branches build the same intent; the only difference is that a non-null
                    // AdManager.ads shows its interstitial first, before the launch is queued.
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }
                break;
            case R.id.ImageView12:
                MyConstant.flashCardType = TYPE_YELLOW;
                playColorSound(R.raw.color_yellow);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView13:
                MyConstant.flashCardType = TYPE_GREEN;
                playColorSound(R.raw.color_green);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView21:
                MyConstant.flashCardType = TYPE_RED;
                playColorSound(R.raw.color_red);

                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView22:
                MyConstant.flashCardType = TYPE_BLUE;
                playColorSound(R.raw.color_blue);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView23:
                MyConstant.flashCardType = TYPE_ORANGE;
                playColorSound(R.raw.color_orange);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView31:
                MyConstant.flashCardType = TYPE_PINK;
                playColorSound(R.raw.color_pink);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView32:
                MyConstant.flashCardType = TYPE_WHITE;
                playColorSound(R.raw.color_white);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView33:
                MyConstant.flashCardType = TYPE_BROWN;
                playColorSound(R.raw.color_brown);
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCard.class);
                        startGame(intent);
                    }
                }

                break;

            // The two set tiles play no color name and open FlashCardColor or FlashCardShape
            // instead of FlashCard; the launch path is otherwise the same.
            case R.id.ImageView41:
                MyConstant.flashCardType = TYPE_COLOR;
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCardColor.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCardColor.class);
                        startGame(intent);
                    }
                }

                break;
            case R.id.ImageView42:
                MyConstant.flashCardType = TYPE_SHAPE;
                if (isClickable) {
                    if (AdManager.ads == null) {
                        intent = new Intent(this, FlashCardShape.class);
                        startGame(intent);
                    } else {
                        AdManager.ads.showInter();
                        intent = new Intent(this, FlashCardShape.class);
                        startGame(intent);
                    }
                }

                break;

            case R.id.btnExit:

                // The exit tap does not leave at once: the click and pop still play, then the
                // bounce runs and its end listener calls finishActivity.
                startButtonAnimation(btnExit);
                break;
        }

    }


    /**
     * Disables taps, then posts the launch 500 ms later on the main looper so the click, color
     * sound and pop animation start first. finishActivity cancels the posted runnable, so it does
     * not run once this activity is left during the delay.
     */
    private void startGame(final Intent intent) {

        isClickable = false;
        // A tap on another tile during the delay sets its own type; the launch keeps this tap's.
        final int type = MyConstant.flashCardType;

        launcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-enabled only when the runnable runs, so taps cannot launch during the delay;
                // if finishActivity removed the runnable first, the flag stays false while the
                // activity finishes.
                isClickable = true;
                MyConstant.flashCardType = type;
                startActivity(intent);
            }
        }, 500);


    }

    private void startButtonAnimation(ImageView iv) {
        Animation am = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // 320 ms replaces whatever duration the bounce resource sets, so the exit happens that
        // long after the tap.
        am.setDuration(320);

        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv.startAnimation(am);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.StopMp();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the exit button without the bounce: the pending launch is
        // cancelled and MainActivity is started.
        finishActivity();

    }

    public void playClickSound() {
        // Plays through the same MyMediaPlayer used for tap feedback; onClick calls
        // mediaPlayer.playClickSound directly rather than this method.
        mediaPlayer.playSound(R.raw.click);
    }

    public void finishActivity() {
        // Set before MainActivity is started below.
        MyConstant.showNewApp = true;
        mediaPlayer.StopMp();
        launcher.removeCallbacksAndMessages(null);

        // finish only marks this activity to close; the method carries on, so MainActivity is
        // still started as a new activity.
        this.finish();
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    public void playColorSound(int id) {
        mMediaPlayer = new MediaPlayer();

        // MediaPlayer.create returns a player already prepared for the resource, so start can
        // follow with no prepare call.
        mMediaPlayer = MediaPlayer.create(this, id);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.start();

        // On completion that player is stopped, reset and released, then the field is cleared. Any
        // exception here is only printed.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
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
