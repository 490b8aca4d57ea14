/*
 * Builds each copy's activities directly with Robolectric and checks the game menu, the lock
 * screen, the purchase gate, and the first two learning games. Purchase state is read from two
 * places: each copy's static `MainActivity.isBuy`, cleared before every test, and the `BUY` value
 * in the `SCORE` preferences, set by `buy`. Every media player created is collected in `players`,
 * and `played` matches players by source resource id. `follow` takes the intent a screen last
 * started, pauses and stops that screen, and starts the target, as a real screen change would.
 * `tap` builds a fresh menu and follows one tile.
 */
package com.evlelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.evlelor.AppRun;
import com.evlelor.colorskibiditoilet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game menu, the lock screen, the purchase check and the two learning screens, in both copies. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    /**
     * Package prefixes with a trailing dot, indexed by the `c` loops as 0 and 1.
     */
    static final String[] COPY = {"com.evlelor.colorandshapesSmurfs.", "com.evlelor.colorskibiditoilet."};
    /**
     * `TILES[k]` must start `GAMES[k]`. Indexes 2 to 5 are the paid games marked by `lock3` to
     * `lock6`.
     */
    static final int[] TILES = {R.id.ivGame1, R.id.ivGame2, R.id.ivGame3, R.id.ivGame4, R.id.ivGame5, R.id.ivGame6, R.id.ivGame7, R.id.ivGame8};
    static final String[] GAMES = {"ShapAutoActivity", "ColorSelfActivity", "ShapeMatch", "ColorObjectAlmirahGame",
            "Shape_Memory", "ColorFishDragMatch", "ShapeMonsterGame", "ColorOctopusDragMatch"};
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void reset() {
        fresh();
    }

    /**
     * Clears both copies' purchase flags and the player list. Every source reports a 600000 ms
     * (ten-minute) length, so no sound completes within a test's idling.
     */
    static void fresh() {
        com.evlelor.colorandshapesSmurfs.MainActivity.isBuy = false;
        com.evlelor.colorskibiditoilet.MainActivity.isBuy = false;
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Matches players created since the last clear by their source resource id.
     */
    static boolean played(int raw) {
        for (ShadowMediaPlayer p : players) if (p.getSourceResId() == raw) return true;
        return false;
    }

    static void buy() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SCORE", 0).edit().putInt("BUY", 1).commit();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Class<? extends Activity> cls(int copy, String name) throws Exception {
        return Class.forName(COPY[copy] + name).asSubclass(Activity.class);
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing is queued.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static ActivityController<? extends Activity> run(Intent i) throws Exception {
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
    }

    /** Starts the screen that the given one started, pausing the one left behind as Android does. */
    static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from) throws Exception {
        // Reads the intent before pausing, because pausing can itself start screens; for example,
        // the paid games start the lock screen.
        Intent i = shadowOf(from.get()).getNextStartedActivity();
        from.pause().stop();
        return run(i);
    }

    /** Opens a game from its tile in the game menu. */
    static ActivityController<? extends Activity> tap(int copy, int tile) throws Exception {
        // Each call builds a new menu, so earlier taps leave no queued intents behind.
        ActivityController<? extends Activity> menu = Robolectric.buildActivity(cls(copy, "games.GameCategory")).setup();
        menu.get().findViewById(tile).performClick();
        return follow(menu);
    }

    static Activity open(int copy, int tile) throws Exception {
        return tap(copy, tile).get();
    }

    /** Home leads to the menu; it marks games 3 to 6 until bought, opens each game, and Exit or Back go home. */
    @Test
    public void menuOpensTheEightGamesMarksThePaidOnesAndLeadsHome() throws Exception {
        AppRun.startServer();
        int[] locks = {R.id.lock3, R.id.lock4, R.id.lock5, R.id.lock6};
        for (int c = 0; c < 2; c++) {
            ActivityController<? extends Activity> home = Robolectric.buildActivity(cls(c, "MainActivity")).setup();
            while (next(home.get()) != null) continue;
            home.get().findViewById(R.id.games).performClick();
            Activity menu = follow(home).get();
            assertEquals(COPY[c] + "games.GameCategory", menu.getClass().getName());
            // With no purchase stored, all four paid tiles show their lock marks.
            for (int id : locks) assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
            // Each tile only queues its game. The menu stays in place, so all eight can be tapped
            // in turn.
            for (int k = 0; k < 8; k++) {
                menu.findViewById(TILES[k]).performClick();
                assertEquals(COPY[c] + "games." + GAMES[k], next(menu));
            }
            // Exit waits 1000 ms, then starts home and finishes the menu. Back on a fresh menu
            // does the same without the wait.
            menu.findViewById(R.id.btnExit).performClick();
            idle(1000);
            assertEquals(COPY[c] + "MainActivity", next(menu));
            assertTrue(menu.isFinishing());
            Activity again = Robolectric.buildActivity(cls(c, "games.GameCategory")).setup().get();
            again.onBackPressed();
            assertEquals(COPY[c] + "MainActivity", next(again));
            assertTrue(again.isFinishing());
        }
        // A new menu built after the stored purchase hides the lock marks (`INVISIBLE`, not
        // `GONE`).
        buy();
        for (int c = 0; c < 2; c++) {
            Activity menu = Robolectric.buildActivity(cls(c, "games.GameCategory")).setup().get();
            for (int id : locks) assertEquals(View.INVISIBLE, menu.findViewById(id).getVisibility());
        }
    }

    /** The menu music plays while the menu is in front and pauses when it leaves. */
    @Test
    public void menuMusicRunsBetweenResumeAndPause() throws Exception {
        for (int c = 0; c < 2; c++) {
            players.clear();
            ActivityController<? extends Activity> menu = Robolectric.buildActivity(cls(c, "games.GameCategory")).setup();
            ShadowMediaPlayer music = null;
            // The menu's music is the player whose source is `welcome`.
            for (ShadowMediaPlayer p : players) if (p.getSourceResId() == R.raw.welcome) music = p;
            assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
            menu.pause();
            assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
            menu.resume();
            assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        }
    }

    /** Games 3 to 6 send the unpaid player to the lock screen on resume; a stored purchase lets them run. */
    @Test
    public void paidGamesOpenTheLockScreenUntilBought() throws Exception {
        for (int c = 0; c < 2; c++) {
            for (int k = 2; k < 6; k++) {
                ActivityController<? extends Activity> game = tap(c, TILES[k]);
                // The lock screen is started again after a pause and resume, so the check runs on
                // every resume and not only at creation.
                assertEquals(COPY[c] + "lockActivity", next(game.get()));
                game.pause().resume();
                assertEquals(COPY[c] + "lockActivity", next(game.get()));
            }
        }
        buy();
        for (int c = 0; c < 2; c++) {
            // Once bought, opening a paid game starts no other screen.
            for (int k = 2; k < 6; k++) assertNull(next(open(c, TILES[k])));
        }
    }

    /** The lock screen says no; Exit and Back both open the game menu. */
    @Test
    public void lockScreenSaysNoAndLeadsToTheMenu() throws Exception {
        for (int c = 0; c < 2; c++) {
            ActivityController<? extends Activity> game = tap(c, R.id.ivGame3);
            // Clears the players after the game opened, so the check for `no` refers only to the
            // lock screen.
            players.clear();
            Activity lock = follow(game).get();
            assertTrue(played(R.raw.no));
            lock.findViewById(R.id.btnExit).performClick();
            assertEquals(COPY[c] + "games.GameCategory", next(lock));
            assertTrue(lock.isFinishing());
            // Reaches a second lock screen through a new game, to check Back separately from Exit.
            Activity again = follow(tap(c, R.id.ivGame3)).get();
            again.onBackPressed();
            assertEquals(COPY[c] + "games.GameCategory", next(again));
            assertTrue(again.isFinishing());
        }
    }

    /** Each shape shakes and says its name; Exit bounces first and then closes the screen. */
    @Test
    public void shapesShakeAndSayTheirNames() throws Exception {
        int[] shapes = {R.id.ivRect, R.id.ivCircle, R.id.ivTriangle, R.id.ivHeart, R.id.ivOval, R.id.ivStar,
                R.id.ivDiamond, R.id.ivPentagone, R.id.ivHexagone, R.id.ivSquare};
        int[] names = {R.raw.rectangle, R.raw.circle, R.raw.triangle, R.raw.heart, R.raw.oval, R.raw.star,
                R.raw.diamond, R.raw.pentagon, R.raw.hexagon, R.raw.square};
        for (int c = 0; c < 2; c++) {
            // Opening the shape game plays its `learn_shapes` greeting.
            Activity a = open(c, R.id.ivGame1);
            assertTrue(played(R.raw.learn_shapes));
            for (int k = 0; k < shapes.length; k++) {
                players.clear();
                View shape = a.findViewById(shapes[k]);
                shape.performClick();
                // A tapped shape gets a `RotateAnimation` and speaks its name. The two arrays pair
                // by index.
                assertTrue(shape.getAnimation() instanceof RotateAnimation);
                assertTrue(played(names[k]));
            }
            a.findViewById(R.id.btnExit).performClick();
            // Exit does not close the screen at once; it closes within 1000 ms, after its bounce.
            assertFalse(a.isFinishing());
            idle(1000);
            assertTrue(a.isFinishing());
        }
    }

    /** Each colour button tints the top and says the colour; a tap on the top shows a shape for a moment. */
    @Test
    public void colourButtonsTintTheTopAndTheTopShowsAShape() throws Exception {
        int[] buttons = {R.id.button_black, R.id.button_blue, R.id.button_brown, R.id.button_green, R.id.button_orange,
                R.id.button_pink, R.id.button_purple, R.id.button_red, R.id.button_white, R.id.button_yellow};
        int[] colours = {R.color.black1, R.color.blue1, R.color.brown1, R.color.green1, R.color.orange1,
                R.color.pink1, R.color.purple1, R.color.red1, R.color.white1, R.color.yellow1};
        int[] names = {R.raw.color_black, R.raw.color_blue, R.raw.color_brown, R.raw.color_green, R.raw.color_orange,
                R.raw.color_pink, R.raw.color_purple, R.raw.color_red, R.raw.color_white, R.raw.color_yellow};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame2);
            assertTrue(played(R.raw.learn_colors));
            for (int k = 0; k < buttons.length; k++) {
                players.clear();
                a.findViewById(buttons[k]).performClick();
                // Each button sets the top area's background to its colour resource. The three
                // arrays pair by index.
                assertEquals(a.getColor(colours[k]), ((ColorDrawable) a.findViewById(R.id.llTop).getBackground()).getColor());
                assertTrue(played(names[k]));
            }
            View shape = a.findViewById(R.id.llTop2);
            // A tap on the outer top area puts a shape drawable on `llTop2`. After 500 ms it
            // returns to the transparent drawable.
            a.findViewById(R.id.llTopOuter).performClick();
            assertNotEquals(R.drawable.transparent, shadowOf(shape.getBackground()).getCreatedFromResId());
            idle(500);
            assertEquals(R.drawable.transparent, shadowOf(shape.getBackground()).getCreatedFromResId());
            a.findViewById(R.id.btnExit).performClick();
            idle(1000);
            assertTrue(a.isFinishing());
        }
    }
}
