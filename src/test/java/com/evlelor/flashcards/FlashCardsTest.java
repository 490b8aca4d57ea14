/*
 * Drives both app copies in Robolectric from the splash screen to the flash-card category screen,
 * and from there into the card, colour and shape screens. It checks which screen each tap starts,
 * which sounds play and when the ad area is hidden. The media-info provider set in `category`
 * appends every data source any player opens to `played`, and `played(int)` looks a raw resource
 * up in that log. `front` holds the single controller in front, which `open` stops before starting
 * the next one. Each scenario starts with `category`, because it resets `front`, the log and the
 * provider. The helpers are static so `MatchQuizTest` can reuse them and the state they share.
 */
package com.evlelor.flashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.evlelor.AppRun;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/** The flash-card menu and card screens of both copies, reached from each copy's launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashCardsTest {
    /**
     * Package prefixes of the two copies; each test runs once per prefix. `CARD` is built from `S`
     * alone, so the generic card screen is expected to be the class in `S`'s package whichever
     * copy opened it.
     */
    static final String S = "com.evlelor.colorandshapesSmurfs", T = "com.evlelor.colorskibiditoilet";
    static final String CARD = S + ".flashcards.FlashCard";
    /**
     * Data sources handed to media players, in order of opening. Checks clear it first, so
     * `played(int)` only sees sounds started after that clear.
     */
    static final List<DataSource> played = new ArrayList<>();
    /**
     * Controller of the activity in front. It is null until the first `open` of a scenario.
     */
    static ActivityController<? extends Activity> front;

    /**
     * Moves the main looper's clock forward by `ms` and runs whatever falls due. Delayed starts,
     * such as a tile's 500 ms wait, only fire this way.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static boolean played(int raw) {
        return played.contains(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw));
    }

    /**
     * The cast to `A` is unchecked, so a caller expecting the wrong activity type only fails where
     * it uses the result. The previous front is paused and stopped but destroyed only if it had
     * finished itself, as happens when leaving a screen on Android.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent i) throws Exception {
        if (front != null) {
            front.pause().stop();
            if (front.get().isFinishing()) front.destroy();
        }
        // `setup()` creates, starts and resumes the target class named in the intent, with the
        // intent attached.
        front = Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup();
        return (A) front.get();
    }

    /**
     * Takes the first intent the front activity started and opens it. The assert fails if the
     * front started nothing.
     */
    static <A extends Activity> A next() throws Exception {
        Intent i = shadowOf(front.get()).getNextStartedActivity();
        assertNotNull(i);
        while (shadowOf(front.get()).getNextStartedActivity() != null) ;
        return open(i);
    }

    /**
     * Tears down the previous scenario completely, then resets the sound log. Each source reports
     * a one-hour length, far beyond any idle in these tests.
     */
    static Activity category(String copy) throws Exception {
        if (front != null) front.pause().stop().destroy();
        front = null;
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(3_600_000, 0);
        });
        AppRun.startServer();
        // `runSplash` yields an intent for the given splash class. Its target is opened, and the
        // flash-card button on that screen is clicked.
        open(AppRun.runSplash(Class.forName(copy + ".SplashScreenActivity").asSubclass(Activity.class)))
                .findViewById(R.id.flashcards).performClick();
        Activity c = next();
        assertEquals(copy + ".flashcards.FlashCardCategory", c.getClass().getName());
        return c;
    }

    /**
     * Waits 500 ms after the tap, because the category screen delays its start by that long; the
     * first test checks nothing has started at 499 ms.
     */
    static FragmentActivity cards(Activity category, int tile) throws Exception {
        category.findViewById(tile).performClick();
        idle(500);
        return next();
    }

    /**
     * Finds the page fragment by the tag "f" plus `n`, which ViewPager2's fragment adapter builds
     * from the item id. If that page has not been created yet, `getView` is called on null and
     * throws.
     */
    static View page(FragmentActivity a, int n) {
        return a.getSupportFragmentManager().findFragmentByTag("f" + n).getView();
    }

    static String name(FragmentActivity a, int n) {
        return ((TextView) page(a, n).findViewById(R.id.tvAnimalName)).getText().toString();
    }

    /** Each tile stores its type, clicks, and opens its card screen only after 500 ms; a colour name that ends frees only its own player; Back returns home. */
    @Test
    public void categoryTilesOpenTheirScreensAndBackGoesHome() throws Exception {
        // Each row holds a tile id, the `flashCardType` it must store and the sound played with
        // the click. Types 8 and 9 lead to the colour and shape screens; every other type leads to
        // `CARD`.
        int[][] tiles = {{R.id.ImageView11, 2, R.raw.color_black}, {R.id.ImageView12, 6, R.raw.color_yellow},
                {R.id.ImageView13, 3, R.raw.color_green}, {R.id.ImageView21, 0, R.raw.color_red},
                {R.id.ImageView22, 1, R.raw.color_blue}, {R.id.ImageView23, 4, R.raw.color_orange},
                {R.id.ImageView31, 10, R.raw.color_pink}, {R.id.ImageView32, 5, R.raw.color_white},
                {R.id.ImageView33, 7, R.raw.color_brown}, {R.id.ImageView41, 8, R.raw.click}, {R.id.ImageView42, 9, R.raw.click}};
        for (String copy : new String[]{S, T}) {
            Activity c = category(copy);
            List<ShadowMediaPlayer> made = new ArrayList<>();
            // Collects the shadow of every player created from here on, so the two colour players
            // below can be found by resource.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
            // Two quick taps leave two players alive at once, so a completion can be checked
            // against the other player.
            c.findViewById(R.id.ImageView11).performClick();
            c.findViewById(R.id.ImageView12).performClick();
            ShadowMediaPlayer black = null, yellow = null;
            for (ShadowMediaPlayer p : made) {
                if (p.getSourceResId() == R.raw.color_black) black = p;
                if (p.getSourceResId() == R.raw.color_yellow) yellow = p;
            }
            // Completing black's player must end it while yellow's keeps playing, so each player
            // is freed only by its own completion.
            black.invokeCompletionListener();
            assertEquals(ShadowMediaPlayer.State.END, black.getState());
            assertEquals(ShadowMediaPlayer.State.STARTED, yellow.getState());
            // Lets both pending starts fire, then drains them so the tile loop begins with no
            // intent queued.
            idle(1000);
            while (shadowOf(c).getNextStartedActivity() != null) ;
            for (int[] t : tiles) {
                played.clear();
                c.findViewById(t[0]).performClick();
                assertEquals(t[1], MyConstant.flashCardType);
                assertTrue(played(R.raw.click) && played(t[2]));
                // At 499 ms nothing has started yet. A second tap lands during the wait, and one
                // more millisecond then starts the first tile's screen; the 1000 ms that follow
                // start nothing more, so the extra tap queues nothing.
                idle(499);
                assertNull(shadowOf(c).getNextStartedActivity());
                c.findViewById(R.id.ImageView42).performClick();
                idle(1);
                // Example: row {ImageView41, 8, click} expects `FlashCardColor` of the current
                // copy, while row {ImageView21, 0, color_red} expects `CARD`.
                String screen = t[1] == 8 ? copy + ".flashcards.FlashCardColor" : t[1] == 9 ? copy + ".flashcards.FlashCardShape" : CARD;
                assertEquals(screen, shadowOf(c).getNextStartedActivity().getComponent().getClassName());
                idle(1000);
                assertNull(shadowOf(c).getNextStartedActivity());
            }
            // Back both finishes the category and starts the copy's home screen.
            c.onBackPressed();
            assertTrue(c.isFinishing());
            assertEquals(copy + ".MainActivity", shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Card screens show the first card, page with next/previous and swipes, speak taps, and hide the ad area once paid. */
    @Test
    public void cardScreensPageSpeakAndFollowThePurchase() throws Exception {
        // Sounds of which one plays at random when a card's picture is tapped.
        int[] random = {R.raw.random_comical, R.raw.random_anim_boing, R.raw.random_sticky, R.raw.random_effect_sparkle,
                R.raw.random_gone, R.raw.random_peeking, R.raw.random_whish, R.raw.random_squeaky_pop, R.raw.random_whiparound};
        for (String copy : new String[]{S, T}) {
            FragmentActivity a = cards(category(copy), R.id.ImageView21);
            assertEquals(CARD, a.getClass().getName());
            assertEquals("Flower", name(a, 0));
            assertTrue(played(R.raw.flower));
            ImageView picture = page(a, 0).findViewById(R.id.imageView1);
            // The picture may be loaded later, so this polls up to 100 rounds of
            // `AppRun.settle(50)` before asserting it appeared.
            for (int k = 0; k < 100 && picture.getDrawable() == null; k++) AppRun.settle(50);
            assertNotNull(picture.getDrawable());
            // On the first page the previous button is hidden; after one step right it shows.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.btnLeft).getVisibility());
            played.clear();
            a.findViewById(R.id.btnRight).performClick();
            idle(1000);
            assertEquals("Strawberry", name(a, 1));
            assertTrue(played(R.raw.strawberry) && played(R.raw.swipe));
            assertEquals(View.VISIBLE, a.findViewById(R.id.btnLeft).getVisibility());
            ViewPager2 pager = a.findViewById(R.id.pager);
            // Drags left by a full page width in ten steps of a tenth, 16 ms apart. The negative
            // offset moves the content left, so the pager lands on the next item, 2.
            pager.beginFakeDrag();
            for (int k = 0; k < 10; k++) {
                idle(16);
                pager.fakeDragBy(-pager.getWidth() / 10f);
            }
            pager.endFakeDrag();
            idle(1000);
            assertEquals(2, pager.getCurrentItem());
            assertEquals("Tomato", name(a, 2));
            a.findViewById(R.id.btnLeft).performClick();
            idle(1000);
            assertEquals(1, pager.getCurrentItem());
            played.clear();
            page(a, 1).findViewById(R.id.imageView1).performClick();
            assertTrue(IntStream.of(random).anyMatch(FlashCardsTest::played));
            // No purchase is stored yet, so the ad area stays visible on all three screens.
            assertEquals(View.VISIBLE, a.findViewById(R.id.adContainer).getVisibility());

            FragmentActivity colors = cards(category(copy), R.id.ImageView41);
            assertEquals("Red", name(colors, 0));
            played.clear();
            page(colors, 0).findViewById(R.id.imageView1).performClick();
            assertTrue(played(R.raw.color_red));
            colors.findViewById(R.id.btnRight).performClick();
            idle(1000);
            played.clear();
            // After one step right, the play button speaks the current colour, blue, not the first
            // one.
            colors.findViewById(R.id.btnPlay).performClick();
            assertTrue(played(R.raw.color_blue));
            assertEquals(View.VISIBLE, colors.findViewById(R.id.adContainer).getVisibility());

            FragmentActivity shapes = cards(category(copy), R.id.ImageView42);
            assertEquals("Circle", name(shapes, 0));
            played.clear();
            page(shapes, 0).findViewById(R.id.imageView1).performClick();
            assertTrue(played(R.raw.shape_circle));
            page(shapes, 0).findViewById(R.id.imageView2).performClick();
            assertTrue(played(R.raw.clock));
            assertEquals(View.VISIBLE, shapes.findViewById(R.id.adContainer).getVisibility());

            // Screens opened after a stored purchase hide their ad area completely (`GONE`). The
            // flag is reset to 0 so the next copy starts unpaid again.
            buy(1);
            assertEquals(View.GONE, cards(category(copy), R.id.ImageView21).findViewById(R.id.adContainer).getVisibility());
            assertEquals(View.GONE, cards(category(copy), R.id.ImageView41).findViewById(R.id.adContainer).getVisibility());
            assertEquals(View.GONE, cards(category(copy), R.id.ImageView42).findViewById(R.id.adContainer).getVisibility());
            buy(0);
        }
        // On the pink tile's card screen, the top bar takes the pink colour resource.
        FragmentActivity pink = cards(category(S), R.id.ImageView31);
        assertEquals(pink.getColor(R.color.pink), ((ColorDrawable) pink.findViewById(R.id.rlTop).getBackground()).getColor());
    }

    /**
     * `commit` writes synchronously, so a screen built right after reads the new value. Mode 0 is
     * private mode.
     */
    static void buy(int choice) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SCORE", 0).edit().putInt("BUY", choice).commit();
    }
}
