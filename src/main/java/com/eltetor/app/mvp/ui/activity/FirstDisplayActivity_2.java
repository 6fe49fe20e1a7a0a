/*
 * Shows a full-screen opening ad and then moves on to NewMainActivity. onCreate reads the ad from
 * the intent and builds one of two layouts in code: an image loaded with Glide when the ad type is
 * 0, otherwise a SurfaceView that plays the ad's MP4 with MediaPlayer. Both layouts lay a
 * countdown label over the content. A Handler runnable updates the label and counts `timelong`
 * down once a second. Every exit goes through goMainActivity: the countdown reaching zero, a tap
 * on the label, a tap on the ad when it has a link, or a load failure. goMainActivity always
 * releases the player, but the `isGoMain` flag lets only its first call start the next screen.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vod.common.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.view.NetImageUrlUtil;

public class FirstDisplayActivity_2 extends Activity {

    /**
     * Set by the first goMainActivity call, so later calls from a click, the countdown or a
     * failure never start NewMainActivity a second time.
     */
    private boolean isGoMain;
    private String netUrl;
    private String picUrl;
    private String id;
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * Pixel height of the image slot, set by getImageLayout and used as the Glide target height;
     * the video layout uses its own local value instead.
     */
    int topViewHeight;
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    /**
     * Seconds left on the countdown; the runnable decrements it and navigates when it reaches 0.
     */
    private int timelong;
    String skipSuffix = "秒 跳过";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the ad that open() stores under "result"; the duration comes from this object, not
        // from a separate extra.
        AdvertisementInfo result = (AdvertisementInfo) getIntent().getSerializableExtra("result");
        netUrl = result.getBhref();
        id = result.getId();
        picUrl = result.getPicUrl();
        timelong = result.getTimelong();
        // Type 0 selects the image layout; any other value selects the video layout.
        if (result.getBtype() == 0) {
            try {
                // getImageLayout creates topIv, timeTv and topViewHeight, so it must run before
                // the Glide request and the countdown use them.
                setContentView(getImageLayout());
                if (!TextUtils.isEmpty(picUrl) && topIv != null) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_upload_picture)//占位图
                            .error(R.mipmap.ic_upload_picture);//错误显示图
                    Glide.with(this)
                            .asBitmap()
                            .load(picUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>(MyApplication.windowWidth, topViewHeight) {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    topIv.setImageBitmap(resource);
                                }
                            });
                }
            } catch (Exception e) {
                // If the image layout fails, the app goes straight to the main screen with no ad
                // link, and the return skips starting the countdown.
                goMainActivity(false, netUrl);
                return;
            }
        } else {
            // Creates surfaceView, which the next line needs for its holder.
            setContentView(getVideoLayout());
            SurfaceHolder holder = surfaceView.getHolder();
            holder.addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        // The player is created only once the surface exists, because setDisplay
                        // needs a live holder.
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(result.getMp4Url());
                        mediaPlayer.setDisplay(holder);
                        mediaPlayer.prepareAsync();//异步加载准备
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // A video that reports zero width or height is never started, so
                                // the surface stays blank while the countdown keeps running.
                                if (mediaPlayer.getVideoHeight() == 0 || mediaPlayer.getVideoWidth() == 0) {
                                    return;
                                } else {
                                    mp.start();//加载准备完毕，播放资源
                                }
                            }
                        });
                        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                            @Override
                            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                            }
                        });
                    } catch (Exception e) {
                        // A bad data source or an invalid player state sends the user on at once,
                        // with no ad link.
                        goMainActivity(false, netUrl);
                    }

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }
            });
        }

        // timeTv exists here because both layout builders call setTimeTv.
        timeTv.setText(timelong + skipSuffix);
        if (handler != null && run != null) {
            // A zero delay runs the first tick on the next pass of the main looper, so the label
            // shows the full count straight away.
            handler.postDelayed(run, 0);
        }
    }

    private Handler handler = new Handler();
    /**
     * Each tick reposts itself a second later. For example, with timelong 3 the label shows 3 at
     * 0s, 2 at 1s and 1 at 2s, and the tick at 3s finds 0 and navigates.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // onDestroy and goMainActivity set these to null, so a tick that still runs after
            // teardown does nothing.
            if (handler == null || run == null) {
                return;
            }
            if (timelong == 0) {
                goMainActivity(false, null);
            } else {
                // The repost happens before the decrement, so the tick that sees 0 is the one that
                // navigates.
                handler.postDelayed(run, 1000);
                timeTv.setText(timelong
                        + skipSuffix);
                timelong--;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token clears every pending tick posted to this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (run != null) {
            run = null;
        }
        // Releases the player only if goMainActivity has not already done so and set the field to
        // null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    ImageView bottomLayout;
    /**
     * Created in code by getImageLayout; it stays null in the video layout.
     */
    ImageView topIv;
    /**
     * Created in code by setTimeTv rather than inflated from XML.
     */
    TextView timeTv;

    /*
          跳转到主页面
      */
    public synchronized void goMainActivity(boolean isShowAdvertisement, String netUrl) {
        // The player is torn down on every call, even a repeated one, before the one-time
        // navigation check.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started yet; release below still frees it
            }
            mediaPlayer.release();
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer = null;
        }
        if (!isGoMain) {
            isGoMain = true;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            Intent intent = new Intent(this, NewMainActivity.class);
            // NewMainActivity receives the ad link and id, plus whether it should act on the link:
            // true only for a tap on the ad.
            intent.putExtra("isShowAdvertisement", isShowAdvertisement);
            intent.putExtra("netUrl", netUrl);
            intent.putExtra("id", id);
            startActivity(intent);
            // Finishing removes the ad screen from the back stack.
            finish();
        }

    }


    /**
     * Starts this screen with the ad as a Serializable extra under "result", the key onCreate
     * reads.
     */
    public static void open(Context activity, AdvertisementInfo result, int timelong) {
        Intent intent = new Intent(activity, FirstDisplayActivity_2.class);
        intent.putExtra("result", result);
        intent.putExtra("timelong", timelong);
        activity.startActivity(intent);
    }

    //得到根布局
    public View getImageLayout() {
        // A RelativeLayout root lets the countdown label sit over the vertical content column.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(rootParams);
        //添加线性布局
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);//子控件的排列方式
        rootView.setLayoutParams(rootParams);
        rootView.setBackgroundColor(getResources().getColor(R.color.white));
        relativeLayout.addView(rootView);

        /**
         * 顶部ImageView
         */
        final String proportionImg = getProportion(MyApplication.windowWidth, MyApplication.windowHeight);
        int heights = NetImageUrlUtil.getAHeights(proportionImg);
        topViewHeight = heights;
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heights);
        //设置图片与展示区域的关系
        topIv = new ImageView(this);
        topIv.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片充满整个布局
        topIv.setLayoutParams(topParams);
        rootView.addView(topIv);

        /**
         * 底部Logo图片
         */
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The logo takes up the rest of the column below the ad slot.
        ImageView logoView = new ImageView(this);
        logoView.setLayoutParams(logoParams);
        logoView.setImageResource(R.mipmap.splash_logo);
        rootView.addView(logoView);
        // The label is added after the column, so it is drawn above it.
        setTimeTv(relativeLayout);
        /**
         * 设置点击事件
         */
        rootView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(netUrl)) {
                goMainActivity(true, netUrl);
            }
        });
        return relativeLayout;
    }

    public View getVideoLayout() {
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(rootParams);
        //添加线性布局
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);//子控件的排列方式
        rootView.setLayoutParams(rootParams);
        rootView.setBackgroundColor(getResources().getColor(R.color.white));
        relativeLayout.addView(rootView);

        /**
         * 顶部SurfaceView
         */

        final String videoHeight = NetImageUrlUtil.getVideoHeight(NetImageUrlUtil.getProportion());
        // Expects a "w:h" string; without a colon, split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = videoHeight.split(":");
        // The height keeps the ratio at full screen width, for example 1080 / 16 * 9 = 607.5, cast
        // to 607. This local shadows the field, which stays unchanged.
        int topViewHeight = (int) ((MyApplication.windowWidth / Float.valueOf(split[0])) * Float.valueOf(split[1]));
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topViewHeight);
        surfaceView = new SurfaceView(this);
        surfaceView.setLayoutParams(topParams);
        rootView.addView(surfaceView);

        /**
         * 底部Logo图片
         */
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView logoView = new ImageView(this);
        logoView.setLayoutParams(logoParams);
        logoView.setImageResource(R.mipmap.splash_logo);
        rootView.addView(logoView);
        setTimeTv(relativeLayout);
        /**
         * 设置点击事件
         */
        rootView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(netUrl)) {
                goMainActivity(true, netUrl);
            }
        });
        return relativeLayout;
    }


    public void setTimeTv(final RelativeLayout rl) {
        RelativeLayout.LayoutParams timeTVParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the label to the top-right corner of the root.
        timeTVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeTv = new TextView(this);
        timeTv.setLayoutParams(timeTVParams);
        // Margins mix raw pixels (80) with 20dp converted to pixels; they take effect because
        // timeTv holds this same params object.
        timeTVParams.setMargins(80, DeviceUtils.dip2px(this, 20), DeviceUtils.dip2px(this, 20), 80);
        timeTv.setBackgroundResource(R.drawable.first_attention);
        timeTv.setPadding(15, 10, 15, 10);
        timeTv.setGravity(Gravity.CENTER);
        timeTv.setTextColor(Color.WHITE);
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rl.addView(timeTv);

        // Tapping the label skips the ad with no link, so nothing is shown on the main screen.
        timeTv.setOnClickListener(v -> goMainActivity(false, null));
    }

    /**
     * Reduces width:height by their greatest common divisor, then maps the result to one of four
     * supported ratios. Both inputs must be positive; with a 0, d starts at 0, the loop is skipped
     * and the division throws ArithmeticException.
     */
    private String getProportion(int num1, int num2) {
        int d;
        if (num1 < num2) {
            d = num1;
        } else {
            d = num2;
        }
        // find the greatest common divisor of both numbers
        while (d >= 1) {
            if (num1 % d == 0 && num2 % d == 0) {
                break;
            }
            d--;
        }
        String newProportion;
        String proportion = (num1 / d) + ":" + (num2 / d);
        // The labels are width-first ratios. For example, 1440x900 has GCD 180 and gives "8:5",
        // while 1080x1920 gives "9:16", which falls to the default "16:9".
        switch (proportion) {
            case "4:3":
                newProportion = "4:3";
                break;
            case "5:3":
                newProportion = "16:9";
                break;
            case "16:9":
                newProportion = "16:9";
                break;
            case "15:9":
                newProportion = "16:9";
                break;
            case "5:4":
                newProportion = "4:3";
                break;
            case "25:16":
                newProportion = "16:9";
                break;
            case "19:12":
                newProportion = "8:5";
                break;
            case "8:5":
                newProportion = "8:5";
                break;
            case "2:1":
                newProportion = "2:1";
                break;
            default:
                newProportion = "16:9";
                break;


        }
        return newProportion;
    }


}
