/*
 * Connects RedPacketWithdrawalsActivity's bound fields and its onClick method to the inflated
 * layout. The constructor looks each id up under the given root and fails on a missing or wrongly
 * typed view. It also attaches debouncing click listeners to the four onClick ids. unbind reverses
 * this by nulling every field and detaching those listeners, and it may be called only once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.GoBackView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.ObservableScrollView;

public class RedPacketWithdrawalsActivity_ViewBinding implements Unbinder {
  private RedPacketWithdrawalsActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. In order they
   * are the withdraw button, the right text, the edit button and the id-send layout.
   */
  private View view2131755988;

  private View view2131755986;

  private View view2131755989;

  private View view2131755998;

  @UiThread
  public RedPacketWithdrawalsActivity_ViewBinding(RedPacketWithdrawalsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketWithdrawalsActivity_ViewBinding(final RedPacketWithdrawalsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has the wrong type.
    target.authenticationBut = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_is_authentication_but, "field 'authenticationBut'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_id_number_tv, "field 'idNumberTv'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_country_tv, "field 'countryTv'", TextView.class);
    target.bankNumTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_bank_num_tv, "field 'bankNumTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_bank_tv, "field 'bankTv'", TextView.class);
    // The view is looked up once and then cast, so the same View is both assigned to the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.red_packet_withdrawals_but, "field 'withdrawalsBut' and method 'onClick'");
    target.withdrawalsBut = Utils.castView(view, R.id.red_packet_withdrawals_but, "field 'withdrawalsBut'", TextView.class);
    view2131755988 = view;
    // Every listener forwards to the same onClick, which picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_red_money_tv, "field 'redMoneyTv'", TextView.class);
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
    target.bankFronTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_bank_front_tv, "field 'bankFronTv'", TextView.class);
    target.bankNumFrontTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_bank_num_front_tv, "field 'bankNumFrontTv'", TextView.class);
    target.countryFrontTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_country_front_tv, "field 'countryFrontTv'", TextView.class);
    target.idNumberFrontTv = Utils.findRequiredViewAsType(source, R.id.red_packet_withdrawals_id_number_front_tv, "field 'idNumberFrontTv'", TextView.class);
    // withdrawalsRightTv is wired to onClick the same way as the withdraw button.
    view = Utils.findRequiredView(source, R.id.red_packet_withdrawals_right_tv, "field 'withdrawalsRightTv' and method 'onClick'");
    target.withdrawalsRightTv = Utils.castView(view, R.id.red_packet_withdrawals_right_tv, "field 'withdrawalsRightTv'", TextView.class);
    view2131755986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_withdrawals_edit_but, "field 'editBut' and method 'onClick'");
    target.editBut = Utils.castView(view, R.id.red_packet_withdrawals_edit_but, "field 'editBut'", TextView.class);
    view2131755989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_withdrawals_id_send_layout, "field 'idSendLayout' and method 'onClick'");
    target.idSendLayout = Utils.castView(view, R.id.red_packet_withdrawals_id_send_layout, "field 'idSendLayout'", RelativeLayout.class);
    view2131755998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view_layout, "field 'scrollViewLayout'", ObservableScrollView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", GoBackView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketWithdrawalsActivity target = this.target;
    // target is nulled just after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they no longer point at the released layout.
    target.authenticationBut = null;
    target.idNumberTv = null;
    target.countryTv = null;
    target.bankNumTv = null;
    target.bankTv = null;
    target.withdrawalsBut = null;
    target.redMoneyTv = null;
    target.maskLayer = null;
    target.bankFronTv = null;
    target.bankNumFrontTv = null;
    target.countryFrontTv = null;
    target.idNumberFrontTv = null;
    target.withdrawalsRightTv = null;
    target.editBut = null;
    target.idSendLayout = null;
    target.scrollViewLayout = null;
    target.titleTv = null;
    target.backView = null;
    target.topView = null;
    target.titleLayout = null;

    // Detaching the listeners stops the views from holding the listeners that refer to the
    // activity.
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
    view2131755986.setOnClickListener(null);
    view2131755986 = null;
    view2131755989.setOnClickListener(null);
    view2131755989 = null;
    view2131755998.setOnClickListener(null);
    view2131755998 = null;
  }
}
