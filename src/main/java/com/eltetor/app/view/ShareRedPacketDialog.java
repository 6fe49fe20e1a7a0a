/*
 * Shows a full-screen dialog telling the user that a red packet was granted after registering,
 * sharing or commenting. The caller builds it with an activity, then calls setType, which stores
 * the type and amount and lets setListeren pick the message, highlighted part and image for that
 * type. Tapping the outer container dismisses the dialog. Tapping the go button finishes every
 * activity after the first in the app manager's list, dismisses the dialog and posts Integer 4 on
 * the default EventBus. show anchors the window to the bottom and applies the dialog_setting
 * animation.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ShareRedPacketDialog extends Dialog {

    /**
     * Any type other than REGISTER_TYPE or SHARE_TYPE, including the default 0, takes the comment
     * branch in setListeren.
     */
    public static final int REGISTER_TYPE = -1;
    public static final int SHARE_TYPE = -2;
    public static final int COMMENT_TYPE = -3;

    private int type;
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private String money;

    /**
     * Re-renders the text at once, so the type must already be set; setType stores the type before
     * calling this for that reason.
     */
    public void setMoney(String money) {
        this.money = money;
        setListeren();
    }


    public int getType() {
        return type;
    }

    public void setType(int type, String money) {
        this.type = type;
        setMoney(money);
    }

    public ShareRedPacketDialog(final Activity activity) {
        super(activity, R.style.dialog_setting);
        this.activity = activity;
        setContentView(R.layout.red_packet_dialog);
        setCanceledOnTouchOutside(true);
        // Stretches the dialog window to the full screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        findViewById(R.id.ll_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setListeren() {
        final TextView tvContent = (TextView) findViewById(R.id.tv_content);
        final ImageView ivRedPacketDown = (ImageView) findViewById(R.id.iv_red_packet_down);
        if (getType() == REGISTER_TYPE) {
            // The register message always highlights the fixed 10元 and ignores money.
            StringUtil.partTextRedPacket(tvContent, "恭喜您注册成功！10元红包已发放，请在您的“个人中心”红包管理中查看。", "10元", getContext().getResources().getColor(R.color.color_FEFF8b));
            ivRedPacketDown.setImageResource(R.drawable.ic_register_red_packet_down);
        } else if (getType() == SHARE_TYPE) {
            // Highlights money followed by 元; e.g. money 5 highlights 5元, and a null money would
            // read null元.
            StringUtil.partTextRedPacket(tvContent, "恭喜您分享成功！" + money + "元红包已发放，请在您的“个人中心”红包管理中查看。", money + "元", getContext().getResources().getColor(R.color.color_FEFF8b));
            ivRedPacketDown.setImageResource(R.drawable.ic_share_red_packet_down);
        } else {
            StringUtil.partTextRedPacket(tvContent, "恭喜您评论成功！" + money + "元红包已发放，请在您的“个人中心”红包管理中查看。", money + "元", getContext().getResources().getColor(R.color.color_FEFF8b));
            ivRedPacketDown.setImageResource(R.drawable.ic_comment_red_packet_down);
        }

        findViewById(R.id.iv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close every activity above the first one, then switch tabs via the event bus
                List<Activity> activityList = ((App) activity.getApplicationContext()).getAppComponent().appManager().getActivityList();
                // Index 0 is kept; with one entry or none, nothing is finished.
                if(activityList.size()>1){
                    for(int i = 1;i<activityList.size();i++){
                        activityList.get(i).finish();
                    }
                }
                dismiss();
                EventBus.getDefault().post(Integer.valueOf(4));
            }
        });


    }


    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_setting);
        getWindow().setGravity(Gravity.BOTTOM);
    }

}
