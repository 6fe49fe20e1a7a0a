/*
 * Binds the activity's annotated fields to views in its layout and wires the right_tv click to
 * onClick. Each lookup fails at once if the id is missing or the view has the wrong type. unbind
 * reverses all of this by nulling the fields and detaching the click listener.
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

public class EditWithdrawalsPersonalInfoActivity_ViewBinding implements Unbinder {
  private EditWithdrawalsPersonalInfoActivity target;

  private View view2131755503;

  @UiThread
  public EditWithdrawalsPersonalInfoActivity_ViewBinding(
      EditWithdrawalsPersonalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWithdrawalsPersonalInfoActivity_ViewBinding(final EditWithdrawalsPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.bankEv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_bank_et, "field 'bankEv'", EditText.class);
    target.bankNumEv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_bank_num_et, "field 'bankNumEv'", EditText.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_name_et, "field 'nameEv'", EditText.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_phone_et, "field 'phoneEv'", EditText.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_notice_tv, "field 'noticeTv'", TextView.class);
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_bank_tv, "field 'bankTv'", TextView.class);
    target.bankNumTv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_bank_num_tv, "field 'bankNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.edit_withdrawals_phone_tv, "field 'phoneTv'", TextView.class);
    // The view is kept in a field only so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view2131755503 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from calling
    // modifyInformation twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWithdrawalsPersonalInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankEv = null;
    target.bankNumEv = null;
    target.nameEv = null;
    target.phoneEv = null;
    target.noticeTv = null;
    target.maskLayer = null;
    target.bankTv = null;
    target.bankNumTv = null;
    target.nameTv = null;
    target.phoneTv = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
