/*
 * Plays FlipActivity's memory game. start idles past the 2 s preview so the cards are covered and
 * the clock runs. Cards sit in rl_box as rows of equal width. card maps a flat index onto row and
 * column, and partner uses Host.partner on the private listSrc to find the matching card's index.
 * Progress lives in SPUtils: "pages" is the level dealt, and "pagexx" plus the level holds its
 * stars. Tests seed "pages" to start at a later level.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlipActivityTest {
    private FlipActivity activity;
    private LinearLayout rl_box;

    @Before
    public void setUp() {
        Host.sounds();
    }

    private void start() {
        activity = Host.start(Robolectric.buildActivity(FlipActivity.class)).get();
        rl_box = activity.findViewById(R.id.rl_box);
        // The faces show for 2 s, then the cards are covered and the clock runs.
        Host.idle(2100);
    }

    private View card(int index) {
        // The column count comes from the first row: with 2 columns, index 3 is row 1, column 1.
        int cols = ((ViewGroup) rl_box.getChildAt(0)).getChildCount();
        return ((ViewGroup) rl_box.getChildAt(index / cols)).getChildAt(index % cols);
    }

    private int cards() {
        // Rows times columns: level 1 deals 4 cards and level 2 deals 6.
        return rl_box.getChildCount() * ((ViewGroup) rl_box.getChildAt(0)).getChildCount();
    }

    private int partner(int index) {
        return Host.partner(Host.<List<String>>field(activity, "listSrc"), index);
    }

    @Test
    public void clearingLevelOneSavesItsStarsAndDealsLevelTwo() {
        start();
        assertEquals(4, cards());
        int first = 0;
        int second = partner(0);
        // The first index outside the first pair: if card 0 pairs with 1 the second pair starts at
        // 2, otherwise index 1 is still free.
        int third = first + 1 == second ? 2 : 1;
        card(first).performClick();
        card(second).performClick();
        // A matched card turns INVISIBLE at once, keeping its place in the row.
        assertEquals(View.INVISIBLE, card(first).getVisibility());
        Host.idle(1100);
        card(third).performClick();
        card(partner(third)).performClick();
        Host.idle(1100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gg_box).getVisibility());
        // Clearing level 1 shows gg_box and stores 3 under "pagexx1".
        assertEquals(3, SPUtils.getInstance().getInt("pagexx1"));

        Host.idle(Host.SOUND_MS + 10);
        // After the clip gg_box hides, "pages" becomes 2, six cards are dealt and pages_1 shows
        // flip_002z.
        assertEquals(View.GONE, activity.findViewById(R.id.gg_box).getVisibility());
        assertEquals(2, SPUtils.getInstance().getInt("pages"));
        assertEquals(6, cards());
        assertTrue(Host.shows((ImageView) activity.findViewById(R.id.pages_1), "flip_002z.png"));
    }

    @Test
    public void anUnequalPairIsCoveredAgain() {
        start();
        // Any index other than card 0's partner: 2 if the partner is 1, else 1.
        int other = partner(0) == 1 ? 2 : 1;
        card(0).performClick();
        Host.idle(150);
        // 150 ms in, the cover image has scale 0, so the card is mid-turn.
        assertEquals(0f, card(0).findViewById(R.id.flip_img2).getScaleX(), 0.01f);
        card(other).performClick();
        Host.idle(600);
        // 600 ms later both covers are back at scale 1, the flip_img_bq views are hidden and taps
        // are taken again, while card 0 stays visible.
        assertEquals(1f, card(0).findViewById(R.id.flip_img2).getScaleX(), 0.01f);
        assertEquals(1f, card(other).findViewById(R.id.flip_img2).getScaleX(), 0.01f);
        assertEquals(View.GONE, card(0).findViewById(R.id.flip_img_bq).getVisibility());
        assertEquals(View.GONE, card(other).findViewById(R.id.flip_img_bq).getVisibility());
        assertTrue((boolean) Host.field(activity, "isClick"));
        assertEquals(View.VISIBLE, card(0).getVisibility());
    }

    @Test
    public void theTimeoutShowsReplayWhichDealsTheSameLevel() {
        SPUtils.getInstance().put("pages", 2);
        start();
        // At level 2, 30 s of idling runs the clock out and shows gg_box with replay.
        Host.idle(30000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gg_box).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.replay).getVisibility());
        // The clock has stopped, and a pair found after it counts for nothing.
        int p = Host.field(activity, "p");
        Host.idle(1000);
        assertEquals(p, (int) Host.field(activity, "p"));
        card(0).performClick();
        card(partner(0)).performClick();
        // current stays 0, so a pair found after the timeout is not counted.
        assertEquals(0, (int) Host.field(activity, "current"));
        activity.findViewById(R.id.replay).performClick();
        Host.idle(Host.FRAME_MS);
        assertEquals(View.GONE, activity.findViewById(R.id.gg_box).getVisibility());
        assertEquals(6, cards());
        // Replay deals the same level again: six cards and pages still 2.
        assertEquals(2, (int) Host.field(activity, "pages"));
    }

    @Test
    public void theLevelListOpensOnlyUnlockedLevels() {
        SPUtils.getInstance().put("pages", 3);
        start();
        activity.findViewById(R.id.pages_box).performClick();
        Host.idle(100);
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // The list holds 8 levels. With "pages" at 3, item 4 stays locked and the list stays open,
        // while item 1 opens level 2 and closes the list.
        assertEquals(8, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(View.VISIBLE, rv.getVisibility());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(6, cards());
        assertTrue(Host.shows((ImageView) activity.findViewById(R.id.pages_1), "flip_002z.png"));
        assertFalse(Host.shows((ImageView) activity.findViewById(R.id.pages_1), "flip_003z.png"));
    }
}
