/*
 * Binds the feedback screen's views to the activity's fields and routes taps on the toolbar text
 * to onClick; unbind reverses both.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
  private ComplaintFeedbackActivity target;

  private View rightTextView;

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
    // The one-argument form looks the views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain all five views.
    target.tv_complaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tv_complaint'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.toolbar_right_text, "field 'rightText'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    rightTextView = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread posts its reset,
    // so a quick double tap triggers one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintFeedbackActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_complaint = null;
    target.tv_phone = null;
    target.tv_title = null;
    target.rightText = null;
    // After this the activity's maskLayer is null, which is why its error callback checks for null
    // before using it.
    target.maskLayer = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
