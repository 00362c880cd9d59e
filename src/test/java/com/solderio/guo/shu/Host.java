package com.solderio.guo.shu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * The host's part in tests: what a phone gives the app and Robolectric does not by itself.
 */
public final class Host {
    /**
     * Every sound lasts this long.
     */
    public static final int SOUND_MS = 1000;

    private Host() {
    }

    /**
     * Lets MediaPlayer.create open every sound, each lasting SOUND_MS.
     */
    public static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
    }

    /**
     * Creates the real MyService and hands its binder to every bindService call for it.
     */
    public static MyService.MusicBinder musicService() {
        sounds();
        MyService service = Robolectric.setupService(MyService.class);
        MyService.MusicBinder binder = (MyService.MusicBinder) service.onBind(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), binder);
        return binder;
    }

    /**
     * Runs the main looper's clock forward.
     */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
