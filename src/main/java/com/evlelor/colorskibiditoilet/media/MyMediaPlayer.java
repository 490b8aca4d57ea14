/*
 * Plays short raw-resource clips through one MediaPlayer field and picks random clips by building
 * resource names at runtime. Each random-name method draws a number with a new Random and maps it
 * through a switch to a name. The matching play method looks that name up as a raw resource and
 * passes a non-zero id to playSound. playSound creates a player, raises its pitch on API 23 and
 * later, seeks to length, starts it, and lets it free itself when it ends. StopMp frees the
 * current player, and playClickSound calls it before the click so the click replaces the current
 * clip.
 */
package com.evlelor.colorskibiditoilet.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import com.evlelor.colorskibiditoilet.R;

import java.util.Random;

public class MyMediaPlayer {
    /**
     * Start offset in milliseconds passed to seekTo on every playSound call; StopMp and the
     * completion listener set it back to 0.
     */
    public int length = 0;
    /**
     * Player most recently created by playSound; null before the first clip, after StopMp(), or
     * after that same player completes.
     */
    MediaPlayer mp = null;
    AudioManager manager;
    Context context;
    /**
     * Holds the last name drawn by getRandomColorSound, which writes here instead of to a local.
     */
    private String colorSoundString;

    public MyMediaPlayer(Context context) {
        this.context = context;
        // The audio service is fetched once here and kept for the life of this object.
        manager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playSound(int resId) {
        // create returns a prepared player, or null if the resource cannot be loaded, and that
        // null case skips everything below.
        mp = MediaPlayer.create(context, resId);
        if (mp != null) {
            try {

                // setPlaybackParams exists only from API 23 (M), so older devices play at normal
                // pitch; 1.18f raises the pitch by 18 percent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams vp = new PlaybackParams();
                    vp.setPitch(1.18f);
                    mp.setPlaybackParams(vp);
                }

                // With length 1500 the clip starts 1.5 seconds in; with 0 it starts at the
                // beginning.
                mp.seekTo(length);
                mp.start();
                // On completion the player passed to the listener is stopped, reset and released,
                // and length is zeroed, so a clip that ends frees itself without a call to StopMp;
                // the field lets go of it, so a later StopMp does not touch a released player.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        if (mp == mediaPlayer) mp = null;
                        length = 0;
                    }
                });

            } catch (Exception e) {
                // Any failure while setting up or starting the clip is only logged, and the player
                // stays in the field.
                Log.d("error", e.toString());
            }
        }
    }

    /**
     * Runs stop, reset and release in that order, then clears the field, so a second call finds
     * null and does nothing.
     */
    public void StopMp() {
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
                length = 0;
            } catch (Exception e) {
                Log.d("error", e.toString());
            }
        }
    }

    /**
     * Frees the player passed in and zeroes length; the mp field itself is not changed here.
     */
    public void StopMp(MediaPlayer m) {
        if (m != null) {
            try {
                m.stop();
                m.reset();
                m.release();
                length = 0;
            } catch (Exception e) {
                Log.d("error", e.toString());
            }
        }
    }

    public void speakApplause() {
        String name = getRandomApplause();
        // getIdentifier resolves the lower-cased name as a raw resource in this package and
        // returns 0 when no such resource exists, so a missing clip plays nothing.
        int resId = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) {
            playSound(resId);

        }
    }

    /**
     * Each of the five names is equally likely; the default branch is never taken because the draw
     * is always 1 to 5.
     */
    private String getRandomApplause() {
        String name;
        Random random = new Random();
        // nextInt(5) + 1 yields 1 to 5 inclusive.
        int randomInt = random.nextInt(5 - 1 + 1) + 1;
        switch (randomInt) {
            case 1:
                name = "applause_excellent";
                break;
            case 2:
                name = "applause_greatjob";
                break;
            case 3:
                name = "applause_intelligent";
                break;
            case 4:
                name = "applause_terrific";
                break;
            case 5:
                name = "applause_youdid";
                break;
            default:
                name = "applause_excellent";
                break;
        }
        return name;
    }

    public String getRandomFishSound() {
        String name;
        Random random = new Random();
        // nextInt(2) + 1 yields 1 or 2, each half the time.
        int randomInt = random.nextInt(2 - 1 + 1) + 1;
        switch (randomInt) {
            case 1:
                name = "fishsound1";
                break;
            case 2:
                name = "fishsound2";
                break;
            default:
                name = "fishsound1";
                break;
        }
        return name;
    }

    public void playFishRandomSound() {
        String name = getRandomFishSound();
        int resId = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) {
            playSound(resId);

        }
    }

    public String getRandomMonsterSound() {
        String name;
        Random random = new Random();
        // nextInt(3) + 1 yields 1, 2 or 3.
        int randomInt = random.nextInt(3 - 1 + 1) + 1;
        switch (randomInt) {
            case 1:
                name = "monstertouch1";
                break;
            case 2:
                name = "monstertouch2";
                break;
            case 3:
                name = "monstertouch3";
                break;
            default:
                name = "monstertouch3";
                break;
        }
        return name;
    }

    public void playMonsterRandomSound() {
        String name = getRandomMonsterSound();
        int resId = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) {
            playSound(resId);

        }
    }

    /**
     * Besides returning the name, this overwrites colorSoundString, so that field always holds the
     * most recent pick.
     */
    public String getRandomColorSound() {
        Random random = new Random();
        // nextInt(10) + 1 yields 1 to 10 inclusive.
        int randomInt = random.nextInt(10 - 1 + 1) + 1;
        switch (randomInt) {
            case 1:
                colorSoundString = "colortouch1";
                break;
            case 2:
                colorSoundString = "colortouch2";
                break;
            case 3:
                colorSoundString = "colortouch3";
                break;
            case 4:
                colorSoundString = "colortouch4";
                break;
            case 5:
                colorSoundString = "colortouch5";
                break;
            case 6:
                colorSoundString = "colortouch6";
                break;
            case 7:
                colorSoundString = "colortouch7";
                break;
            case 8:
                colorSoundString = "colortouch8";
                break;
            case 9:
                colorSoundString = "colortouch9";
                break;
            case 10:
                colorSoundString = "colortouch10";
                break;
            default:
                colorSoundString = "colortouch1";
                break;
        }
        return colorSoundString;
    }

    public void playColorRandomSound() {
        String name = getRandomColorSound();
        int resId = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) {
            playSound(resId);

        }
    }

    /**
     * Unlike the random play methods, this stops and frees the current clip first, so the click
     * does not overlap it.
     */
    public void playClickSound() {
        StopMp();
        playSound(R.raw.click);
    }
    public String getRandomSelectArtSound() {
        String name="";
        Random random = new Random();
        // nextInt(7) + 1 yields 1 to 7 inclusive.
        int randomInt = random.nextInt(7 - 1 + 1) + 1;
        switch (randomInt) {
            case 1:
                name = "art1";
                break;
            case 2:
                name = "art2";
                break;
            case 3:
                name = "art3";
                break;
            case 4:
                name = "art4";
                break;
            case 5:
                name = "art5";
                break;
            case 6:
                name = "art6";
                break;
            case 7:
                name = "art7";
                break;
            case 8:
                name = "art8";
                break;
        }
        return name;
    }
    public void playSelectArtRandomSound() {
        String name = getRandomSelectArtSound();
        int resId = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) {
            playSound(resId);

        }
    }
}
