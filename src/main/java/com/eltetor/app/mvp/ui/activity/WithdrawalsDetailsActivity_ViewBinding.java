/*
 * Binds the activity's @BindView fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and writes the result into the matching field, checking the type
 * wherever the field is narrower than View. unbind nulls every field and the stored target, so the
 * binding can be released only once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class WithdrawalsDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalsDetailsActivity target;

  @UiThread
  public WithdrawalsDetailsActivity_ViewBinding(WithdrawalsDetailsActivity target) {
    // The decor view is the window's root, so every id in the content layout is reachable from it.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsDetailsActivity_ViewBinding(WithdrawalsDetailsActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type; the quoted field name only goes into that message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.auditedIv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_audited_iv, "field 'auditedIv'", ImageView.class);
    target.auditedTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_audited_tv, "field 'auditedTv'", TextView.class);
    target.pendingMoneyIv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_pending_money_iv, "field 'pendingMoneyIv'", ImageView.class);
    target.pendingMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_pending_money_tv, "field 'pendingMoneyTv'", TextView.class);
    target.madeMoneyIv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_made_money_iv, "field 'madeMoneyIv'", ImageView.class);
    target.madeMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_made_money_tv, "field 'madeMoneyTv'", TextView.class);
    // The four line fields are declared as plain View, so their lookup needs no type check.
    target.viewLine1 = Utils.findRequiredView(source, R.id.withdrawals_details_view1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.withdrawals_details_view2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.withdrawals_details_view3, "field 'viewLine3'");
    target.viewLine4 = Utils.findRequiredView(source, R.id.withdrawals_details_view4, "field 'viewLine4'");
    target.amountOfCashTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_amount_of_cash_tv, "field 'amountOfCashTv'", TextView.class);
    target.openingBankTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_opening_bank_tv, "field 'openingBankTv'", TextView.class);
    target.openingNumTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_opening_num_tv, "field 'openingNumTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.nextMoneyLayout = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_nextMoney_layout, "field 'nextMoneyLayout'", LinearLayout.class);
    target.nextMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_nextMoney_tv, "field 'nextMoneyTv'", TextView.class);
    target.nextMoneyTv1 = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_nextMoney_tv1, "field 'nextMoneyTv1'", TextView.class);
    target.nextMoneyTv2 = Utils.findRequiredViewAsType(source, R.id.withdrawals_details_nextMoney_tv2, "field 'nextMoneyTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so that any later unbind hits the check
    // above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so they can be
    // collected once the activity no longer needs them.
    target.loadingLayout = null;
    target.auditedIv = null;
    target.auditedTv = null;
    target.pendingMoneyIv = null;
    target.pendingMoneyTv = null;
    target.madeMoneyIv = null;
    target.madeMoneyTv = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.amountOfCashTv = null;
    target.openingBankTv = null;
    target.openingNumTv = null;
    target.applyTimeTv = null;
    target.nextMoneyLayout = null;
    target.nextMoneyTv = null;
    target.nextMoneyTv1 = null;
    target.nextMoneyTv2 = null;
  }
}
