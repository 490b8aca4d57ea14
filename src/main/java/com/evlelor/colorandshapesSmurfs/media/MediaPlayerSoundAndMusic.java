package com.evlelor.colorandshapesSmurfs.media;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The looping background music of a menu screen. Each screen keeps its own instance, starts it in
 * onResume or onStart and pauses it in onPause and onStop.
 */
public class MediaPlayerSoundAndMusic {

    MediaPlayer mainMusic;

    public void instializeMusic(Context context, int rawId) {
        // create returns null when the resource cannot be prepared; every method below then does
        // nothing.
        mainMusic = MediaPlayer.create(context, rawId);
        if (mainMusic != null) {
            mainMusic.setLooping(true);
        }
    }

    public void startMainMusic() {
        if (mainMusic != null && !mainMusic.isPlaying()) {
            mainMusic.start();
        }
    }

    public void pauseMainMusic() {
        if (mainMusic != null && mainMusic.isPlaying()) {
            mainMusic.pause();
        }
    }

    public void destroyMusic() {
        if (mainMusic != null) {
            mainMusic.release();
            mainMusic = null;
        }
    }
}
