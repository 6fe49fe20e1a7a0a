/*
 * Builds a splash screen in code and runs either a timed advertisement or a fallback animation,
 * then reports completion to a listener. init creates a full-screen RelativeLayout holding, in
 * stacking order, a top image, a top video, a bottom image, a countdown label and a full-screen
 * fallback image. All of them start hidden and are sized from the window dimensions held in
 * MyApplication. playAdvertisement reveals the video or a Glide-loaded image plus the bottom image
 * and starts a once-per-second countdown on the handler; setNoAdvertisement instead animates the
 * fallback image. Both paths end by calling setEffectCompletion(true) and then
 * noAdvertisementCallback on the listener, if one is set.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;

public class SplashLayout extends RelativeLayout {

    private Context context;

    private ImageView advertisementIv;
    private ImageView topIv;
    private VideoView topVideo;
    private ImageView bottomIv;
    private TextView timeTv;
    private RelativeLayout layout;
    private int width, height;
    /**
     * Reference size of the top area; together with 720 these values fix the top views' height at
     * 1.5 times the screen width (see getTopVideo).
     */
    private int topIvWidth = 600, topIvHeight = 900;

    public SplashLayout(Context context) {
        super(context);
        init(context);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SplashLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void onDestroy() {
        if (topVideo != null) {
            topVideo.stopPlayback();
            topVideo = null;
        }
        advertisementIv = null;
        topIv = null;
        bottomIv = null;
        timeTv = null;
        context = null;
        layout = null;
    }

    private void init(Context context) {
        this.context = context;
        // width and height must be read before the children are built, because getBottomIv uses
        // height.
        width = MyApplication.windowWidth;
        height = MyApplication.windowHeight;
        layout = getLayout();
        addView(layout);
        topIv = getTopIv();
        topIv.setVisibility(GONE);
        layout.addView(topIv);
        topVideo = getTopVideo();
        topVideo.setVisibility(GONE);
        layout.addView(topVideo);

        bottomIv = getBottomIv();
        bottomIv.setVisibility(GONE);
        layout.addView(bottomIv);
        timeTv = getTopTimeTv();
        timeTv.setVisibility(GONE);
        layout.addView(timeTv);


        // Added last so that, once visible, the full-screen fallback image is drawn above every
        // other child.
        advertisementIv = getAdvertisementIv();
        advertisementIv.setVisibility(GONE);
        layout.addView(advertisementIv);
    }

    /**
     * Relies on init having created the views; url goes straight to Uri.parse for a video or to
     * Glide for an image, and the other top view stays hidden.
     */
    public void playAdvertisement(String url, boolean isVideo, int time) {
        if (isVideo) {
            topVideo.setVisibility(VISIBLE);
            Uri uri = Uri.parse(url);
            topVideo.setVideoURI(uri);
            topVideo.start();
        } else {
            topIv.setVisibility(VISIBLE);
            Glide.with(this).load(url).into(topIv);
        }
        bottomIv.setVisibility(VISIBLE);
        showTime(time);
    }

    private void showTime(int time) {
        tiem = time;
        timeTv.setVisibility(VISIBLE);
        // A zero delay runs the first tick on the next handler pass, so the starting value shows
        // at once.
        handler.postDelayed(run, 0);
    }

    private int tiem;
    Handler handler = new Handler();
    // Counts down once per second, then notifies the listener
    Runnable run = new Runnable() {
        @Override
        public void run() {
            try {
                // Shows tiem, decrements it and reposts after one second while tiem is at least 0;
                // e.g. time 3 shows 3, 2, 1 and 0 at seconds 0 to 3, and the listener fires at
                // second 4 once tiem is -1.
                if (tiem > -1) {
                    timeTv.setText(String.valueOf(tiem));
                    tiem--;
                    handler.postDelayed(run, 1000);
                } else {
                    if (splashLayoutListener != null) {
                        splashLayoutListener.setEffectCompletion(true);
                        splashLayoutListener.noAdvertisementCallback();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public void setNoAdvertisement() {
        advertisementIv.setVisibility(VISIBLE);
        // Rotates a full turn about the image centre over one second while scaling from zero to
        // full size, and fades in over two seconds; AnimationSet(true) makes the children share
        // the set's interpolator.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1 * 1000);
        rotateAnimation.setFillAfter(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1 * 1000);
        scaleAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1);
        alphaAnimation.setDuration(1 * 2000);
        alphaAnimation.setFillAfter(true);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(rotateAnimation);
        as.addAnimation(scaleAnimation);
        as.addAnimation(alphaAnimation);
        advertisementIv.startAnimation(as);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Waits one more second on the thread delivering the animation callback before
                    // notifying the listener.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (splashLayoutListener != null) {
                    splashLayoutListener.setEffectCompletion(true);
                    splashLayoutListener.noAdvertisementCallback();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private RelativeLayout getLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(layoutParams);
        return rl;
    }

    private VideoView getTopVideo() {
        float width = (float) MyApplication.windowWidth;
        // v is 720 / 600 * 900 = 1080, so ivHeight is width * 1.5; e.g. a 1080-pixel-wide window
        // gives 1620, and CENTER_IN_PARENT centres the video in both directions.
        float v = 720.0f / topIvWidth * topIvHeight;
        int ivHeight = (int) (width / 720.0f * v);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyApplication.windowWidth, ivHeight);
        VideoView topVideo = new VideoView(context);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topVideo.setLayoutParams(layoutParams);
        return topVideo;
    }

    private ImageView getTopIv() {
        float width = (float) MyApplication.windowWidth;
        float v = 720.0f / topIvWidth * topIvHeight;
        // Same 1.5 × width height as the video, but with no position rule the image sits at the
        // top of the layout; FIT_XY stretches the Glide image to that box over the ic_splash_new
        // background.
        int ivHeight = (int) (width / 720.0f * v);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyApplication.windowWidth, ivHeight);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundResource(R.mipmap.ic_splash_new);
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    /**
     * getTopTimeTv:倒计时按钮 .
     **/
    private TextView getTopTimeTv() {
        // Sizes and margins are raw pixels, not dp: an 80 by 80 label inset 80 from the top and
        // right; setMargins after setLayoutParams still applies because it changes the same params
        // object.
        RelativeLayout.LayoutParams timeTVParams = new RelativeLayout.LayoutParams(80, 80);
        timeTVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView timeTV = new TextView(context);
        timeTV.setLayoutParams(timeTVParams);
        timeTVParams.setMargins(0, 80, 80, 0);
        timeTV.setBackgroundResource(R.drawable.circular_translucent);
        timeTV.setGravity(Gravity.CENTER);
        timeTV.setTextColor(0xffffffff);
        timeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        return timeTV;
    }

    private ImageView getBottomIv() {
        float width = (float) MyApplication.windowWidth;
        float v = 720.0f / topIvWidth * topIvHeight;
        int ivHeight = (int) (width / 720.0f * v);
        // Fills the space below the top area but is never less than a quarter of the screen; e.g.
        // height 1920 with ivHeight 1620 gives 300, which is raised to 480, so this view overlaps
        // the top image.
        int bottomIvHeight = height - ivHeight;
        if (bottomIvHeight < height / 4) {
            bottomIvHeight = height / 4;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomIvHeight);
        ImageView iv = new ImageView(context);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        iv.setImageResource(R.mipmap.ic_splash_new);
        iv.setBackgroundColor(0xffffffff);
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    /**
     * Builds a new image on each call; the advertisementIv field holds the one added in init.
     */
    public ImageView getAdvertisementIv() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(R.drawable.ic_splash);
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    SplashLayoutListener splashLayoutListener;


    public void setSplashLayoutListener(SplashLayoutListener splashLayoutListener) {
        this.splashLayoutListener = splashLayoutListener;
    }

    /**
     * Both callbacks arrive together, setEffectCompletion(true) first, at the end of either the
     * countdown or the fallback animation.
     */
    public interface SplashLayoutListener {
        void setEffectCompletion(boolean isEffectCompletion);

        void noAdvertisementCallback();
    }

}
