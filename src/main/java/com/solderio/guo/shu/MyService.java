/*
 * Plays one raw audio track on a loop for clients that bind to it, with control through an
 * in-process MusicBinder. onCreate builds the player and the binder before any bind is served, and
 * every bind receives that same binder.
 */
package com.solderio.guo.shu;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

public class MyService extends Service {
    private MediaPlayer mediaPlayer;
    private MusicBinder musicBinder;

    @Override
    public IBinder onBind(Intent intent) {
            return musicBinder;       //自定义Binder
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.boxbg);
        musicBinder = new MusicBinder();
        mediaPlayer.setLooping(true);
    }

    public class MusicBinder extends Binder {
        //开始播放
        public void start(){
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

        //mediaPlayer是否在播放
        public boolean isPlaying(){
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }

        //播放音频
        public boolean play(){
            if (mediaPlayer == null) {
                return false;
            }
            if (!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }
            return mediaPlayer.isPlaying();
        }

        /**
         * Sets both channels to 0.3 on the player's 0 to 1 volume scale and reports whether
         * playback is running.
         */
        boolean setVolume(){
            mediaPlayer.setVolume(0.3f,0.3f);
            return  mediaPlayer.isPlaying();
        }

        //暂停音频播放
        public boolean pause(){
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return mediaPlayer.isPlaying();
        }

        //释放资源
        public void release() {
            // Stops, resets and frees the player, then nulls it. After this, start does nothing,
            // isPlaying and play return false, and a second release is a no-op.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
