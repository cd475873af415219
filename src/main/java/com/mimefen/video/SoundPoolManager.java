/*
 * Process-wide holder for a SoundPool that plays a looping ringtone with vibration and a one-shot
 * disconnect tone. The constructor starts loading both sounds asynchronously. A play request made
 * before loading finishes is remembered and replayed from the load-complete callback. The playing
 * flag blocks a second ring and also suppresses the disconnect tone while ringing. release frees
 * the pool and drops the singleton, so the next getInstance builds a fresh one.
 */
package com.mimefen.video;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.mimefen.patient.R;

public class SoundPoolManager {

    final String TAG = "SoundPoolManager";
    private static SoundPoolManager instance;
    private SoundPool soundPool;

    private AudioManager audioManager;
    /**
     * Music-stream volume at creation time; later changes to the system volume are not picked up.
     */
    private float actualVolume;
    private float maxVolume;
    private float volume;
    private Vibrator vibrator;

    private int ringingSoundId;
    private int disconnectSoundId;

    private int ringingStreamId;

    private boolean playing;
    private boolean loaded;
    private boolean playingCalled;

    private SoundPoolManager(Context context) {
        playing = false;
        loaded = false;
        playingCalled = false;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Normalised to the 0..1 range SoundPool expects, e.g. stream volume 6 of max 15 gives
        // 0.4.
        volume = actualVolume / maxVolume;
        vibrator= (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(5)
                    .build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Set on the first completion callback; the listener does not check which sample
                // finished or its status.
                loaded = true;
                // Replays a ring request that arrived while the sounds were still loading.
                if (playingCalled) {
                    playRinging();
                    playingCalled = false;
                }
            }
        });
        ringingSoundId = soundPool.load(context, R.raw.incoming, 1);
        disconnectSoundId = soundPool.load(context, R.raw.disconnect, 1);
    }
    /**
     * Lazily creates the single instance; later calls ignore their context argument.
     */
    public static SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolManager(context);
        }
        return instance;
    }
    public void playRinging() {
        Log.i(TAG, "Trying to play");
        if (loaded && !playing) {
            Log.i(TAG, "Play engage");
            // Loop count -1 repeats the ringtone until stopRinging stops this stream id.
            ringingStreamId = soundPool.play(ringingSoundId, volume, volume, 1, -1, 1f);
            playing = true;
            vibrator.vibrate(200);
        } else {
            // Reached when not yet loaded or already ringing; the load callback may act on it
            // later.
            playingCalled = true;
        }
    }

    public void stopRinging() {
        Log.i(TAG, "Trying to Stop");
        // Cleared first so a still-pending load cannot start ringing after a stop.
        playingCalled = false;
        if (playing) {
            soundPool.stop(ringingStreamId);
            playing = false;
            vibrator.cancel();
            Log.i(TAG, "Stop");
        }
    }
    public void playDisconnect() {
        Log.i(TAG, "Trying to Play Disconnect");
        if (loaded && !playing) {
            Log.i(TAG, "Playing Disconnect");
            // Loop count 0 plays the disconnect tone once; nothing keeps its stream id.
            soundPool.play(disconnectSoundId, volume, volume, 1, 0, 1f);
            playing = false;
            vibrator.cancel();
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.unload(ringingSoundId);
            soundPool.unload(disconnectSoundId);
            soundPool.release();
            soundPool = null;
            vibrator=null;
        }
        // Reset even when the pool was already null, so getInstance always rebuilds after release.
        instance = null;
    }
}
