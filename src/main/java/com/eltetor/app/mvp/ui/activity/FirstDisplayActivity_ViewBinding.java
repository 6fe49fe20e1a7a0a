/*
 * Binds two views from FirstDisplayActivity's layout into its fields and clears them again. The
 * constructor looks up each view by id in the given root, or in the window's decor view, and fails
 * if a view is missing or has the wrong type. unbind sets the fields and the stored target to
 * null.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class FirstDisplayActivity_ViewBinding implements Unbinder {
  private FirstDisplayActivity target;

  @UiThread
  public FirstDisplayActivity_ViewBinding(FirstDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstDisplayActivity_ViewBinding(FirstDisplayActivity target, View source) {
    this.target = target;

    target.firstDisplayIv = Utils.findRequiredViewAsType(source, R.id.first_display_iv, "field 'firstDisplayIv'", ImageView.class);
    target.firstDisplayTv = Utils.findRequiredViewAsType(source, R.id.first_display_tv, "field 'firstDisplayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstDisplayActivity target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstDisplayIv = null;
    target.firstDisplayTv = null;
  }
}
