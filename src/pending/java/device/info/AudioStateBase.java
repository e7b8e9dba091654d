package device.info;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the AudioManager mode and notifies listeners. The listener set is copy-on-write, so
 * listeners can be added or removed while a dispatch is running.
 */
abstract class AudioStateBase implements AudioStateMonitor{
    private final AudioManager audioManager;
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Starts as Invalid, so the constructor's setMode records any mapped mode. Nothing is
     * dispatched then, because no listener exists yet.
     */
    private AudioMode mode = AudioMode.Invalid;
    private HandlerThread handlerThread;

    AudioStateBase(AudioManager audioManager) {
        this.audioManager = audioManager;
        setMode(audioManager.getMode());
    }

    protected Handler createHandler() {
        // Any earlier thread is stopped first, so each instance keeps at most one listener thread.
        stopThread();
        handlerThread = new HandlerThread("AudioStateBaseListener");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Override
    public AudioMode getMode() {
        // Polls without notifying. A change seen here is stored, so a later setMode with the same
        // value reports no change and dispatches nothing.
        updateMode(getAudioManager().getMode(), false);
        return mode;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
        try {
            // release runs from finalize as a last resort. It clears the listeners and quits the
            // thread.
            release();
        } finally {
            super.finalize();
        }
    }

    protected AudioManager getAudioManager() {
        return audioManager;
    }

    protected boolean setMode(int value) {
        return updateMode(value, true);
    }

    protected void dispatchState(int state) {
        dispatchRawState(state);
    }

    protected boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    private static AudioMode modeFromInt(int value) {
        switch (value) {
            case AudioManager.MODE_NORMAL:
                return AudioMode.Normal;
            case AudioManager.MODE_RINGTONE:
                return AudioMode.Ringtone;
            case AudioManager.MODE_IN_CALL:
            // Call redirect is grouped with in-call, and communication redirect with VoIP. Unknown
            // values map to Invalid.
            case AudioManager.MODE_CALL_REDIRECT:
                return AudioMode.InCall;
            case AudioManager.MODE_CALL_SCREENING:
                return AudioMode.CallScreen;
            case AudioManager.MODE_IN_COMMUNICATION:
            case AudioManager.MODE_COMMUNICATION_REDIRECT:
                return AudioMode.InVoipCall;
            default:
                return AudioMode.Invalid;
        }
    }

    // Stores the new mode and reports whether it changed; listeners are told only when notify is set.
    protected boolean updateMode(int value, boolean notify) {
        AudioMode m = modeFromInt(value);
        boolean res = mode != m;
        if (res) {
            mode = m;
            if (notify) dispatchMode();
        }
        return res;
    }

    private void dispatchMode() {
        for (Listener l : listeners)
            l.onModeChanged(mode);
    }

    /**
     * Raw values are forwarded without mapping or change detection.
     */
    private void dispatchRawState(int value) {
        for (Listener l : listeners)
            l.onRawModeChanged(value);
    }
    private void stopThread() {
        if (handlerThread != null) {
            // quitSafely lets messages that are already due finish before the looper stops.
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    protected void release() {
        listeners.clear();
        stopThread();
    }
}
