/*
 * Builds a bottom-docked comment bar in code and keeps its draft in content, which outlives the
 * dialog's views. setContent and setHintText store values first and touch the views only while
 * they exist; onCreateDialog copies the stored values into the new views. The listener is fixed at
 * construction, and every callback checks it for null because the no-argument constructor leaves
 * none.
 */
package com.eltetor.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Comment input shown at the bottom of the screen: a text field and a send button. Send hands
 * the typed text to SendBackListener.sendBack and leaves the dialog open; the caller dismisses it
 * once the comment went through. Every edit is reported through afterTextChanged, and cancelling
 * (back key or a tap outside) through dialogCancel. The text and hint may be set before the
 * dialog is shown; they are kept and applied when it opens, so a draft survives reopening.
 */
public class KeyMapDailog extends DialogFragment {

    private String hintText;
    /**
     * Starts empty rather than null so trim and setText never see null; setContent keeps that
     * rule.
     */
    private String content = "";
    private final SendBackListener sendBackListener;
    /**
     * editText and sendBtn exist only between onCreateDialog and onDestroyView; outside that span
     * they are null.
     */
    private EditText editText;
    private Button sendBtn;

    public KeyMapDailog() {
        this.sendBackListener = null;
    }

    public KeyMapDailog(String hintText, SendBackListener sendBackListener) {
        this.hintText = hintText;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system restores has no listener to send to, so it is closed.
        if (sendBackListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        editText = new EditText(getActivity());
        editText.setHint(hintText);
        editText.setMaxLines(4);
        // The stored draft is set before the TextWatcher is added, so reopening with a draft does
        // not report it again through afterTextChanged.
        editText.setText(content);
        // Puts the caret after the draft so typing continues it.
        editText.setSelection(editText.length());
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        sendBtn = new Button(getActivity());
        sendBtn.setText("发送");
        // Send is enabled only when the text has something besides whitespace: "" or "   "
        // disables it.
        sendBtn.setEnabled(content.trim().length() > 0);
        sendBtn.setOnClickListener(v -> {
            if (sendBackListener != null) {
                // The field is not cleared here; the caller clears it, e.g. with setContent(""),
                // which also reports the empty text through afterTextChanged.
                sendBackListener.sendBack(editText.getText().toString());
            }
        });
        root.addView(sendBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for setContent while the dialog is open, since setText triggers
                // text watchers.
                content = s.toString();
                sendBtn.setEnabled(content.trim().length() > 0);
                if (sendBackListener != null) {
                    sendBackListener.afterTextChanged(content);
                }
            }
        });

        dialog.setContentView(root);
        // Tapping outside cancels, which reaches onCancel and so dialogCancel.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Opens the soft keyboard together with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        editText.requestFocus();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs after super.onStart, which shows the dialog, and stretches the window to the
            // full width so the bar spans the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views makes the setters only store values while no dialog is shown.
        editText = null;
        sendBtn = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel runs only for a cancel (back key or outside tap), not for dismiss(), so closing
        // from code does not report dialogCancel.
        super.onCancel(dialog);
        if (sendBackListener != null) {
            sendBackListener.dialogCancel();
        }
    }

    /**
     * Puts text into the field (or keeps it for when the dialog opens). A null text clears it.
     */
    public void setContent(String text) {
        content = text == null ? "" : text;
        if (editText != null) {
            editText.setText(content);
            editText.setSelection(editText.length());
        }
    }

    public void setHintText(String hint) {
        hintText = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public interface SendBackListener {
        void sendBack(String inputText);

        void afterTextChanged(String inputText);

        void dialogCancel();
    }
}
