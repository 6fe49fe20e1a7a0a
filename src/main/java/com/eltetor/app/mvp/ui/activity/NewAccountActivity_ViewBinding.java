/*
 * Binds the activity's layout views to its annotated fields and wires the copy button's click to
 * onViewClicked, and unbind undoes all of it. The binding keeps the target and the copy view so
 * unbind can null the fields and remove the listener, and a second unbind throws.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.CircleImageView;

public class NewAccountActivity_ViewBinding implements Unbinder {
  private NewAccountActivity target;

  private View viewTvCopy;

  @UiThread
  public NewAccountActivity_ViewBinding(NewAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAccountActivity_ViewBinding(final NewAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvPhoneNumAccount = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_account, "field 'tvPhoneNumAccount'", TextView.class);
    target.ivHeadAccount = Utils.findRequiredViewAsType(source, R.id.iv_head_account, "field 'ivHeadAccount'", ImageView.class);
    target.tv_user_name_account = Utils.findRequiredViewAsType(source, R.id.tv_user_name_account, "field 'tv_user_name_account'", TextView.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.gender_tv_set, "field 'setTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.userNameSignatureTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name_signature, "field 'userNameSignatureTv'", TextView.class);
    target.personalHomePageIv = Utils.findRequiredViewAsType(source, R.id.personal_home_page_iv, "field 'personalHomePageIv'", CircleImageView.class);
    target.tvUserInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invitation_code, "field 'tvUserInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountActivity target = this.target;
    // target doubles as the bound flag: nulling it here makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumAccount = null;
    target.ivHeadAccount = null;
    target.tv_user_name_account = null;
    target.setTv = null;
    target.birthdayTv = null;
    target.regionTv = null;
    target.userNameSignatureTv = null;
    target.personalHomePageIv = null;
    target.tvUserInvitationCode = null;

    // Removes the copy view's listener so it no longer holds this binding or the activity.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
