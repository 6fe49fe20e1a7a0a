/*
 * Callbacks for playback state, progress, buffering and time; setPlayerControlListener gives the
 * screen the command side, so the two can talk both ways.
 */
package com.eltetor.app.mvp.imp;

import java.io.Serializable;

/**
 * Reports from the playing service to the audio screen. It travels to the service as an intent
 * extra, hence Serializable.
 */
public interface PlayerListener extends Serializable {
    /**
     * Implementations must keep every field serializable, or putting them into an intent extra
     * fails.
     */
    void mMediaLoading();

    void mMediaPause();

    void mMediaStop();

    void mMediaNext();

    void mMediaPlaying(String playUrl, int playerPosition);

    void mMediaPlayerProgress(long progress, int playerProgress);

    void mMediaPlayerLoadProgress(int loadProgress);

    void setTime(String changeTime, String time, long duration);

    void setPlayerControlListener(PlayerControlListener playerControlListener);
}
