/*
 * Plays a list of audio URLs with one MediaPlayer inside a started Service and reports loading,
 * playing, pausing, stopping and progress to a PlayerListener taken from the start intent.
 * onStartCommand hands the service itself to that listener as its control interface, so the UI
 * drives playback through the *Binder methods, which route to play, pause, continuePlayer and the
 * skip helpers. playerState decides what playBinder does, while mPausePlay gates the once-a-second
 * runPlaying tick, which re-posts itself through playerProgress. The MediaPlayer is created by the
 * first playBinder call; play and the skip helpers do nothing until it exists.
 */
package com.eltetor.app.mvp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.eltetor.app.mvp.imp.PlayerControlListener;
import com.eltetor.app.mvp.imp.PlayerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 后台播放服务
public class ProtectService extends Service implements PlayerControlListener {
    /**
     * True while playback is meant to run; the prepared listener only starts a track while it is
     * false, and playerProgress only schedules a tick while it is true.
     */
    private boolean mPausePlay = false;
    /**
     * 0 or 1, whether the last tick reported loading or playing, so the listener is called only
     * when that changes.
     */
    private int isPlaying = 0;
    /**
     * Latest buffering percentage (0-100), compared with the playback percentage in runPlaying.
     */
    private int loadProgress;
    private PlayerListener playerListener;
    private MediaPlayer mediaPlayer;
    private List<String> urls = new ArrayList<>();
    /**
     * Index into urls of the current track.
     */
    private int playPosition;
    private String playUrl;
    private final int MEDIALOADING = 1;
    private final int MEDIAPLAYING = 2;
    private final int MEDIAPLAYSTOP = 3;
    private final int MEDIAPLAYPAUSE = 4;
    /**
     * One of the four constants above; playBinder branches on it.
     */
    private int playerState;
    private Handler mHandler = new Handler();
    /**
     * Each tick turns position over duration into a percentage, e.g. 30000 of 120000 ms gives 25;
     * if the buffer is also at 25, playback has caught up with it and loading is reported,
     * otherwise playing. The loop ends once the player is not playing, because nothing re-posts
     * it.
     */
    Runnable runPlaying = new Runnable() {
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (playerListener != null) {
                    long total = mediaPlayer.getDuration();
                    long musicPosition = mediaPlayer.getCurrentPosition();
                    int playerProgress = (int) (((float) musicPosition / (float) total) * 100);
                    playerListener.setTime(formatDuring(musicPosition), formatDuring(total), total);
                    playerListener.mMediaPlayerProgress(musicPosition, playerProgress);
                    // Equal percentages are read as waiting for data.
                    if (playerProgress == loadProgress) {
                        if (isPlaying != 0) {
                            playerState = MEDIALOADING;
                            playerListener.mMediaLoading();
                        }
                        isPlaying = 0;
                    } else {
                        if (isPlaying != 1) {
                            playerState = MEDIAPLAYING;
                            playerListener.mMediaPlaying(playUrl, playerProgress);
                        }
                        isPlaying = 1;
                    }
                    // Schedules the next tick only while mPausePlay is still true.
                    playerProgress();
                }
            }
        }
    };

    /**
     * Hours are dropped by the modulo: 125000 ms gives "02:05", and so does 3725000 ms.
     */
    private String formatDuring(long mss) {
        long minute = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long second = (mss % (1000 * 60)) / 1000;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        playerState = MEDIAPLAYSTOP;
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset to stopped on every start command.
        playerState = MEDIAPLAYSTOP;
        playerListener = (PlayerListener) intent.getSerializableExtra("PlayerListener");
        if (playerListener != null) {
            playerListener.setPlayerControlListener(this);
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                continuePlayer();
            }
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it unless start
        // intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; all control goes through the PlayerListener.
        return null;
    }

    @Override
    public void setPlayerListener(PlayerListener playerListenerBinder) {
        playerListener = playerListenerBinder;
    }

    /**
     * When the list is empty, the caller's list object itself is adopted; otherwise entries are
     * appended, duplicates included.
     */
    @Override
    public void setUrls(List<String> urls) {
        if (this.urls.size() == 0) {
            this.urls = urls;
        } else {
            this.urls.addAll(urls);
        }
    }

    /**
     * Toggles by state: playing pauses, loading does nothing, stopped plays the current index,
     * paused resumes.
     */
    @Override
    public void playBinder() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (playerState == MEDIAPLAYING) {
            pause();
        } else if (playerState == MEDIALOADING) {
        } else if (playerState == MEDIAPLAYSTOP) {
            play(playPosition);
        } else if (playerState == MEDIAPLAYPAUSE) {
            //防止没有歌曲时触发此方法
            if (mediaPlayer != null) {
                continuePlayer();
            }
        }
    }

    @Override
    public void playToBinder(int progress) {
        if (mediaPlayer != null) {
            // The value is passed on unchanged as milliseconds.
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void playNextBinder() {
        playNext();
    }

    @Override
    public void playPositionBinder(int position) {
        playPositionNext(position);
    }

    @Override
    public void playPauseBinder() {
        pause();
    }

    @Override
    public void playPreviousBinder() {
        playPrevious();
    }

    private void play(final int newPlayPosition) {
        try {
            // newPlayPosition must lie within urls; only an IOException from the data source is
            // caught.
            if (urls == null || urls.size() == 0) return;
            if (mediaPlayer == null)
                return;
            if (playerListener != null) {
                playerState = MEDIALOADING;
                playerListener.mMediaLoading();
            }
            playUrl = urls.get(newPlayPosition);
            // Puts the player back to idle so a new data source can be set.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing the flag lets the next track's prepared listener start it; the
                    // service does not advance itself but asks the listener via mMediaNext.
                    mPausePlay = false;
                    mHandler.removeCallbacks(runPlaying);
                    if (playerListener != null) {
                        playerState = MEDIAPLAYSTOP;
                        playerListener.mMediaStop();
                        playerListener.mMediaNext();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    if (!mediaPlayer.isPlaying() && !mPausePlay) {
                        mediaPlayer.start();
                        mPausePlay = true;
                        isPlaying = 1;
                        if (playerListener != null) {
                            playerState = MEDIAPLAYING;
                            // Here the second argument is the track index, while runPlaying passes
                            // a percentage.
                            playerListener.mMediaPlaying(playUrl, playPosition);
                        }
                        playerProgress();
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    loadProgress = percent;
                    if (playerListener != null) {
                        playerListener.mMediaPlayerLoadProgress(loadProgress);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            playerState = MEDIAPLAYSTOP;
            if (playerListener != null) {
                playerListener.mMediaStop();
            }
        }
    }

    /**
     * Posts a single tick one second ahead; runPlaying calls this again, forming the loop.
     */
    private void playerProgress() {
        if (mPausePlay) {
            mHandler.postDelayed(runPlaying, 1000);
        }
    }

    private void continuePlayer() {
        if (mediaPlayer != null) {
            mPausePlay = true;
            mediaPlayer.start();
            playerProgress();
            if (playerListener != null) {
                playerListener.mMediaLoading();
            }
            // Forces the first tick after resuming to report playing, unless playback sits exactly
            // at the buffer level.
            isPlaying = 0;
        }
    }

    //暂停
    private void pause() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (playerListener != null) {
                playerState = MEDIAPLAYPAUSE;
                playerListener.mMediaPause();
            }
        }
        // Cleared even when nothing was playing, so no new tick is scheduled.
        mPausePlay = false;
    }

    //停止
    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            if (playerListener != null) {
                playerState = MEDIAPLAYSTOP;
                playerListener.mMediaStop();
            }
        }
        mPausePlay = false;
    }

    //下一首
    private void playNext() {
        // Wraps around: with three URLs, index 2 becomes 3 and then 0.
        stop();
        playPosition = playPosition + 1;
        playPosition = urls.size() == playPosition ? 0 : playPosition;
        play(playPosition);
    }

    //指定下一首
    private void playPositionNext(int position) {
        stop();
        playPosition = position;
        // Only a position equal to the list size wraps to 0; any other value is passed to play as
        // is.
        playPosition = urls.size() == playPosition ? 0 : playPosition;
        play(playPosition);
    }

    //    上一首
    private void playPrevious() {
        stop();
        playPosition = playPosition - 1;
        // Clamps instead of wrapping: index 0 stays 0.
        playPosition = playPosition < 0 ? 0 : playPosition;
        play(playPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the player is released, so no pending tick reaches a
        // released player.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer = null;
        }
        playerListener = null;
        urls = null;
        mPausePlay = true;
    }
}
