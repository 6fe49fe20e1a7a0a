/*
 * Shows a full-screen, two-stage prompt asking a logged-out user to log in, at most once per local
 * calendar day. The constructor runs init, which compares today's date with the date saved in a
 * file through FileUtils; when none is saved or the two differ, it shows the dialog and then
 * records today. In the dialog, the first button collapses the first panel and springs the second
 * one into view. The second button shrinks that panel, dismisses the dialog and opens
 * LoginActivity.
 */
package com.eltetor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.animation.SpringAnimation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.activity.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*提示登录*/
public class RemindLoginDialog {

    /**
     * Name of the file, read and written through FileUtils, that holds the last day the reminder
     * was shown.
     */
    private final String REMINDLOGINFILENAME = "RemindLoginFileName";
    private Dialog dialog;
    private Activity context;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    private Handler handler = new Handler();

    public RemindLoginDialog(Activity context) {
        this.context = context;
        init();
    }

    /**
     * Removing all callbacks keeps the 500 ms runnable queued by the first button from touching
     * views after teardown.
     */
    public void onDestroy() {
        context = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Creates the dialog with the dialog_setting style on first use and reuses it afterwards,
     * dismissing it first if it is still showing.
     */
    private Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_setting);
        } else {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        return dialog;
    }

    /**
     * Nothing is shown to a logged-in user. The day is written only after showRemindLogin returns,
     * so if showing throws, nothing is recorded and the next call tries again.
     */
    public void init() {
        if (!UserData.getInstance().isLogin()) {
            String time = FileUtils.fileToString(context, REMINDLOGINFILENAME);
            if (TextUtils.isEmpty(time)) {
                try {
                    showRemindLogin();
                    FileUtils.stringToFile(context, getTime(), REMINDLOGINFILENAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any saved day that differs from today counts as a new day, including one later
                // than today.
                if (!time.equals(getTime())) {
                    try {
                        showRemindLogin();
                        FileUtils.stringToFile(context, getTime(), REMINDLOGINFILENAME);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Formats the current time as year-month-day in the default locale and time zone, so the daily
     * check turns over at local midnight.
     */
    private String getTime() {
        long timeLong = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date(timeLong));
    }

    private void showRemindLogin() throws Exception {
        Dialog dialog = getDialog();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.remind_login_layout, null);
        dialog.addContentView(view, layoutParams);
        final RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.remind_login_layout_1);
        // The first panel's height follows the window width in a fixed ratio; for a
        // 1080-pixel-wide window, 1080 / 720 * 1280 gives 1920 pixels.
        RelativeLayout.LayoutParams layout1layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (MyApplication.windowWidth / 720f * 1280));
        layout1.setLayoutParams(layout1layoutParams);
        final Button but1 = (Button) view.findViewById(R.id.remind_login_layout_1_but);
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) but1.getLayoutParams();
        // The button's top margin scales the same way: 1080 / 720 * 810 gives 1215 pixels on a
        // 1080-pixel-wide window.
        layoutparams.setMargins(0, (int) (MyApplication.windowWidth / 720f * 810), 0, 0);
        but1.setLayoutParams(layoutparams);
        final RelativeLayout layout2 = (RelativeLayout) view.findViewById(R.id.remind_login_layout_2);
        final Button but2 = (Button) view.findViewById(R.id.remind_login_layout_2_but);
        final ImageView view1 = (ImageView) view.findViewById(R.id.remind_login_layout_1_iv);
        final ImageView view2 = (ImageView) view.findViewById(R.id.remind_login_layout_2_iv);
        but1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The springs are built with target 0.5 and at once retargeted to 0.1, so they
                // first pull the second panel's scale down while the first panel collapses.
                final SpringAnimation x = new SpringAnimation(layout2, SpringAnimation.SCALE_X, 0.5f);
                final SpringAnimation y = new SpringAnimation(layout2, SpringAnimation.SCALE_Y, 0.5f);
                x.getSpring().setFinalPosition(0.1f);
                y.getSpring().setFinalPosition(0.1f);
                x.start();
                y.start();
                ObjectAnimator alpha = ObjectAnimator.ofFloat(layout1, "alpha", 1f, 0f);//透明度渐变
                ObjectAnimator scalex = ObjectAnimator.ofFloat(layout1, "scaleX", 1f, 0f);//x轴压缩
                ObjectAnimator scaley = ObjectAnimator.ofFloat(layout1, "scaleY", 1f, 0f);//y轴压缩
                AnimatorSet set = new AnimatorSet();
                // The interpolator covers the whole set, so the first panel's fade and shrink
                // bounce near the end of their 1300 ms run.
                set.setInterpolator(new BounceInterpolator());
                set.play(alpha).with(scalex).with(scaley);

                set.setDuration(1300);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layout1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // After 500 ms, while the first panel is still collapsing, the same springs are
                // retargeted to full scale; stiffness 200 with damping ratio 0.4, below 1, lets
                // the panel overshoot before settling at 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout2.setVisibility(View.VISIBLE);
                        x.getSpring().setStiffness(200f);
                        x.getSpring().setDampingRatio(0.4f);
                        y.getSpring().setStiffness(200f);
                        y.getSpring().setDampingRatio(0.4f);
                        x.getSpring().setFinalPosition(1);
                        y.getSpring().setFinalPosition(1);
                        x.start();
                        y.start();
                    }
                }, 500);
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout2.setVisibility(View.VISIBLE);
                ObjectAnimator scalex = ObjectAnimator.ofFloat(layout2, "scaleX", 1f, 0f);//x轴压缩
                ObjectAnimator scaley = ObjectAnimator.ofFloat(layout2, "scaleY", 1f, 0f);//y轴压缩
                AnimatorSet set = new AnimatorSet();
                set.setInterpolator(new AccelerateInterpolator());
                set.play(scalex).with(scaley);
                set.setDuration(500);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissal and navigation wait for the shrink to end; LoginActivity is
                        // opened with the context held by MyApplication, not with this Activity.
                        dialog.dismiss();
                        LoginActivity.open(MyApplication.mContext);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

        // The dialog window takes the full window size stored in MyApplication and stays fully
        // opaque.
        int width = MyApplication.windowWidth;
        int height = MyApplication.windowHeight;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width; // 宽度
        lp.height = height; // 高度
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
