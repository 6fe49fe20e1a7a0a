/*
 * Builds a vertical column in code (spinner, progress text, title, content, button row) and keeps
 * the views in final fields, so every setter can change them at any time. changeAlertType alone
 * decides whether the spinner, progress text and buttons show. It works from the type and two
 * remembered inputs: whether a cancel text was set and whether the progress text is non-empty. The
 * setters that change those inputs call it again, and it is also the last step of the constructor,
 * after every view exists.
 */
package com.eltetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Alert dialog with a title, an optional content text and confirm/cancel buttons. The type picks
 * what shows: PROGRESS_TYPE shows a spinning bar and a progress text and no buttons; every other
 * type shows the buttons. changeAlertType switches the type of a dialog already on screen, e.g. from
 * "uploading" to success, after which the confirm button appears.
 * The views are built in code, so the text setters work before and after show().
 */
public class SweetAlertDialog extends Dialog {

    /**
     * Only PROGRESS_TYPE changes behaviour; ERROR_TYPE, SUCCESS_TYPE and the 0 of the one-argument
     * constructor all show the same button layout.
     */
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int PROGRESS_TYPE = 5;

    /**
     * Kept so the setters can re-run changeAlertType with the current type.
     */
    private int alertType;
    private final ProgressBar progressBar;
    private final TextView progressTv;
    private final TextView titleTv;
    private final TextView contentTv;
    private final Button cancelBtn;
    private final Button confirmBtn;
    /**
     * True once setCancelText got a non-null text; until then the cancel button stays hidden in
     * every type.
     */
    private boolean showCancel;
    private final ProgressHelper progressHelper;
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        // At density 2 the card is at least 520 px wide, with 40 px padding on each side.
        root.setMinimumWidth((int) (260 * density));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        // The helper holds this same bar, so its colour changes reach the shown spinner.
        progressHelper = new ProgressHelper(progressBar);

        progressTv = new TextView(context);
        progressTv.setGravity(Gravity.CENTER);
        root.addView(progressTv, wrap());

        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(0xFF575757);
        titleTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = wrap();
        titleLp.topMargin = pad / 2;
        root.addView(titleTv, titleLp);

        contentTv = new TextView(context);
        contentTv.setTextSize(15);
        contentTv.setTextColor(0xFF797979);
        contentTv.setGravity(Gravity.CENTER);
        // Hidden until setContentText gives a non-empty text.
        contentTv.setVisibility(View.GONE);
        LinearLayout.LayoutParams contentLp = wrap();
        contentLp.topMargin = pad / 2;
        root.addView(contentTv, contentLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsLp = wrap();
        buttonsLp.topMargin = pad;
        root.addView(buttons, buttonsLp);

        cancelBtn = new Button(context);
        cancelBtn.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismiss();
            }
        });
        buttons.addView(cancelBtn, wrap());

        confirmBtn = new Button(context);
        confirmBtn.setText("确定");
        confirmBtn.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismiss();
            }
        });
        LinearLayout.LayoutParams confirmLp = wrap();
        confirmLp.leftMargin = pad / 2;
        buttons.addView(confirmBtn, confirmLp);

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the white column visible, without the
            // default dialog frame around it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Must run last: it reads showCancel and the progress text and sets the visibility of
        // views created above.
        changeAlertType(alertType);
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Switches the dialog to another type. The progress views show only for PROGRESS_TYPE; the
     * buttons show for every other type.
     */
    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        // The progress text shows only when it has text, so an empty one takes no space under the
        // spinner.
        progressTv.setVisibility(progress && progressTv.length() > 0 ? View.VISIBLE : View.GONE);
        confirmBtn.setVisibility(progress ? View.GONE : View.VISIBLE);
        // Cancel needs both a non-progress type and a cancel text; e.g. after PROGRESS_TYPE to
        // SUCCESS_TYPE, a set cancel text shows both buttons, otherwise only confirm shows.
        cancelBtn.setVisibility(!progress && showCancel ? View.VISIBLE : View.GONE);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleTv.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentTv.setText(text);
        // Null or "" hides the content line; any other text shows it.
        contentTv.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Hides or shows the title line, e.g. for a dialog that only carries a content text.
     */
    public void setTitleViewIsShow(boolean show) {
        // changeAlertType never touches the title, so this choice holds across type changes.
        titleTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Setting a cancel text makes the cancel button appear (outside the progress type).
     */
    public SweetAlertDialog setCancelText(String text) {
        cancelBtn.setText(text);
        // A null text hides the cancel button again; an empty text still shows it.
        showCancel = text != null;
        changeAlertType(alertType);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        // Replaces the default confirm label set in the constructor.
        confirmBtn.setText(text);
        return this;
    }

    /**
     * Text under the spinning bar, e.g. "35%".
     */
    public void setProgressTv(String text) {
        progressTv.setText(text);
        // Re-evaluated so that, in the progress type, the text line appears as soon as the first
        // text arrives and disappears when it is emptied.
        changeAlertType(alertType);
    }

    /**
     * With a listener the cancel button calls it and leaves dismissing to it; without one the
     * button dismisses the dialog.
     */
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * With a listener the confirm button calls it and leaves dismissing to it; without one the
     * button dismisses the dialog.
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /**
     * Styles the spinning bar of the progress type.
     */
    public static class ProgressHelper {
        private final ProgressBar bar;

        ProgressHelper(ProgressBar bar) {
            this.bar = bar;
        }

        public void setBarColor(int color) {
            // A tint list of one colour recolours the indeterminate spinner in every state.
            bar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }
}
