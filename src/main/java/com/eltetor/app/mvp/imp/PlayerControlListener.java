/*
 * Playback commands: set the reporting listener and the URL list, then play, seek, pause, or move
 * next, previous or to an index.
 */
package com.eltetor.app.mvp.imp;

import java.util.List;

/**
 * Commands from the audio screen to the playing service.
 */
public interface PlayerControlListener {
    void setPlayerListener(PlayerListener playerListener);

    void setUrls(List<String> urls);

    void playBinder();

    void playToBinder(int progress);

    void playNextBinder();

    void playPositionBinder(int position);

    void playPauseBinder();

    void playPreviousBinder();
}
