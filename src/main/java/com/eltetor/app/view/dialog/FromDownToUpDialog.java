/*
 * Shows a full-width dialog that slides up from the bottom with a top button, a middle button and
 * a cancel button. show builds a new dialog on every call, and the texts passed in decide the
 * button labels. An empty top text hides the top button and its divider and gives the middle
 * button a different background. Each button tap calls the matching DialogButClickListener method
 * if one is set, then dismiss closes the dialog and clears the listener, so a listener has to be
 * set again before the next show.
 */
package com.eltetor.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.eltetor.app.R;

public class FromDownToUpDialog {


    private Activity activity;
    private Dialog dialog;
    private DialogButClickListener dialogButClickListener;

    /**
     * Replaces the dialog field on each call; the window width is set to the screen width after
     * show.
     */
    public void show(Activity activity, String topText, String middleText) {
        dialog = new Dialog(activity, R.style.dialog_setting);
        //填充对话框的布局
        View inflate = View.inflate(activity, R.layout.dialog_header_photo, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        //显示对话框
        dialog.show();
        //获得屏幕显示尺寸
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        //获得窗口属性
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //设置窗口宽度为充满全屏
        attributes.width = defaultDisplay.getWidth();
        //将属性设置给窗体
        dialog.getWindow().setAttributes(attributes);

        //获得窗体控件的引用
        Button btnCancelHeader = (Button) inflate.findViewById(R.id.btn_cancel_header);
        Button middleBut = (Button) inflate.findViewById(R.id.btn_album_dialog);
        middleBut.setText(middleText);
        Button topBut = (Button) inflate.findViewById(R.id.btn_take_photo);
        // With no top text, the middle button stands alone, so the divider is hidden and the
        // button gets the background drawable for a lone item.
        if (TextUtils.isEmpty(topText)) {
            View view = inflate.findViewById(R.id.line);
            view.setVisibility(View.GONE);
            topBut.setVisibility(View.GONE);
            middleBut.setBackgroundResource(R.drawable.header_dialog_bg3);
        } else {
            topBut.setText(topText);
        }
        //取消按钮关闭对话框
        btnCancelHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //从相册中选取头像
        middleBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialogButClickListener != null) {
                    dialogButClickListener.middleButClickListener();
                }
                dismiss();
            }
        });

        // The top button gets a click handler only when it is visible.
        if (!TextUtils.isEmpty(topText)) {
            //使用相机设置头像
            topBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogButClickListener != null) {
                        dialogButClickListener.topButClickListener();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Clearing the listener here means later taps reach no callback until
     * setDialogButClickListener is called again.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity != null) {
            activity = null;
        }
        if (dialogButClickListener != null) {
            dialogButClickListener = null;
        }
    }

    public void setDialogButClickListener(DialogButClickListener dialogButClickListener) {
        this.dialogButClickListener = dialogButClickListener;
    }

    public interface DialogButClickListener {
        void middleButClickListener();

        void topButClickListener();
    }
}
