/*
 * Sends media-key presses for previous, next and play/pause to the active player. On KitKat and
 * later it dispatches a down/up KeyEvent pair through AudioManager and, on devices DeviceUtils
 * flags, also broadcasts a next or previous command intent; on older versions it hands the key to
 * a KeyEventThread. getInstance must run first because it sets the static AudioManager the other
 * methods use.
 */
package com.caltenex.band.my.ble.command;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.caltenex.band.my.util.DeviceUtils;

public class MusicKeyController {

    private static final String STOP_ACTION = "stop";
    private static final String NEXT_ACTION = "next";
    private static final String PREVIOUS_ACTION = "previous";
    private static final String TOGGLE_PAUSE_ACTION = "togglepause";
    private static final String PAUSE_ACTION = "pause";

    private static final String COMMAND_EXTRA = "command";
    private static final String MUSIC_SERVICE_ACTION = "com.android.music.musicservicecommand";

    private static AudioManager audioManager;
    private static MusicKeyController instance;
    private Context context;

    private MusicKeyController(Context context) {
        this.context = context;
    }

    /**
     * The first context given is kept for broadcasts; later calls only refresh the static
     * audioManager from their own context.
     */
    public static MusicKeyController getInstance(Context context) {
        if (null == instance) {
            instance = new MusicKeyController(context);
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return instance;
    }

    private boolean isMusicActive() {
        return audioManager.isMusicActive();
    }

    public void skipToPrevious() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    public void skipToNext() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public void togglePlayPause() {
        // Pause is sent while music is playing and play otherwise, so one call flips the current
        // state.
        int keyEvent = isMusicActive() ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
        sendMediaKey(keyEvent);
    }

    private void sendMediaKey(int keyCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dispatchMediaKey(keyCode);
        } else {
            sendKeyByThread(keyCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void dispatchMediaKey(final int keycode) {
        // The down event is stamped 1 ms before now and the up event 1 ms later, so the pair has
        // distinct, increasing times with the same keycode.
        long eventTime = SystemClock.uptimeMillis() - 1;
        KeyEvent keyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keycode, 0);
        audioManager.dispatchMediaKeyEvent(keyEvent);
        eventTime += 1;
        keyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keycode, 0);
        audioManager.dispatchMediaKeyEvent(keyEvent);

        if (DeviceUtils.isNeedMusicBroadcast()) {
            // Only next and previous map to a broadcast command; for play or pause action stays
            // null, TextUtils.isEmpty returns true and nothing is sent.
            String action = null;
            if (keycode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                action = NEXT_ACTION;
            } else if (keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                action = PREVIOUS_ACTION;
            }
            if (!TextUtils.isEmpty(action)) {
                Intent commandIntent = new Intent(MUSIC_SERVICE_ACTION);
                commandIntent.putExtra(COMMAND_EXTRA, action);
                context.sendBroadcast(commandIntent);
            }
        }
    }

    private void sendKeyByThread(final int keyCode) {
        new KeyEventThread(this, keyCode).start();
    }

}
