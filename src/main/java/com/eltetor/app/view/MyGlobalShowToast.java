/*
 * Shows a draggable floating image window above other apps through the WindowManager, using one
 * shared instance. showCustomToast builds the window once: it inflates the view, loads the image
 * from a path with Glide, scales it to the screen and adds the view. After layout it places the
 * window at the right edge, a sixth of the screen height below the centre. The inner touch
 * listener moves the window while dragging, reports short taps to the registered
 * ContentClickListener and snaps the view to the nearest screen edge on release. onDestroy tears
 * the window down and sets mView back to null, which lets a later showCustomToast call build it
 * again.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;

public class MyGlobalShowToast {
    private static MyGlobalShowToast myGlobalShowToast;
    private WindowManager.LayoutParams mParams;
    private WindowManager mWM;
    private Context mContext;
    private View mView;
    private int windowWidth;
    private int windowHeight;
    /**
     * True from the start of showCustomToast until onDestroy runs.
     */
    public boolean isShowing;
    private ContentClickListener contentClickListener;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * This static flag is set only when the delete button closes the window, and nothing in this
     * class resets it.
     */
    public static boolean isDestroy;

    public boolean isShowing() {
        return isShowing;
    }

    private MyGlobalShowToast() {

    }

    /**
     * Creates the single instance on the first call; later calls return that same object.
     */
    public static MyGlobalShowToast getInstance() {
        if (myGlobalShowToast == null) {
            myGlobalShowToast = new MyGlobalShowToast();
        }
        return myGlobalShowToast;
    }


    /**
     * Must run before the view is added, because it creates mParams and mWM, which
     * showCustomToast, the post-layout step and the touch listener all use.
     */
    public void initToast(Context context) {
        this.mContext = context;
        mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        // Chooses the overlay window type by API level: TYPE_APPLICATION_OVERLAY from API 26,
        // TYPE_TOAST for 20 to 24, and TYPE_PRIORITY_PHONE for 25 and for 19 and below.
        if (Build.VERSION.SDK_INT <= 19) {
            //19及以下
            mParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        } else if (Build.VERSION.SDK_INT <= 24) {
            //20-24
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT == 25) {
            //7.1
            mParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        } else if (Build.VERSION.SDK_INT >= 26) {
            //8.0 TYPE_APPLICATION_OVERLAY
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, FLAG_WATCH_OUTSIDE_TOUCH
        // reports touches outside this window, and FLAG_KEEP_SCREEN_ON keeps the display awake
        // while it shows.
        mParams.flags =
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public synchronized void showCustomToast(final Context context, String netPath) {
        // Does nothing while a window already exists, so repeated calls before onDestroy keep the
        // first image.
        if (mView == null) {
            try {
                isShowing = true;
                initToast(context);
                mView = View.inflate(context, R.layout.global_show_toast_layout, null);
                View delete = mView.findViewById(R.id.delete);
                final ImageView content = (ImageView) mView.findViewById(R.id.content);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_upload_picture)
                        .error(R.mipmap.ic_upload_picture);
                Glide.with(context)
                        .asBitmap()
                        .load(netPath)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Scales the bitmap from a 720x1280 design size to the real
                                // screen. On a 1080-pixel-wide screen, a bitmap 300 pixels wide
                                // gets 1080 / 720 * 300 = 450 pixels.
                                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                                // 按720x1280的设计尺寸缩放
                                int w = (int) (MyApplication.windowWidth / 720f * resource.getWidth());
                                int h = (int) (MyApplication.windowHeight / 1280f * resource.getHeight());
                                layoutParams.width = w;
                                layoutParams.height = h;
                                content.setLayoutParams(layoutParams);
                                content.setImageBitmap(resource);
                            }
                        });
                // The whole view takes touches for dragging, while the delete child has its own
                // click listener below.
                mView.setOnTouchListener(new MyOnTouchListener());
                mWM.addView(mView, mParams);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isDestroy = true;
                        onDestroy();
                    }
                });

                // Waits until after layout so getWidth and getHeight return measured sizes rather
                // than 0.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mViewWidth = mView.getWidth();
                            mViewHeight = mView.getHeight();
                            windowWidth = MyApplication.windowWidth;
                            windowHeight = MyApplication.windowHeight;
                            // mParams sets no gravity, and this placement and the snap math below
                            // treat x and y as offsets of the view's centre from the screen
                            // centre. On a 720x1280 screen with a 200-pixel-wide view, y = 213 and
                            // x = 720 - 360 - 100 = 260, which puts the view's right edge on the
                            // screen edge.
                            mParams.y = windowHeight / 2 / 3;
                            mParams.x = (int) (windowWidth - windowWidth / 2f - mViewWidth / 2);
                            mWM.updateViewLayout(mView, mParams);
                        } catch (Exception e) {
                            Log.i("", "");
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure while building the window tears down the partly built state, so the
                // next call starts over.
                e.printStackTrace();
                onDestroy();
            }
        }
    }

    public void onDestroy() {
        if (mView != null) {
            // removeView is only tried when the view is attached and the window manager is still
            // known.
            if (mView.getParent() != null && mWM != null) {
                mWM.removeView(mView);
                mWM=null;
            }
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        if (mParams != null) {
            mParams = null;
        }
        isShowing = false;
    }


    /**
     * Stores where the finger and the window were at touch-down, so each move is measured from the
     * start of the drag rather than added step by step.
     */
    class MyOnTouchListener implements View.OnTouchListener {
        int lastX;
        int lastY;
        int paramX;
        int paramY;
        long downTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    paramX = mParams.x;
                    paramY = mParams.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new position is the start position plus the finger's total travel, so a
                    // 40-pixel move right from x = 100 sets x = 140.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    mParams.x = paramX + dx;
                    mParams.y = paramY + dy;
                    // 更新悬浮球控件位置
                    mWM.updateViewLayout(mView, mParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int upDx = (int) event.getRawX() - lastX;
                    int upDy = (int) event.getRawY() - lastY;
                    // A release within 50 pixels of the press on both axes may count as a click,
                    // and onContentClickListener also requires the press to last under 150 ms.
                    if (Math.abs(upDx) <= 50 && Math.abs(upDy) <= 50) {
                        onContentClickListener(downTime, System.currentTimeMillis());
                    }
                    // 判断是否贴边
                    float offsetX = windowWidth / 2f - mViewWidth / 2f;
                    float offsetY = windowHeight / 2f - mViewHeight / 2f;

                    // The signs of x and y choose the nearer side on each axis, and the view snaps
                    // to whichever edge has the smaller gap. On 720x1280 with a 200x200 view,
                    // offsetX = 260 and offsetY = 540. A release at x = -200, y = -500 leaves a
                    // 60-pixel left gap and a 40-pixel top gap, so goToTop moves y to -540.
                    if (mParams.x < 0) {//左边
                        if (mParams.y < 0) {//顶部
                            if ((mParams.x + offsetX) > (mParams.y + offsetY)) {//上
                                goToTop();
                            } else {//左
                                goToLeft();
                            }
                        } else {//底部
                            if ((mParams.x + offsetX) > (windowHeight - (mParams.y + offsetY + mViewHeight))) {//下
                                goToBottom();
                            } else {
                                goToLeft();
                            }
                        }
                    } else {//右边
                        if (mParams.y < 0) {//顶部
                            if ((windowWidth - (mParams.x + offsetX + mViewWidth)) > (mParams.y + offsetY)) {//上
                                goToTop();
                            } else {//右
                                goToRight();
                            }
                        } else {//底部
                            if ((windowWidth - (mParams.x + offsetX + mViewWidth)) > (windowHeight - (mParams.y + offsetY + mViewHeight))) {//下
                                goToBottom();
                            } else {//右
                                goToRight();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture destroys the window instead of leaving it mid-drag.
                    onDestroy();
                    break;
            }
            // Returning true consumes every event, so the rest of the gesture keeps arriving here
            // through ACTION_UP.
            return true;
        }

        private void goToLeft() {
            float offsetX = windowWidth / 2f - mViewWidth / 2f;
            // Minus half the spare width puts the view's left edge at screen x = 0. goToRight,
            // goToTop and goToBottom do the same for the other edges, and each leaves the other
            // coordinate unchanged.
            mParams.x = (int) (0 - offsetX);
            mWM.updateViewLayout(mView, mParams);
        }

        private void goToRight() {
            mParams.x = (int) (windowWidth - windowWidth / 2f - mViewWidth / 2);
            mWM.updateViewLayout(mView, mParams);
        }

        private void goToTop() {
            float offsetY = windowHeight / 2f - mViewHeight / 2f;
            mParams.y = (int) (0 - offsetY);
            mWM.updateViewLayout(mView, mParams);
        }

        private void goToBottom() {
            mParams.y = (int) (windowHeight - windowHeight / 2f - mViewHeight / 2);
            mWM.updateViewLayout(mView, mParams);
        }

        private void onContentClickListener(long downTime, long upTime) {
            //按下时间小于150毫秒为点击事件
            if (upTime - downTime < 150) {
                if (contentClickListener != null) {
                    contentClickListener.onContentClickListener();
                }
            }
        }
    }

    public interface ContentClickListener {
        void onContentClickListener();
    }

    /**
     * Replaces any earlier listener, and null turns click reports off.
     */
    public void setContentClickListener(ContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }
}
