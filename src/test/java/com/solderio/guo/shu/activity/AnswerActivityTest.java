/*
 * Plays AnswerActivity's ten-round quiz by reading its private fields through Host.field. inValue
 * is the correct card of the round, indexs the round number, listImg the round's pictures and
 * is_click whether taps are taken. Each answer taps a card and then idles through the clip, the
 * 500 ms gap and the card turn, so the next round is ready. The tests check the end overlay's cup,
 * stars and two-digit right/wrong counters, the replay reset, that a second tap in one round is
 * ignored, and that pausing mid-round or closing leaves no running animation and leaves the
 * players released.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    /**
     * Card view ids in index order, so CARDS[inValue] is the right card.
     */
    private static final int[] CARDS = {R.id.kp1, R.id.kp2, R.id.kp3, R.id.kp4};
    private ActivityController<AnswerActivity> controller;
    private AnswerActivity activity;

    @Before
    public void setUp() {
        // Host.sounds runs before the activity starts, and the last test reads Host.released after
        // destroy.
        Host.sounds();
        controller = Host.start(Robolectric.buildActivity(AnswerActivity.class));
        activity = controller.get();
    }

    private ImageView image(int id) {
        return activity.findViewById(id);
    }

    private void tap(int card) {
        activity.findViewById(CARDS[card]).performClick();
        Host.idle(Host.FRAME_MS);
    }

    /**
     * Answers one round, right or wrong, and waits for the next one (clip plus 500 ms).
     */
    private void answer(boolean right) {
        int inValue = Host.field(activity, "inValue");
        // A wrong answer takes the next card with wraparound, so inValue 3 taps card 0.
        tap(right ? inValue : (inValue + 1) % 4);
        // The next round comes 500 ms after the clip; its cards then turn over in 2 x 500 ms.
        Host.idle(Host.SOUND_MS + 500 + 1100);
    }

    /**
     * The first `right` rounds are answered correctly and the rest wrongly: play(7) gives 7 right
     * and 3 wrong.
     */
    private void play(int right) {
        for (int round = 0; round < 10; round++) {
            answer(round < right);
        }
    }

    @Test
    public void tenRightRoundsEndWithThreeStarsAndReplayStartsAgain() {
        answer(true);
        // The cards of round 2 have turned over to its pictures.
        List<Bitmap> listImg = Host.field(activity, "listImg");
        for (int i = 0; i < 4; i++) {
            assertSame(listImg.get(i), ((BitmapDrawable) image(CARDS[i]).getDrawable()).getBitmap());
        }
        for (int round = 1; round < 10; round++) {
            answer(true);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.answer_jieshu).getVisibility());
        // Ten right show the cup image, the third star is not the empty one, and count_t1/count_t2
        // show the digits 1 and 0.
        assertTrue(Host.shows(image(R.id.answer_jb), "answer_jb1z.png"));
        assertFalse(Host.shows(image(R.id.answer_xx3), "answer_xx0z.png"));
        assertTrue(Host.shows(image(R.id.count_t1), "answer_t1z.png"));
        assertTrue(Host.shows(image(R.id.count_t2), "answer_t0z.png"));

        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.answer_jieshu).getVisibility());
        assertTrue(Host.shows(image(R.id.count_t1), "answer_t0z.png"));
        // After replay the round counter starts again at 1, not 0.
        assertEquals(1, (int) Host.field(activity, "indexs"));
        answer(false);
        // One wrong answer sets the units digit of the wrong counter to 1, while the right
        // counter's units digit is back at 0.
        assertTrue(Host.shows(image(R.id.count_f2), "answer_t1z.png"));
        assertTrue(Host.shows(image(R.id.count_t2), "answer_t0z.png"));
    }

    @Test
    public void aSecondTapInOneRoundChangesNothing() {
        int inValue = Host.field(activity, "inValue");
        tap(inValue);
        tap((inValue + 1) % 4);
        // Only the first tap counts: the right counter shows 1 and the wrong counter stays at 0.
        assertTrue(Host.shows(image(R.id.count_t2), "answer_t1z.png"));
        assertTrue(Host.shows(image(R.id.count_f2), "answer_t0z.png"));
    }

    @Test
    public void sevenRightAnswersGiveOneStarAndNoCup() {
        // With 7 right, the jb2z image replaces the cup, the second star is empty and the wrong
        // counter shows 3.
        play(7);
        assertTrue(Host.shows(image(R.id.answer_jb), "answer_jb2z.png"));
        assertTrue(Host.shows(image(R.id.answer_xx2), "answer_xx0z.png"));
        assertTrue(Host.shows(image(R.id.count_f2), "answer_t3z.png"));
    }

    @Test
    public void eightRightAnswersGiveTheCup() {
        // Eight right is enough for the cup and a filled second star.
        play(8);
        assertTrue(Host.shows(image(R.id.answer_jb), "answer_jb1z.png"));
        assertFalse(Host.shows(image(R.id.answer_xx2), "answer_xx0z.png"));
    }

    @Test
    public void anAnswerBeforeAPauseStillLeadsToTheNextRoundAndClosingFreesThePlayers() {
        tap(Host.<Integer>field(activity, "inValue"));
        // The whole lifecycle runs between the tap and the round change, and the pending next
        // round must still arrive.
        controller.pause().stop().restart().start().resume();
        Host.idle(Host.SOUND_MS + 500 + 1100);
        assertEquals(2, (int) Host.field(activity, "indexs"));
        assertTrue((boolean) Host.field(activity, "is_click"));
        answer(true);
        answer(false);
        View answer_sx = activity.findViewById(R.id.answer_sx);
        controller.pause().stop().destroy();
        // The rotation is read right after destroy, and another second of idling must leave it
        // unchanged, so no animation on answer_sx keeps running.
        float turned = answer_sx.getRotation();
        Host.idle(1000);
        assertEquals(turned, answer_sx.getRotation(), 0.01f);
        assertTrue(Host.released());
    }
}
