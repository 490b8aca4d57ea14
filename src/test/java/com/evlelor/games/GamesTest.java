/*
 * Plays one full round of each game activity in Robolectric, once for each of the two values of c
 * that GameMenuTest.open takes. Moves are made in one of two ways: drag synthesises drag events
 * through the window's decor view, and the monster game uses performClick. Results are checked in
 * three ways: through view visibility, alpha and drawables; through the sounds GameMenuTest
 * records, clearing players before a move and checking played after it; and through the number of
 * particle views the ParticleSystem stub adds to the content view. Some game state is read from
 * private fields by reflection, so renaming randomCorrect, cards or seconedCard breaks these
 * tests. restarts closes most rounds by checking the end sound and the relaunch of the same
 * activity.
 */
package com.evlelor.games;

import static com.evlelor.games.GameMenuTest.buy;
import static com.evlelor.games.GameMenuTest.idle;
import static com.evlelor.games.GameMenuTest.next;
import static com.evlelor.games.GameMenuTest.open;
import static com.evlelor.games.GameMenuTest.played;
import static com.evlelor.games.GameMenuTest.players;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlelor.colorskibiditoilet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** A round of each of the six bought games, in both copies: right moves taken, wrong ones refused, the end where it leads. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Runs before every test: GameMenuTest.fresh() resets the shared state and buy() follows it,
     * so every test opens the games from the same starting point.
     */
    @Before
    public void reset() {
        GameMenuTest.fresh();
        buy();
    }

    /**
     * Builds a drag event that carries the dragged piece as its local state, so a drop listener
     * can tell which view arrived. result only matters for ACTION_DRAG_ENDED, where it reports
     * whether the drop was taken, and the remaining slots stay zero or null.
     */
    static DragEvent event(int action, float x, float y, View piece, boolean result) {
        return DragEvent.obtain(action, x, y, 0, 0, 0, piece, null, null, null, null, result);
    }

    /** Touches the piece and drops it on the target, the drag events passing through the window's views. */
    static void drag(Activity a, View piece, View target) {
        // The touch down at (1, 1) lets the piece's touch listener start its drag. Robolectric
        // performs no real drag, so the drag events below are sent by hand.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // ACTION_DRAG_STARTED goes first because Android only sends the later events of a drag to
        // views that accepted its start.
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, 0, 0, piece, false));
        // The drop lands at the target's centre in window coordinates. For example, a 100×80
        // target at (40, 200) gets (90, 240), and the decor view routes the event to the view
        // under that point. The return value says whether any listener took the drop.
        boolean taken = root.dispatchDragEvent(event(DragEvent.ACTION_DROP,
                at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, piece, false));
        // The end event carries the drop's outcome, so listeners see the same success flag the
        // drop had.
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, 0, 0, piece, taken));
    }

    /**
     * Counts the direct children of the content view. The ParticleSystem stub adds one ImageView
     * there per particle and removes it after its time to live, so the count rises right after a
     * successful move.
     */
    static int particles(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    /**
     * Returns whichever of a and b is not the given view, here the box the piece does not fit. If
     * a is not the given view, a is returned.
     */
    static View other(View a, View b, View not) {
        return a == not ? b : a;
    }

    /** Ends a round: the closing sound plays and, after the pause, the game starts itself again. */
    static void restarts(Activity a, long wait) {
        // The end sound must already have played when the last right move returns, and the wait
        // then has to cover the game's pause before it relaunches.
        assertTrue(played(R.raw.game_end));
        idle(wait);
        // next(a) must name the same activity class, and the current instance must be finishing.
        assertEquals(a.getClass().getName(), next(a));
        assertTrue(a.isFinishing());
    }

    /** ShapeMatch: each of the seven objects goes into the box of its shape; a wrong box sends it back. */
    @Test
    public void shapeMatchRound() throws Exception {
        int[] shapes = {R.id.shape1, R.id.shape2, R.id.shape3, R.id.shape4, R.id.shape5, R.id.shape6, R.id.shape7};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame3);
            idle(10000);
            View box1 = a.findViewById(R.id.image5), box2 = a.findViewById(R.id.image6);
            for (int k = 0; k < 7; k++) {
                View piece = a.findViewById(shapes[k]);
                // A piece whose tag differs from box1's is taken to belong to box2.
                View right = piece.getTag().equals(box1.getTag()) ? box1 : box2;
                // Only the first piece is also tried on the wrong box, once per copy: it must stay
                // visible, and the wrong sound must play.
                if (k == 0) {
                    players.clear();
                    drag(a, piece, other(box1, box2, right));
                    assertTrue(played(R.raw.drag_wrong));
                    assertEquals(View.VISIBLE, piece.getVisibility());
                }
                players.clear();
                int before = particles(a);
                drag(a, piece, right);
                assertTrue(played(R.raw.drag_right));
                assertEquals(View.INVISIBLE, piece.getVisibility());
                // A right move must both hide the piece and add particle views.
                assertTrue(particles(a) > before);
            }
            restarts(a, 2500);
        }
    }

    /** Almirah: the object in front goes onto the shelf of its colour and shows there; nine make a round. */
    @Test
    public void almirahRound() throws Exception {
        int[] shelves = {R.id.rl1, R.id.rl2, R.id.rl3}, slots = {R.id.image1, R.id.image2, R.id.image3,
                R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame4);
            idle(1000);
            View quiz = a.findViewById(R.id.imagebin_food);
            for (int k = 0; k < 9; k++) {
                // randomCorrect is the tag of the object the game is asking for now, read again
                // before each move.
                Object wanted = ReflectionHelpers.getField(a, "randomCorrect");
                View slot = null, right, wrong = null;
                // The slot for the asked object is the one whose tag equals it, and it stays fully
                // transparent until the right drop.
                for (int id : slots) if (wanted.equals(a.findViewById(id).getTag())) slot = a.findViewById(id);
                // Climbs from the slot through its parents until it reaches one of the three
                // shelves; that shelf is the right drop target.
                for (right = slot; right.getId() != shelves[0] && right.getId() != shelves[1] && right.getId() != shelves[2]; )
                    right = (View) right.getParent();
                // Either other shelf can serve as the wrong one, and the loop keeps the last of
                // the two.
                for (int id : shelves) if (id != right.getId()) wrong = a.findViewById(id);
                if (k == 0) {
                    players.clear();
                    drag(a, quiz, wrong);
                    assertTrue(played(R.raw.drag_wrong));
                    assertEquals(View.VISIBLE, quiz.getVisibility());
                    assertEquals(0f, slot.getAlpha(), 0f);
                }
                players.clear();
                int before = particles(a);
                drag(a, quiz, right);
                assertTrue(played(R.raw.drag_right));
                assertTrue(slot.getAlpha() > 0f);
                assertTrue(particles(a) > before);
                // After each of the first eight right drops, a different object must be asked for.
                // The ninth drop ends the round, so it is not checked.
                if (k < 8) assertNotEquals(wanted, ReflectionHelpers.getField(a, "randomCorrect"));
            }
            // Almirah is given 5.5 s for its relaunch, against 2.5 s for the shape, fish and
            // octopus games.
            restarts(a, 5500);
        }
    }

    /** Memory: two unlike cards turn back, two alike ones vanish; three pairs end the round. */
    @Test
    public void memoryRound() throws Exception {
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame5);
            // cards[x][y] holds the value of the card whose view id is 100 * x + y; for example,
            // (1, 2) is id 102. Two rows of three cards make three pairs.
            int[][] cards = ReflectionHelpers.getField(a, "cards");
            // Chooses a card unlike card 0. If card 100 matches card 0, card 1 cannot also match,
            // since each value occurs exactly twice.
            int wrong = cards[0][0] == cards[1][0] ? 1 : 100;
            turn(a, 0, wrong);
            // After an unlike pair, both cards stay on screen.
            assertEquals(View.VISIBLE, a.findViewById(0).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(wrong).getVisibility());
            for (int value = 0; value < 3; value++) {
                int first = -1;
                for (int x = 0; x < 2; x++)
                    for (int y = 0; y < 3; y++)
                        if (cards[x][y] == value) {
                            // first keeps the id of the first card found with this value, and the
                            // second occurrence turns the pair. For example, value 2 at (0, 1) and
                            // (1, 2) turns ids 1 and 102.
                            if (first < 0) first = 100 * x + y;
                            else turn(a, first, 100 * x + y);
                        }
                // A matched pair is hidden; only its first card is checked.
                assertEquals(View.INVISIBLE, a.findViewById(first).getVisibility());
            }
            // The yupi sound marks the third matched pair.
            assertTrue(played(R.raw.yupi));
            restarts(a, 5500);
        }
    }

    /** Turns two cards and waits until the game has checked them. */
    static void turn(Activity a, int first, int second) throws InterruptedException {
        a.findViewById(first).performClick();
        a.findViewById(second).performClick();
        // Polls up to 200 times at 50 ms each, about 10 s of real time, while the game still holds
        // a second card. Each pass runs the main looper, so the game's posted check can run and
        // clear that field.
        for (int t = 0; t < 200 && ReflectionHelpers.getField(a, "seconedCard") != null; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A further second lets the cards turn back or vanish before the next pair is turned.
        idle(1000);
    }

    /** Fish: each colour goes to the fish of its colour, which fills in and swims off; three make a round. */
    @Test
    public void fishRound() throws Exception {
        int[] colours = {R.id.color1, R.id.color2, R.id.color3}, fishes = {R.id.fish1, R.id.fish2, R.id.fish3};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame6);
            idle(10000);
            for (int k = 0; k < 3; k++) {
                // Each colour piece's tag matches one fish; of the fish that do not match, wrong
                // keeps the last one found.
                View piece = a.findViewById(colours[k]), right = null, wrong = null;
                for (int id : fishes) {
                    View fish = a.findViewById(id);
                    if (fish.getTag().equals(piece.getTag())) right = fish; else wrong = fish;
                }
                if (k == 0) {
                    players.clear();
                    drag(a, piece, wrong);
                    assertTrue(played(R.raw.drag_wrong));
                    assertEquals(View.VISIBLE, piece.getVisibility());
                    // Dropping on the exit button, which is not a fish, must also leave the piece
                    // in place.
                    drag(a, piece, a.findViewById(R.id.btnExit));
                    assertEquals(View.VISIBLE, piece.getVisibility());
                }
                players.clear();
                int before = particles(a);
                // Records which resource the right fish's drawable was created from, so the check
                // after the drop can show the picture changed.
                int look = shadowOf(((ImageView) right).getDrawable()).getCreatedFromResId();
                drag(a, piece, right);
                assertTrue(played(R.raw.fishmatch));
                // A matched colour is removed from the layout, not just hidden.
                assertNull(piece.getParent());
                assertNotEquals(look, shadowOf(((ImageView) right).getDrawable()).getCreatedFromResId());
                assertTrue(particles(a) > before);
            }
            restarts(a, 2500);
        }
    }

    /** Monster: a wrong shape shakes, the asked one makes the monster happy and a new round is dealt. */
    @Test
    public void monsterRound() throws Exception {
        int[] shapes = {R.id.shape1, R.id.shape2, R.id.shape3};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame7);
            idle(5000);
            Object wanted = ReflectionHelpers.getField(a, "randomCorrect");
            View right = null, wrong = null;
            for (int id : shapes) {
                View shape = a.findViewById(id);
                // The shape whose tag equals randomCorrect is the asked one; of the other two,
                // wrong keeps the last one found.
                if (shape.getTag().equals(wanted)) right = shape; else wrong = shape;
            }
            players.clear();
            wrong.performClick();
            assertTrue(played(R.raw.wrong));
            assertEquals(View.VISIBLE, right.getVisibility());
            players.clear();
            int before = particles(a);
            right.performClick();
            assertTrue(played(R.raw.yupi));
            assertTrue(particles(a) > before);
            // 300 ms after the right click, the asked shape must be hidden.
            idle(300);
            assertEquals(View.INVISIBLE, right.getVisibility());
            players.clear();
            // Five more seconds bring the next deal, marked by the pop sound, and the shape shows
            // again. This game's test checks no round end.
            idle(5000);
            assertTrue(played(R.raw.random_squeaky_pop));
            assertEquals(View.VISIBLE, right.getVisibility());
        }
    }

    /** Octopus: each colour goes to the octopus of its colour; three deals of three make a round. */
    @Test
    public void octopusRound() throws Exception {
        int[] colours = {R.id.color1, R.id.color2, R.id.color3}, octopuses = {R.id.Octopus1, R.id.Octopus2, R.id.Octopus3};
        for (int c = 0; c < 2; c++) {
            Activity a = open(c, R.id.ivGame8);
            idle(10000);
            for (int deal = 0; deal < 3; deal++) {
                for (int k = 0; k < 3; k++) {
                    // Runs pending main-thread work first, so a deal posted after the third colour
                    // of the previous deal is in place before its pieces are read.
                    ShadowLooper.idleMainLooper();
                    View piece = a.findViewById(colours[k]), right = null, wrong = null;
                    // Every colour must be visible at the start of each move, including right
                    // after a new deal.
                    assertEquals(View.VISIBLE, piece.getVisibility());
                    for (int id : octopuses) {
                        View octopus = a.findViewById(id);
                        if (octopus.getTag().equals(piece.getTag())) right = octopus; else wrong = octopus;
                    }
                    // The wrong drop is tried only once per copy, on the first move of the first
                    // deal.
                    if (deal == 0 && k == 0) {
                        players.clear();
                        drag(a, piece, wrong);
                        assertTrue(played(R.raw.drag_wrong));
                        assertEquals(View.VISIBLE, piece.getVisibility());
                    }
                    players.clear();
                    int before = particles(a);
                    drag(a, piece, right);
                    assertTrue(played(R.raw.drag_right));
                    assertTrue(particles(a) > before);
                }
            }
            restarts(a, 2500);
        }
    }
}
