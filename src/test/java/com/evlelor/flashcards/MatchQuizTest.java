/*
 * Reuses `FlashCardsTest`'s static helpers, and with them its front controller and sound log, to
 * open the colour card screen of each copy. It then moves two cards right to green and launches
 * Match or Quiz from there. Cell backgrounds are read as colours to work out which tiles pair up
 * or which choice is right. Taps are then checked against the sounds played, tile visibility, and
 * the exact moment the activity finishes. Each run goes through `category`, so every copy starts
 * with fresh state.
 */
package com.evlelor.flashcards;

import static com.evlelor.flashcards.FlashCardsTest.S;
import static com.evlelor.flashcards.FlashCardsTest.T;
import static com.evlelor.flashcards.FlashCardsTest.cards;
import static com.evlelor.flashcards.FlashCardsTest.category;
import static com.evlelor.flashcards.FlashCardsTest.idle;
import static com.evlelor.flashcards.FlashCardsTest.next;
import static com.evlelor.flashcards.FlashCardsTest.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evlelor.colorskibiditoilet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Match and Quiz opened from the colour cards of both copies, on the card last shown (green). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchQuizTest {
    /**
     * `TILES[i]` is the tap target whose colour shows in `CELLS[i]`; the tests rely on the two
     * arrays having the same order.
     */
    static final int[] TILES = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};
    static final int[] CELLS = {R.id.imageViewLL1, R.id.imageViewLL2, R.id.imageViewLL3, R.id.imageViewLL4, R.id.imageViewLL5, R.id.imageViewLL6};

    static Activity open(String copy, int button) throws Exception {
        FragmentActivity colors = cards(category(copy), R.id.ImageView41);
        assertEquals(copy + ".flashcards.FlashCardColor", colors.getClass().getName());
        // The colour cards run red, blue, green, so two steps right make green the current card.
        for (int k = 0; k < 2; k++) {
            colors.findViewById(R.id.btnRight).performClick();
            idle(1000);
        }
        colors.findViewById(button).performClick();
        Activity a = next();
        assertEquals(copy + (button == R.id.btnMatch ? ".Match" : ".Quiz"), a.getClass().getName());
        return a;
    }

    /**
     * Reads the colours of the first `n` cells. It fails with a `ClassCastException` if a
     * background is not a plain colour.
     */
    static int[] colours(Activity a, int n) {
        int[] c = new int[n];
        for (int i = 0; i < n; i++) c[i] = ((ColorDrawable) a.findViewById(CELLS[i]).getBackground()).getColor();
        return c;
    }

    /**
     * Clears the log first, so a later `played` check reflects only this tap.
     */
    static void tap(Activity a, int i) {
        played.clear();
        a.findViewById(TILES[i]).performClick();
    }

    /** Three pairs including the current card are dealt; a wrong pair is refused, right pairs are taken, the third ends the round. */
    @Test
    public void matchTakesRightPairsRefusesWrongOnesAndEndsTheRound() throws Exception {
        for (String copy : new String[]{S, T}) {
            Activity m = open(copy, R.id.btnMatch);
            int[] c = colours(m, 6);
            // `twin[i]` ends up as the index of the other cell with cell `i`'s colour. Asserting
            // exactly one such cell per index proves that the six cells form three pairs.
            int[] twin = new int[6];
            int greens = 0;
            for (int i = 0; i < 6; i++) {
                if (c[i] == m.getColor(R.color.green)) greens++;
                int same = 0;
                for (int j = 0; j < 6; j++) if (j != i && c[j] == c[i]) { twin[i] = j; same++; }
                assertEquals(1, same);
            }
            // Exactly two green cells means the current card is dealt as one of the pairs.
            assertEquals(2, greens);
            // Picks a tile that is not tile 0's twin. Example: `twin[0]` = 1 gives `wrong` = 2,
            // and `twin[0]` = 3 gives 1.
            int wrong = twin[0] == 1 ? 2 : 1;
            tap(m, 0);
            tap(m, wrong);
            assertTrue(played(R.raw.wrong));
            assertEquals(View.VISIBLE, m.findViewById(TILES[wrong]).getVisibility());
            assertEquals(View.VISIBLE, m.findViewById(TILES[0]).getVisibility());
            // Tile 0 is taken together with its twin after a wrong pick. That shows the refused
            // pick left tile 0 as the pending choice.
            tap(m, twin[0]);
            assertTrue(played(R.raw.yupi));
            assertEquals(View.INVISIBLE, m.findViewById(TILES[0]).getVisibility());
            assertEquals(View.INVISIBLE, m.findViewById(TILES[twin[0]]).getVisibility());
            // Taps each remaining pair once, from its lower index. Example: with pairs 0–3, 1–5
            // and 2–4, `i` = 1 taps 1 and 5, and `i` = 2 taps 2 and 4; 3, 4 and 5 are skipped.
            for (int i = 1; i < 6; i++) {
                if (i == twin[0] || twin[i] < i) continue;
                tap(m, i);
                tap(m, twin[i]);
            }
            assertTrue(played(R.raw.clap));
            assertEquals(View.GONE, m.findViewById(R.id.llmiddle).getVisibility());
            assertEquals(View.VISIBLE, m.findViewById(R.id.llcomplete).getVisibility());
            // The round screen closes exactly 2000 ms after the last pair: not at 1999 ms, but one
            // millisecond later.
            idle(1999);
            assertFalse(m.isFinishing());
            idle(1);
            assertTrue(m.isFinishing());
        }
    }

    /** Four choices with the current card among them; the prompt names it; a wrong tap leaves the quiz open, the right one closes it. */
    @Test
    public void quizClosesOnlyOnTheRightChoice() throws Exception {
        for (String copy : new String[]{S, T}) {
            Activity q = open(copy, R.id.btnQuiz);
            assertEquals("Touch the Green", ((TextView) q.findViewById(R.id.tvName)).getText().toString());
            int[] c = colours(q, 4);
            int right = -1;
            // Records the index of the green cell. A second green sets `right` to 9, which fails
            // the range check, so exactly one choice may be green.
            for (int i = 0; i < 4; i++) if (c[i] == q.getColor(R.color.green)) right = right == -1 ? i : 9;
            assertTrue(right >= 0 && right < 4);
            // Each wrong choice gets 2000 ms, which is long enough for the right choice to close
            // the quiz. The quiz must still be open afterwards.
            for (int i = 0; i < 4; i++) {
                if (i == right) continue;
                tap(q, i);
                idle(2000);
                assertTrue(played(R.raw.wrong));
                assertFalse(q.isFinishing());
            }
            tap(q, right);
            assertTrue(played(R.raw.yupi));
            idle(2000);
            assertTrue(q.isFinishing());
        }
    }
}
