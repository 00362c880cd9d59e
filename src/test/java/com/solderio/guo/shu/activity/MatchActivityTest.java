/*
 * Robolectric tests of the matching quiz: ten questions, each answered by tapping one of four
 * tiles. Afterwards carry_rl shows a score panel whose lit rows and badge depend on how many
 * answers were right at the first tap. answer reads the activity's private inValue to find the
 * right tile, optionally taps a wrong one first, and idles before the next question is read. play
 * answers questions before firstTry right and the rest wrong first.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
    private MatchActivity activity;
    private RelativeLayout match_rl;
    private RelativeLayout carry_rl;

    @Before
    public void setUp() {
        Host.sounds();
        activity = Host.start(Robolectric.buildActivity(MatchActivity.class)).get();
        match_rl = activity.findViewById(R.id.match_rl);
        carry_rl = activity.findViewById(R.id.carry_rl);
    }

    /**
     * Answers the question on screen, first wrong when asked, and waits for the next one.
     */
    private void answer(boolean wrongFirst) {
        int inValue = Host.field(activity, "inValue");
        if (wrongFirst) {
            // The four tiles have the ids 5 to 8.
            match_rl.findViewById(5 + (inValue + 1) % 4).performClick();
            Host.idle(Host.FRAME_MS);
        }
        match_rl.findViewById(5 + inValue).performClick();
        // Idles two sound lengths plus 100 ms before the caller reads inValue again for the next
        // question.
        Host.idle(2 * Host.SOUND_MS + 100);
    }

    private void play(int firstTry) {
        for (int question = 0; question < 10; question++) {
            // Questions from index firstTry on are answered wrong first, so play(3) scores 3
            // points.
            answer(question >= firstTry);
        }
    }

    private boolean lit(int row) {
        // A row counts as lit when its image shows answer_xx1z.png.
        return Host.shows((ImageView) carry_rl.findViewById(row), "answer_xx1z.png");
    }

    @Test
    public void tenRightAnswersLightThreeRowsAndReplayStartsOver() {
        // View 11 is the question picture; it moves from match_1z to match_2z after one answer.
        assertTrue(Host.shows((ImageView) match_rl.findViewById(11), "match/match_1z.png"));
        answer(false);
        assertTrue(Host.shows((ImageView) match_rl.findViewById(11), "match/match_2z.png"));
        for (int question = 1; question < 10; question++) {
            answer(false);
        }
        assertEquals(View.VISIBLE, carry_rl.getVisibility());
        assertTrue(lit(2) && lit(3) && lit(4));
        assertTrue(Host.shows((ImageView) carry_rl.findViewById(1), "answer_jb1z.png"));

        // Button 6 replays: the panel hides, the score jf returns to 0 and the first picture is
        // back. Button 5 closes the activity.
        carry_rl.findViewById(6).performClick();
        assertEquals(View.GONE, carry_rl.getVisibility());
        assertEquals(0, (int) Host.field(activity, "jf"));
        assertTrue(Host.shows((ImageView) match_rl.findViewById(11), "match/match_1z.png"));
        carry_rl.findViewById(5).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongTapFirstCostsThePointAndMakesNoPlayer() {
        answer(true);
        answer(false);
        // A question answered wrong first earns nothing, so two questions give 1 point.
        assertEquals(1, (int) Host.field(activity, "jf"));
        int inValue = Host.field(activity, "inValue");
        match_rl.findViewById(5 + (inValue + 1) % 4).performClick();
        // A further wrong tap leaves mp_name null, so no sound player is made for it.
        assertNull(Host.field(activity, "mp_name"));
    }

    @Test
    public void threePointsLightOneRowAndFourTwo() {
        // 3 points light only row 2, with badge jb2; 4 points already reach row 3.
        play(3);
        assertTrue(lit(2) && !lit(3));
        assertTrue(Host.shows((ImageView) carry_rl.findViewById(1), "answer_jb2z.png"));
        carry_rl.findViewById(6).performClick();
        play(4);
        assertTrue(lit(3) && !lit(4));
    }

    @Test
    public void sevenPointsLightTwoRowsAndEightThree() {
        // 7 points light rows 2 and 3, with badge jb1; 8 points also light row 4.
        play(7);
        assertTrue(lit(3) && !lit(4));
        assertTrue(Host.shows((ImageView) carry_rl.findViewById(1), "answer_jb1z.png"));
        carry_rl.findViewById(6).performClick();
        play(8);
        assertTrue(lit(4));
    }
}
