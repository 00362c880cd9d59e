/*
 * Walks MusicBinder through its states: nothing plays at first, start plays, pause and play return
 * the new playing state, and after release nothing plays and play returns false.
 */
package com.solderio.guo.shu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @Test
    public void binderStartsPausesPlaysAndReleasesTheMusic() {
        MyService.MusicBinder music = Host.musicService();
        assertFalse(music.isPlaying());
        music.start();
        assertTrue(music.isPlaying());
        assertFalse(music.pause());
        assertTrue(music.play());
        music.release();
        assertFalse(music.isPlaying());
        assertFalse(music.play());
    }
}
