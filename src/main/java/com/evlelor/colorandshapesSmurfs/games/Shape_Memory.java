/*
 * Runs a pairs memory game on a grid of image cards, 2 columns by 3 rows, and starts over by
 * relaunching itself once every pair is found. onCreate builds a shuffled picture list and a table
 * of pair indices, and each card view carries its column and row in its id. A tap goes through
 * ButtonListener, which turns the card face up. After a second, different card, a timer posts a
 * message 1.3 s later, and UpdateCardsHandler compares the two indices on the main thread, popping
 * a match away or flipping a mismatch back. The open cards are shared through firstCard and
 * seconedCard under the static lock. After the third match a sound and a particle burst play, and
 * the activity restarts five seconds later unless the user has left.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.Card;
import com.evlelor.colorandshapesSmurfs.tools.DisplayManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Shape_Memory extends Activity implements View.OnClickListener {

    private ImageView btnHome, btnExit;

    private ButtonListener buttonListener;

    private TableLayout mainTable;

    public UpdateCardsHandler handler;

    /**
     * Indexed [column][row]. Each cell holds a pair index from 0 to size/2 - 1 that selects a
     * drawable from images, and exactly two cells share each index.
     */
    public int[][] cards;

    /**
     * The face-up cards waiting to be compared. While both are non-null, further taps are ignored
     * until checkCards clears them.
     */
    public Card firstCard, seconedCard;

    /**
     * Static and -1 until newGame sets them. createRow, createImageButton and loadCards all read
     * both counts, so newGame must set them before building anything.
     */
    private static int COL_COUNT = -1;

    private static int ROW_COUNT = -1;

    /**
     * Static, so one monitor is shared by every instance. It serialises card taps, the timer task
     * and the handler's check.
     */
    public static Object lock = new Object();

    /**
     * Set true when a matched pair starts popping and false when either pop animation ends.
     */
    public boolean checking = false;

    /**
     * Drawable shown as the background of each face-down card.
     */
    public Integer backImage;

    /**
     * Shuffled once per onCreate. Only the first size/2 entries are ever shown, because card
     * values run from 0 to size/2 - 1, which is indices 0, 1 and 2 for six cards.
     */
    public List<Integer> images;

    private Intent newIntent;

    private Context context;

    private Animation animation;

    private int width;

    private int height;

    private int customMargin;

    private Intent intent;

    public MyMediaPlayer mediaPlayer;

    /**
     * Set when the user leaves through the exit button or back. restartActivity checks it, so a
     * restart already scheduled does not relaunch the game.
     */
    private boolean homeButtonClicked = false;

    public boolean matched = false;

    /**
     * True from the start of the first card's pop until the second card's pop ends, when fewer
     * than two pairs had been found. While it is true, handleMessage skips checkCards.
     */
    public boolean poppingAnimationStart = false;

    /**
     * Counts matched pairs before the last one. It reaches 2 after two pairs, and the next match
     * ends the round.
     */
    int turns = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Images are loaded before newGame because a tap looks up images.get(cards[x][y]).
        loadImages();
        setContentView(R.layout.memory_shape);
        homeButtonClicked = false;

        // Created on the main thread, so messages sent from the timer thread run handleMessage on
        // the main thread.
        handler = new UpdateCardsHandler();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setMediaPlyer();
        // Must run before newGame, since createImageButton divides width and height by the grid
        // size.
        measureDisplay();
        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
        // A positive purchase choice marks the app as bought, which keeps onResume from opening
        // lockActivity.
        if (SharedPreference.getBuyChoise(this) > 0) {

            MainActivity.isBuy = true;
        }

        backImage = R.drawable.back1;

        buttonListener = new ButtonListener();

        mainTable = (TableLayout) findViewById(R.id.TableLayout03);
        mainTable.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.FILL_PARENT));
        // newGame builds a new TableLayout from this context in place of the one found here.
        context = mainTable.getContext();


        // Two columns by three rows gives 6 cards, that is 3 pairs.
        newGame(2, 3);
        setupAD();
    }


    private void setupAD() {

        FrameLayout adContainer = (FrameLayout) findViewById(
                R.id.adContainer);
        // Any non-zero choice hides the ad container, whereas isBuy above needs a positive one.
        if (SharedPreference.getBuyChoise(this) != 0) {
            adContainer.setVisibility(View.GONE);

        }
    }


    public void finishActivity() {

        // Set before finishing so the delayed restart posted after a win does nothing.
        homeButtonClicked = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);

        finish();
    }


    /**
     * Plays the pop sound and flips the card being turned up. The listener is empty, so the face
     * image set in turnCard appears straight away.
     */
    public void startCardFlipAnimation(final ImageView img) {

        mediaPlayer.playSound(R.raw.pop);
        animation = AnimationUtils.loadAnimation(this, R.anim.flip);
        img.startAnimation(animation);

        animation
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });

    }


    /**
     * A 100 ms flip for turning a mismatched card back. When it ends, the image is cleared to a
     * transparent colour so only the back background set in checkCards shows.
     */
    public void startCardFlipAnimation1(final ImageView img) {

        mediaPlayer.playSound(R.raw.pop);
        animation = AnimationUtils.loadAnimation(this, R.anim.flip);
        animation.setDuration(100);


        img.startAnimation(animation);

        animation
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        img.setImageResource(R.color.trans);
                        img.setImageResource(R.color.trans);

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen. It hides the back button bar and, if the app is not
        // marked bought, opens lockActivity on top of the game.
        RemoveBackButton.hideBackButtonBar(this);
        if (!MainActivity.isBuy) {
            intent = new Intent(this, lockActivity.class);
            startActivity(intent);

        }

    }

    /**
     * Used for the second card of a match, and decides whether the round is over. The first match
     * takes turns from 0 to 1 and the second from 1 to 2. The third finds turns == 2 and
     * celebrates.
     */
    public void startShapePopAnimation(final ImageView img) {

        System.err.println("chekingg ::startShapePopAnimation");

        mediaPlayer.playSound(R.raw.memory_correct);
        animation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        animation.setDuration(100);
        img.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Stops the popping card from being turned again.
                img.setClickable(false);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                System.err.println("chekingg ::onAnimationEnd");

                // INVISIBLE rather than GONE keeps the cell's space, so the remaining cards do not
                // shift.
                img.setVisibility(View.INVISIBLE);
                matched = true;
                checking = false;

                if (turns < 2) {
                    if (matched == true) {
                        turns++;
                    }

                    // Clears the flag set by startShapePopAnimation1, so the next pending check
                    // can run.
                    poppingAnimationStart = false;
                } else {


                    mediaPlayer.playSound(R.raw.yupi);
                    startOneEmitterParticle();
                    // This local Handler hides the field of the same name. The 5000 ms delay gives
                    // the particles time to play before the relaunch.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            restartActivity();

                        }
                    }, 5000);
                }


            }
        });


    }


    /**
     * Used for the first card of a match. It raises poppingAnimationStart and leaves turns alone,
     * so each pair is counted once.
     */
    public void startShapePopAnimation1(final ImageView img) {

        mediaPlayer.playSound(R.raw.memory_correct);
        animation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        animation.setDuration(100);
        img.startAnimation(animation);


        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                img.setClickable(false);

                poppingAnimationStart = true;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                img.setVisibility(View.INVISIBLE);
                matched = true;
                checking = false;
            }
        });


    }


    /**
     * Initialize the display manager measuring the display.
     */
    private void measureDisplay() {
        // Screen size in pixels, kept for the card sizes in createImageButton.
        width = DisplayManager.getScreenWidth(this);
        height = DisplayManager.getScreenHeight(this);
    }

    /**
     * Start the components and layout of this game.
     */
    private void newGame(int c, int r) {

        ROW_COUNT = r;
        COL_COUNT = c;

        cards = new int[COL_COUNT][ROW_COUNT];

        TableRow t = (TableRow) findViewById(R.id.TableRow03);
        // Emptying the row that holds the table lets a repeated call replace the grid instead of
        // adding to it.
        t.removeAllViews();

        mainTable = new TableLayout(context);

        t.addView(mainTable);

        for (int y = 0; y < ROW_COUNT; y++) {
            mainTable.addView(createRow(y));
        }

        // Only firstCard is reset here.
        firstCard = null;
        // Cards are filled after the views exist, but the views read cards only when tapped.
        loadCards();

    }

    private void loadImages() {

        images = new ArrayList<Integer>();
        images.add(R.drawable.obr3);
        images.add(R.drawable.obr7);
        images.add(R.drawable.octopus_bg);
        images.add(R.drawable.og1);
        images.add(R.drawable.og2);
        images.add(R.drawable.og3);
        images.add(R.drawable.og4);
        images.add(R.drawable.og5);
        images.add(R.drawable.og6);
        images.add(R.drawable.obr4);
        images.add(R.drawable.obr5);
        images.add(R.drawable.obr6);
        images.add(R.drawable.og7);
        images.add(R.drawable.oo1);
        images.add(R.drawable.oo2);
        images.add(R.drawable.oo3);
        images.add(R.drawable.oo4);
        images.add(R.drawable.oo5);
        images.add(R.drawable.oo6);
        images.add(R.drawable.oo7);
        images.add(R.drawable.op1);
        images.add(R.drawable.op2);
        images.add(R.drawable.op3);
        images.add(R.drawable.op4);
        images.add(R.drawable.op5);
        images.add(R.drawable.op6);
        images.add(R.drawable.op7);
        images.add(R.drawable.opi1);
        images.add(R.drawable.opi2);
        images.add(R.drawable.opi3);
        images.add(R.drawable.opi5);
        images.add(R.drawable.opi6);
        images.add(R.drawable.opi7);
        images.add(R.drawable.or1);
        images.add(R.drawable.or2);
        images.add(R.drawable.or3);
        images.add(R.drawable.or4);
        images.add(R.drawable.or5);
        images.add(R.drawable.or6);
        images.add(R.drawable.or7);
        images.add(R.drawable.orange_balloon);
        images.add(R.drawable.orange_camel);
        images.add(R.drawable.orange_carrot);
        images.add(R.drawable.orange_fish);
        images.add(R.drawable.orange_flower);
        images.add(R.drawable.orange_fox);
        images.add(R.drawable.orange_juice);


        // Shuffling means each launch shows a different set of three pictures.
        shuffleArray(images);
    }


    /**
     * Shuffle a list of Integers.
     */
    private void shuffleArray(List<Integer> cards) {
        Collections.shuffle(cards);
    }


    /**
     * Load the memory cards with the values.
     */
    private void loadCards() {
        try {
            // For the 2 by 3 grid, size is 6.
            int size = ROW_COUNT * COL_COUNT;
            Log.i("loadCards()", "size=" + size);

            List<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                // Values 0 to size - 1 are later drawn without replacement.
                list.add(new Integer(i));
            }
            Random r = new Random();

            // Fills the cells from last to first, each time removing a random value that is still
            // left.
            for (int i = size - 1; i >= 0; i--) {
                int t = 0;
                if (i > 0) {
                    // nextInt(i + 1) picks from all i + 1 values still in the list. At i == 0 only
                    // one value is left.
                    t = r.nextInt(i + 1);
                }
                // Because t is an int, remove(int) removes by index and returns the stored value.
                t = list.remove(t);
                // i % COL_COUNT is the column and i / COL_COUNT the row, so i = 5 maps to [1][2].
                // Taking the value mod size/2 folds 0 to 5 into 0, 1 and 2, twice each; for
                // example 4 becomes 1. This pairing needs an even cell count.
                cards[i % COL_COUNT][i / COL_COUNT] = t % (size / 2);

                Log.i("loadCards()", "card[" + (i % COL_COUNT) + "]["
                        + (i / COL_COUNT) + "]=" + cards[i % COL_COUNT][i
                        / COL_COUNT]);

            }
        } catch (Exception e) {
            // On an exception the cells not yet filled keep 0.
            Log.e("loadCards()", e + "");
        }
    }

    /**
     * Create button lines.
     */
    private TableRow createRow(int y) {
        // One centred row per y, holding COL_COUNT card views.
        TableRow row = new TableRow(context);

        row.setHorizontalGravity(Gravity.CENTER);
        row.setVerticalGravity(Gravity.CENTER);
        row.setGravity(Gravity.CENTER);

        for (int x = 0; x < COL_COUNT; x++) {
            row.addView(createImageButton(x, y));
        }

        return row;
    }

    /**
     * Create the card buttons and set their id and size.
     */
    private View createImageButton(int x, int y) {
        ImageView button = new ImageView(context);
        button.setBackgroundResource(backImage);
        // Encodes the cell as 100 * x + y, so x = 1, y = 2 gives 102. ButtonListener decodes it
        // with / 100 and % 100, which holds while rows stay under 100.
        button.setId(100 * x + y);

        // Example: width 1080 on a normal screen gives 540 - 100 = 440 wide, and height 1920 gives
        // 1920 / 4 = 480 tall. The extra row in the divisor leaves room for the rest of the
        // layout.
        button.setLayoutParams(new TableRow.LayoutParams((width / COL_COUNT)
                - getMarginCheckScreenSize(), height / (ROW_COUNT + 1)));
        button.setOnClickListener(buttonListener);

        return button;
    }

    /**
     * Checks the device screen size category and applies a custom margin
     * for each category.
     */
    private int getMarginCheckScreenSize() {

        // Masks the screen size bits. LARGE gives 50, XLARGE gives 30, and NORMAL, SMALL and any
        // other size give 100. The margin is subtracted from each card's width.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Log.d("Screen Size: ", "LARGE");
            customMargin = 50;

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            Log.d("Screen Size: ", "NORMAL");

            customMargin = 100;

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Log.d("Screen Size: ", "SMALL");

            customMargin = 100;

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Log.d("Screen Size: ", "XLARGE");

            customMargin = 30;

        } else {
            Log.d("Screen Size: ", "UNKNOWN_CATEGORY_SCREEN_SIZE");
            customMargin = 100;

        }

        return customMargin;
    }

    /**
     * Handles the exit button click.
     */
    @Override
    public void onClick(View v) {

        // Briefly makes the view focusable in touch mode, so it can take focus, and then switches
        // that off again.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        if (v.getId() == R.id.btnExit) {

            // The exit only happens once the bounce has ended.
            startButtonAnimation(btnExit);
        }

    }

    private void startButtonAnimation(final ImageView img) {
        // A 320 ms bounce whose end calls finishActivity.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setDuration(320);
        animation.setAnimationListener(new Animation.AnimationListener() {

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
        img.startAnimation(animation);

    }

    /**
     * Control the “click” and cards turn sound.
     */
    public void playClickSound() {
        // Stops whatever is playing before the click, so sounds do not overlap.
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    /**
     * Receives the delayed message sent after a second card is turned and
     * checks the two cards on the GUI thread.
     */
    class UpdateCardsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            // The lock keeps this check from interleaving with a tap or the timer task.
            synchronized (lock) {


                System.err.println("chekinggggggggg ::" + poppingAnimationStart);
                // While a match is still popping, the check is skipped.
                if (!(poppingAnimationStart) && turns < 3) {

                    {
                        checkCards();

                    }


                }

            }


        }

        public void checkCards() {

            System.err.println("chekingg turns::" + turns);


            // Compares the pair indices of the two cells, not the pictures or views.
            if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]

            ) {
                checking = true;

                startShapePopAnimation1(firstCard.button);

                startShapePopAnimation(seconedCard.button);


            } else {

                // turn 2 back

                matched = false;

                // Restores the back image and background before the short flip. The flip's end
                // then clears the image.
                seconedCard.button.setImageResource(R.drawable.card_bg);
                firstCard.button.setImageResource(R.drawable.card_bg);


                seconedCard.button.setBackgroundResource(backImage);
                firstCard.button.setBackgroundResource(backImage);

                startCardFlipAnimation1(seconedCard.button);
                startCardFlipAnimation1(firstCard.button);


            }

            // Clearing both cards lets taps turn cards again.
            firstCard = null;
            seconedCard = null;


        }
    }

    /**
     * Controls the button clicks of the table layout of cards.
     */
    class ButtonListener implements View.OnClickListener {

        public void onClick(View v) {

            synchronized (lock) {
                // two cards are already open and waiting to be checked
                if (firstCard != null && seconedCard != null) {
                    return;
                }

                // the id holds the column and row, see createImageButton
                int id = v.getId();
                int x = id / 100;
                int y = id % 100;
                // The view is always a card ImageView built by createImageButton.
                turnCard((ImageView) v, x, y);
            }
        }

        /**
         * Turn the cards and setting the image on the buttons.
         */
        private void turnCard(ImageView cardView, int x, int y) {

            startCardFlipAnimation(cardView);
            // A transparent background lets the face image set below show on its own.
            cardView.setBackgroundResource(R.color.trans);

            // cards[x][y] picks which shuffled picture this cell shows.
            cardView.setImageResource(images.get(cards[x][y]));

            if (firstCard == null) {
                firstCard = new Card(cardView, x, y);
            } else {

                if (firstCard.x == x && firstCard.y == y) {
                    return; // the user pressed the same card
                }

                seconedCard = new Card(cardView, x, y);

                // A non-daemon background thread used for a single delayed run.
                Timer timer = new Timer(false);
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        try {

                            synchronized (lock) {

                                {
                                    // Sending through the main-thread handler moves checkCards off
                                    // the timer thread.
                                    handler.sendEmptyMessage(0);
                                }
                                // Ends the timer's thread after its one run.
                                timer.cancel();


                            }
                        } catch (Exception e) {
                            Log.e("E1", e.getMessage());
                        }
                    }
                };
                // Both cards stay visible for 1300 ms before the comparison.
                timer.schedule(task, 1300);
            }
        }
    }


    public void restartActivity() {

        // Does nothing once the user has left through exit or back.
        if (! homeButtonClicked ) {

            mediaPlayer.StopMp();

            finish();
            Intent intent = getIntent();
            // Relaunches the same intent. onCreate then reshuffles the images and the card pairs.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

            // Slide transition between the finished and relaunched screens.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops sound once the screen is no longer visible.
        mediaPlayer.StopMp();


    }

    @Override
    public void onBackPressed() {
        // Back does the same as the exit button.
        finishActivity();

    }


    private void setMediaPlyer() {


        // One player per activity, stopped in onStop, finishActivity and restartActivity.
        mediaPlayer = new MyMediaPlayer(this);
    }


    public void startOneEmitterParticle() {

        mediaPlayer.playSound(R.raw.game_end);


        // Up to 80 particles of one random drawable, each living 10000 ms, emitted from
        // emiter_top_right at 20 per second.
        new ParticleSystem(
                (this), 80, getRandomSpark(), 10000)
                .setSpeedRange(1, 2)
                .setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
                .setRotationSpeed(544)
                .setAcceleration(0.00005f, 90)
                .emit(findViewById(R.id.emiter_top_right), 20);


        new ParticleSystem((this), 80, getRandomSpark(), 10000).setSpeedRange(1f, 2f);


    }

    /**
     * The range is inclusive at both ends. For (1, 13), nextInt(13) gives 0 to 12, and adding 1
     * gives 1 to 13.
     */
    public int getRandomInt(int min, int max) {
        Random r = new Random();
        return r.nextInt(max - min + 1) + min;
    }

    /**
     * Maps each of the 13 values from getRandomInt to a particle drawable.
     */
    private int getRandomSpark() {

        int sparkResource = 0;

        sparkResource = getRandomInt(1, 13);

        switch (sparkResource) {

            case 1:
                sparkResource = R.drawable.white_sailboat;
                break;
            case 2:
                sparkResource = R.drawable.white_toiletpaper;
                break;
            case 3:
                sparkResource = R.drawable.white_washbasin;
                break;
            case 4:
                sparkResource = R.drawable.whitesplash;
                break;
            case 5:
                sparkResource = R.drawable.yellow_balloon;
                break;
            case 6:
                sparkResource = R.drawable.yellow_bananas;
                break;
            case 7:
                sparkResource = R.drawable.yellow_bulb;
                break;
            case 8:
                sparkResource = R.drawable.yellow_cheese;
                break;
            case 9:
                sparkResource = R.drawable.yellow_corn;
                break;
            case 10:
                sparkResource = R.drawable.yellow_duck;
                break;
            case 11:
                sparkResource = R.drawable.yellow_fish;
                break;
            case 12:
                sparkResource = R.drawable.yellow_giraffe;
                break;
            case 13:
                sparkResource = R.drawable.white_teeth;
                break;

        }
        return sparkResource;
    }

    /**
     * A single burst of 20 white_moon particles from the view, each living 600 ms, with at most
     * 100 at once.
     */
    private void startOneShotParticle(ImageView view) {
        new ParticleSystem(
                this, 100, R.drawable.white_moon, 600)
                .setSpeedRange(0.25f, 0.45f)
                .oneShot(view, 20);
    }


}
