package com.solderio.guo.shu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.guo.shu.tools.ImageFromAssets;

import me.jessyan.autosize.AutoSizeProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's part in tests: what a phone gives the app and Robolectric does not by itself.
 */
public final class Host {
    /**
     * Every sound lasts this long.
     */
    public static final int SOUND_MS = 1000;
    /**
     * Longer than the time between two frames.
     */
    public static final int FRAME_MS = 20;

    private static Application adapted;
    private static final List<MediaPlayer> players = new ArrayList<>();

    private Host() {
    }

    /**
     * Lets MediaPlayer.create open every sound, each lasting SOUND_MS, and draws the screens'
     * frames only as the test moves the clock (by default Robolectric moves the clock itself to
     * draw the frames of endless animations).
     */
    public static void sounds() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Whether every player made since sounds() has been released.
     */
    public static boolean released() {
        for (MediaPlayer player : players) {
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                return false;
            }
        }
        return true;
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
     * Creates, starts and shows the screen, then lets one frame lay it out. The manifest's content
     * provider (AutoSize's) is created first, once in each test's app, as a phone does when the app
     * starts.
     */
    public static <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        if (adapted != RuntimeEnvironment.getApplication()) {
            adapted = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(AutoSizeProvider.class, "com.solderio.guo.shu.autosize");
        }
        controller.setup();
        idle(FRAME_MS);
        return controller;
    }

    /**
     * Runs the main looper's clock forward, one frame at a time, so that animations play.
     */
    public static void idle(long ms) {
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        for (long done = 0; done < ms; done += frame) {
            ShadowLooper.idleMainLooper(Math.min(frame, ms - done), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Whether the view shows the asset picture.
     */
    public static boolean shows(ImageView view, String asset) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown != null && shown.sameAs(ImageFromAssets.getImageFromAssets(view.getContext(), asset));
    }

    /**
     * Whether the text stands whole in its view: the text is no taller than the view.
     */
    public static boolean whole(TextView text) {
        return text.getTextSize() <= text.getHeight();
    }

    /**
     * Reads a private field of the screen, for state that the screen shows only as pictures.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The other place of the same picture in a list where every picture stands twice.
     */
    public static int partner(List<String> pictures, int index) {
        for (int i = 0; i < pictures.size(); i++) {
            if (i != index && pictures.get(i).equals(pictures.get(index))) {
                return i;
            }
        }
        throw new AssertionError("no partner for " + index);
    }
}
