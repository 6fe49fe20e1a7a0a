/*
 * Shows a floating overlay strip that plays the audio of a list of News items in turn and lets the
 * user pause, skip or close it. The single instance is first prepared with init, which inflates
 * and sizes the strip. showFloatWindow then checks the list and the overlay permission, attaches
 * the view and starts playing the item at playerPosition. Button taps and MyMediaPlayer's
 * completion callback step through the list, wrapping from the last item to the first.
 * removeFromWindow detaches the view and clears the list, context and view, so init must run again
 * before the next show.
 */
package com.eltetor.app.utils.suspensionWindow.floatwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.suspensionWindow.player.MyMediaPlayer;

import java.util.List;

@Deprecated
public class FloatWindowManager implements View.OnClickListener, MyMediaPlayer.StopPlayerListener {
    /**
     * Lazily created, and it outlives removeFromWindow, which only resets fields, so a
     * playerListener set earlier stays in place.
     */
    private static FloatWindowManager floatWindowManager;
    private Context context;
    private List<News> list;
    /**
     * True once the view has been added to the WindowManager; removeFromWindow only touches the
     * WindowManager when this is set.
     */
    private boolean isAddToWindow = false;
    private WindowManager mWindowManager;
    private View mSmallWindow;
    //悬浮播放暂停
    private ImageView startOrSuspend;
    //悬浮播放器标题
    private TextView text;
    private WindowManager.LayoutParams mSmallWindowParams;
    /**
     * While true, both init and showFloatWindow do nothing.
     */
    private boolean isShow;
    //要播放的语音的开始坐标
    private int playerPosition;
    /**
     * Counts player start attempts; it is reset to 0 on removal and when a skip fails.
     */
    private int startPlayerFrequency = 0;

    public static FloatWindowManager getInstance() {
        if (floatWindowManager == null)
            floatWindowManager = new FloatWindowManager();
        return floatWindowManager;
    }

    private FloatWindowManager() {
    }

    /**
     * Each field is filled only while it is still null, so after the first call a different list
     * or context is ignored until removeFromWindow clears them, and the view is inflated once. The
     * WindowManager must be set before createSmallWindow, because that method reads it.
     */
    public void init(Context context, List<News> list, int screenWidth, int screenHeight) {
        if (!isShow) {
            if (this.list == null)
                this.list = list;
            if (this.context == null)
                this.context = context;
            if (mWindowManager == null)
                mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mSmallWindow == null) {
                createSmallWindow(screenWidth, screenHeight);
            }
        }
    }

    public void showFloatWindow() {
        if (!isShow) {
            // An empty or missing list only shows a toast; isShow stays false, so a later call can
            // try again.
            if (list == null || list.size() == 0) {
                ToastUtil.showLong("当前没有可播放新闻");
                return;
            } else {
                // From API 24 up, a missing overlay permission stops here. The permission screen
                // is requested only while mediaPlayerIsAsk is set, and the flag is then cleared so
                // repeated calls do not ask again.
                if (Build.VERSION.SDK_INT >= 24 && !FloatWindowPermissionChecker.checkFloatWindowPermission()) {
                    if (FloatWindowPermissionChecker.mediaPlayerIsAsk) {
                        FloatWindowPermissionChecker.askForFloatWindowPermission(context);
                        FloatWindowPermissionChecker.mediaPlayerIsAsk = false;
                    }
                    return;
                }
            }
            // Set before the add so that a failure below can roll it back.
            isShow = true;
            if (!isAddToWindow) {
                try {
                    mWindowManager.addView(mSmallWindow, mSmallWindowParams);
                } catch (Exception e) {
                    // Never attached (e.g. no overlay permission), so the window is not shown.
                    if (mSmallWindow.getParent() == null) {
                        isShow = false;
                        return;
                    }
                    // A view that already has a parent is treated as attached, so only its layout
                    // is refreshed.
                    mWindowManager.updateViewLayout(mSmallWindow, mSmallWindowParams);
                }
                this.isAddToWindow = true;
                if (list != null && list.size() > 0) {
                    initMyMediaPlayer();
                }
            }
        }
    }

    //初始化播放器，当播放器出现异常的时候，递归初始化，知道初始化三次后播放器退出
    private void initMyMediaPlayer() {
        // The check is < 3, so at most two start attempts run: calls 1 and 2 try to play, and call
        // 3 removes the window and resets the count. Only exceptions thrown on this thread are
        // caught; startPlay prepares on its own thread and reports no failure back.
        startPlayerFrequency++;
        if (startPlayerFrequency < 3) {
            try {
                if (myMediaPlayer == null)
                    myMediaPlayer = new MyMediaPlayer(MyApplication.getContext());
                myMediaPlayer.setStopPlayerListener(this);
                myMediaPlayer.startPlay(list.get(playerPosition).getAudio());
                text.setText(list.get(playerPosition).getTitle());
            } catch (Exception e) {
                // The failed player is destroyed and dropped so the retry builds a new one.
                if (myMediaPlayer != null) {
                    myMediaPlayer.onDestroy();
                    myMediaPlayer = null;
                }
                initMyMediaPlayer();
            }
        } else {
            removeFromWindow();
            startPlayerFrequency = 0;
        }
    }

    private MyMediaPlayer myMediaPlayer;

    public void removeFromWindow() {
        // Nothing was attached, so only the shown flag is cleared and the list, context and view
        // are kept.
        if (!isAddToWindow) {
            isShow = false;
            return;
        }
        if (mWindowManager != null) {
            // The remaining steps reset every field to its starting value, so the next init
            // rebuilds the view and window manager.
            mWindowManager.removeView(mSmallWindow);
        }
        if (myMediaPlayer != null) {
            myMediaPlayer.onDestroy();
            myMediaPlayer = null;
        }
        list = null;
        context = null;
        mWindowManager = null;
        mSmallWindow = null;
        isAddToWindow = false;
        isShow = false;
        playerPosition = 0;
        startPlayerFrequency = 0;
    }

    private void createSmallWindow(int screenWidth, int screenHeight) {
        mSmallWindow = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null);

        //准备布局上的控件
        text = mSmallWindow.findViewById(R.id.text);
        startOrSuspend = mSmallWindow.findViewById(R.id.start_or_suspend);
        LinearLayout voiceBackgroundLayout = mSmallWindow.findViewById(R.id.voice_background_layout);
        //语音悬浮View的布局长宽比=720*90
        //屏幕长宽=1280*720
        float view_height = 90f;
        float view_width = 720f;
        // This works out to screenWidth. The height scales 90 by screenHeight/1280; for example, a
        // 1920-pixel-high screen gives 1920/1280*90 = 135.
        float voiceWidth = screenWidth / view_width * view_width;
        float voiceHeight = screenHeight / 1280f * view_height;

        float start_or_suspend_height = voiceHeight * 0.9f;

        float horizontal_p = 0.9166667f;
        // With voiceHeight 135 the icon is 121.5 high and 121.5 + (1-0.9166667)*121.5 ≈ 131.6
        // wide.
        float start_or_suspend_width = 0.9f * voiceHeight + (1 - horizontal_p) * (0.9f * voiceHeight);
        RelativeLayout voiceLayout = mSmallWindow.findViewById(R.id.voice_layout);

        //布置长宽
        LinearLayout.LayoutParams voiceLayoutParams = new LinearLayout.LayoutParams((int) voiceWidth, (int) voiceHeight);
        voiceLayout.setLayoutParams(voiceLayoutParams);

        //播放，暂停图片的长宽
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) start_or_suspend_width, (int) start_or_suspend_height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The right margin is 8% of voiceHeight, for example 135 - 124.2 = 10.8, cast to 10.
        layoutParams.setMargins(0, 0, (int) (voiceHeight - 0.92f * voiceHeight), 0);
        startOrSuspend.setLayoutParams(layoutParams);
        Glide.with(mSmallWindow)
                .load(R.mipmap.yindiao)
                .into(startOrSuspend);

        LinearLayout nextLayout = mSmallWindow.findViewById(R.id.next_layout);
        LinearLayout closeLayout = (LinearLayout) mSmallWindow.findViewById(R.id.close_view_layout);
        nextLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        text.setOnClickListener(this);
        startOrSuspend.setOnClickListener(this);

        //背景横向缩放的动画
        setAnim(voiceBackgroundLayout, voiceHeight / voiceWidth, horizontal_p);
        DisplayMetrics metrics = new DisplayMetrics();
        // Relies on init having set mWindowManager before this method runs.
        WindowManager wm = mWindowManager;
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        float start_y = (float) screenHeight / 3;
        mSmallWindowParams = new WindowManager.LayoutParams();
        // Places the strip a third of the screen height down.
        mSmallWindowParams.y = (int) start_y;
        mSmallWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mSmallWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window type depends on the API level; from API 26 an overlay over other apps must
        // use TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT <= 19) {
            mSmallWindowParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        } else if (Build.VERSION.SDK_INT <= 24) {
            mSmallWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT == 25) {
            mSmallWindowParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        } else if (Build.VERSION.SDK_INT >= 26) {
            mSmallWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Not focusable and not touch-modal, so key presses and touches outside the strip reach
        // whatever is underneath; FLAG_LAYOUT_NO_LIMITS lets the strip extend past the screen
        // edges.
        mSmallWindowParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //将图片的背景色换成png的背景色，很重要，否则不能使View后面的背景像素透露显示出来
        mSmallWindowParams.format = PixelFormat.RGBA_8888;
    }

    private void setAnim(final LinearLayout go, float aFloat, float horizontal_p) {
        // Over 800 ms the scale overshoots to 1.1 times the target, dips to 0.95, rises to 1.05
        // and settles at horizontal_p.
        ObjectAnimator animX = ObjectAnimator.ofFloat(go, "scaleX", aFloat, horizontal_p * 1.1f, horizontal_p * 0.95f, horizontal_p * 1.05f, horizontal_p);
        animX.setDuration(800);
        animX.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view_layout: {
                //removeFromWindow clears the list, so the current news is taken first
                News news = list != null ? list.get(playerPosition) : null;
                removeFromWindow();
                // The listener receives null when the list had already been cleared.
                if (playerListener != null)
                    playerListener.playerListener(news);
                break;
            }
            case R.id.start_or_suspend:
                pause();
                break;
            case R.id.next_layout:
                playerNext();
                break;
        }
    }

    //直接播放下一条新闻的方法
    public void playerNext() {
        try {
            // Wraps around; with three items, position 2 goes back to 0.
            if (playerPosition == list.size() - 1) {
                playerPosition = 0;
            } else {
                playerPosition++;
            }
            myMediaPlayer.next(list.get(playerPosition).getAudio());
            text.setText(list.get(playerPosition).getTitle());
            Glide.with(mSmallWindow)
                    .load(R.mipmap.yindiao)
                    .into(startOrSuspend);
        } catch (Exception e) {
            // Any failure here, such as a null list or player after removal, restarts from the
            // first item with a fresh attempt count.
            playerPosition = 0;
            startPlayerFrequency = 0;
            initMyMediaPlayer();
            e.printStackTrace();
        }
    }

    private void pause() {
        // continuePlayer returns true only when it resumed, so yindiao marks playing and bodong
        // marks paused or no player.
        boolean isPlaying = myMediaPlayer.continuePlayer();
        if (isPlaying) {
            Glide.with(mSmallWindow)
                    .load(R.mipmap.yindiao)
                    .into(startOrSuspend);
        } else {
            Glide.with(mSmallWindow)
                    .load(R.mipmap.bodong)
                    .into(startOrSuspend);
        }
    }

    private PlayerListener playerListener;

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public interface PlayerListener {
        void playerListener(News news);
    }

    @Override
    public void stopPlayerListener() {
        // Runs after MyMediaPlayer has released a finished player. It shows the paused image, then
        // playerNext loads the following item and switches back to the playing image.
        Glide.with(mSmallWindow)
                .load(R.mipmap.bodong)
                .into(startOrSuspend);
        playerNext();
    }
}
