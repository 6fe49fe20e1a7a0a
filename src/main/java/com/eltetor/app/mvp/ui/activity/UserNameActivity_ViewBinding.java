/*
 * Binds UserNameActivity's annotated fields and click handler to views. The constructor looks each
 * view up by id in the given root, or in the decor view when only the activity is passed, and
 * registers a debouncing listener on the toolbar text that calls target.onClick. unbind nulls the
 * fields, removes that listener, and may run only once.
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

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131755557;

  @UiThread
  public UserNameActivity_ViewBinding(UserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    // Fails with the quoted description if the layout lacks this view, naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view2131755557 = view;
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
    UserNameActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.toolbarRightText = null;
    target.maskLayer = null;

    view2131755557.setOnClickListener(null);
    view2131755557 = null;
  }
}
