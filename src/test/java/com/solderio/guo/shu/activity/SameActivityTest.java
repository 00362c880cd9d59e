/*
 * Robolectric tests of the pairs game. rl_box holds rows of tiles; tiles with equal strings in the
 * activity's private listSrc form a pair, and tapping both members hides them. tile maps a flat
 * index to row index / columns and column index % columns; for example, index 5 with 3 columns is
 * row 1, column 2. partner asks Host for the other index with the same string. The tests clear all
 * five levels and check the pair counter current after a mismatch and a double tap.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SameActivityTest {
    private SameActivity activity;
    private LinearLayout rl_box;

    @Before
    public void setUp() {
        Host.sounds();
        activity = Host.start(Robolectric.buildActivity(SameActivity.class)).get();
        rl_box = activity.findViewById(R.id.rl_box);
    }

    private int tiles() {
        // Counts tiles as rows times the first row's length, so every row must be as long as the
        // first.
        return rl_box.getChildCount() * ((ViewGroup) rl_box.getChildAt(0)).getChildCount();
    }

    private View tile(int index) {
        int columns = ((ViewGroup) rl_box.getChildAt(0)).getChildCount();
        return ((ViewGroup) rl_box.getChildAt(index / columns)).getChildAt(index % columns);
    }

    private int partner(int index) {
        return Host.partner(Host.<List<String>>field(activity, "listSrc"), index);
    }

    /**
     * Taps a tile and waits for its click sound, which decides the tap.
     */
    private void tap(int index) {
        tile(index).performClick();
        Host.idle(Host.SOUND_MS + Host.FRAME_MS);
    }

    private int differentFrom(int index) {
        List<String> listSrc = Host.field(activity, "listSrc");
        int other = 0;
        // Scans from 0 for the first tile whose string differs from the one at index. On a board
        // of all equal strings, get throws once other passes the end.
        while (listSrc.get(other).equals(listSrc.get(index))) {
            other++;
        }
        return other;
    }

    @Test
    public void fiveLevelsEndWithTheFireworksAndTheClose() {
        // Levels grow from 4 to 16 tiles. The board must rebuild itself at the next size after the
        // last pair of a level.
        int[] sizes = {4, 6, 8, 12, 16};
        for (int level = 0; level < 5; level++) {
            assertEquals(sizes[level], tiles());
            // done marks both members of a pair, so the partner index is skipped later in the
            // loop.
            boolean[] done = new boolean[tiles()];
            for (int i = 0; i < done.length; i++) {
                if (!done[i]) {
                    int other = partner(i);
                    done[i] = done[other] = true;
                    tap(i);
                    tap(other);
                    assertEquals(View.INVISIBLE, tile(i).getVisibility());
                    // The explosion ends after about one second.
                    Host.idle(1100);
                }
            }
        }
        // After the fifth level the fireworks box yhbox shows, and the activity finishes only
        // after a further sound and frame.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yhbox).getVisibility());
        assertFalse(activity.isFinishing());
        Host.idle(Host.SOUND_MS + Host.FRAME_MS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMismatchMakesTheSecondTileTheNewFirst() {
        int second = differentFrom(0);
        tap(0);
        tap(second);
        // A mismatch leaves the second tile visible and makes it the first of a new pair. Its
        // partner then completes the pair, tile 0 stays up and current counts 1.
        assertEquals(View.VISIBLE, tile(second).getVisibility());
        tap(partner(second));
        assertEquals(View.INVISIBLE, tile(second).getVisibility());
        assertEquals(View.VISIBLE, tile(0).getVisibility());
        assertEquals(1, (int) Host.field(activity, "current"));
    }

    @Test
    public void aTileTappedTwiceIsNoPair() {
        tap(0);
        tap(0);
        // Tapping one tile twice scores nothing, since current stays 0. The tile remains the first
        // of a pair, so its partner then completes it.
        assertEquals(0, (int) Host.field(activity, "current"));
        assertEquals(View.VISIBLE, tile(0).getVisibility());
        tap(partner(0));
        assertEquals(1, (int) Host.field(activity, "current"));
    }
}
