/*
 * Mutable event bean that is filled piecemeal. Because each post sets only its own values, a
 * receiver must read only the fields its event filled. The others keep Java defaults, 0 or null,
 * and would otherwise look like real readings.
 */
package com.eltetor.app.entity;

import com.eltetor.app.mvp.imp.PlayerControlListener;

/**
 * Player state posted on the EventBus from the audio service callbacks to AudioFrequencyActivity.
 * Each post fills only the values of its event.
 */
public class AudioInfo {
    private int playerPosition;
    /** Played time in milliseconds. */
    private long progress;
    /** Played part in percent. */
    private int playerProgress;
    /** Buffered part in percent. */
    private int loadProgress;
    /** Played time as text. */
    private String changeTime;
    /** Total time as text. */
    private String time;
    /** Total time in milliseconds. */
    private long duration;
    /**
     * Held by reference, so a receiver gets the same listener object the sender set and can call
     * back into the player through it.
     */
    private PlayerControlListener playerControlListener;

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getPlayerProgress() {
        return playerProgress;
    }

    public void setPlayerProgress(int playerProgress) {
        this.playerProgress = playerProgress;
    }

    public int getLoadProgress() {
        return loadProgress;
    }

    public void setLoadProgress(int loadProgress) {
        this.loadProgress = loadProgress;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public PlayerControlListener getPlayerControlListener() {
        return playerControlListener;
    }

    public void setPlayerControlListener(PlayerControlListener playerControlListener) {
        this.playerControlListener = playerControlListener;
    }
}
