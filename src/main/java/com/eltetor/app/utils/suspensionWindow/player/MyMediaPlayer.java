/*
 * Wraps one MediaPlayer that plays one audio URL at a time. startPlay prepares a new player on a
 * worker thread and swaps it in, while stop, pause, resume and completion handling run under the
 * object's lock. When a track finishes, the player is released and the StopPlayerListener is told,
 * so the caller can chain the next URL through next().
 */
package com.eltetor.app.utils.suspensionWindow.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

public class MyMediaPlayer  {

    private Context context;
    private MediaPlayer mPlayer;

    public MyMediaPlayer(Context context) {
        this.context = context;
    }

    /**
     * prepare() blocks, so it runs on a new thread. A new player is built only when none exists or
     * the current one is not playing; it replaces and releases the current one. Failures are
     * printed, and a new player that failed before it was kept is released.
     */
    public void startPlay(final String url) {
        new Thread() {
            @Override
            public void run() {
                MediaPlayer player = null;
                try {
                    synchronized (MyMediaPlayer.this) {
                        // A startPlay call made while something is already playing is ignored.
                        if (mPlayer != null && mPlayer.isPlaying()) return;
                    }
                    player = new MediaPlayer();
                    player.setDataSource(context, Uri.parse(url));
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepare();
                    synchronized (MyMediaPlayer.this) {
                        // Checked again because another startPlay may have installed a playing
                        // player while this one was preparing; in that case the new one is
                        // discarded.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            player.release();
                            return;
                        }
                        if (mPlayer != null) mPlayer.release();
                        mPlayer = player;
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new MyOnCompletionListener());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only a player that was never installed is released here; an installed one is
                    // left for stopPlayVoice.
                    if (player != null && player != mPlayer) {
                        player.release();
                    }
                }

            }
        }.start();

    }

    /**
     * 停止播放语音
     */
    private synchronized void stopPlayVoice() {
        // Leaves mPlayer null, which lets the next startPlay go ahead.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }


    public synchronized void mpause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.pause();
        }
    }

    //暂停或播放
    public synchronized boolean continuePlayer() {
        // Returns true only when it resumed playback; pausing, or having no player, returns false.
        if (mPlayer != null) {
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
                return true;
            } else {
                mPlayer.pause();
            }
        }
        return false;
    }

    //直接播放下一条新闻的方法
    public void next(String url) {
        // Stopping first clears mPlayer, so the is-playing check in startPlay does not skip the
        // new URL.
        stopPlayVoice();
        startPlay(url);
    }

    public void onDestroy(){
        stopPlayVoice();
        context = null;
    }

    class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The finished player is released before the listener runs, so a listener that calls
            // next starts from an empty player slot.
            stopPlayVoice();
            if (stopPlayerListener!=null){
                stopPlayerListener.stopPlayerListener();
            }
        }
    }

    private StopPlayerListener stopPlayerListener;

    public void setStopPlayerListener(StopPlayerListener stopPlayerListener) {
        this.stopPlayerListener = stopPlayerListener;
    }

    public interface StopPlayerListener {
        void stopPlayerListener();
    }
}
