/*
 * Binds the activity's view fields to the views found by id under a root view. It also connects
 * the title text and the bottom button to target.onClick through ButterKnife's
 * DebouncingOnClickListener. The constructor does all the lookups and listener setup in one pass.
 * unbind reverses it by clearing the fields and detaching both listeners, and can be called only
 * once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class RedPacketManagementActivity_ViewBinding implements Unbinder {
  private RedPacketManagementActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View titleRightView;

  private View botoomButView;

  @UiThread
  public RedPacketManagementActivity_ViewBinding(RedPacketManagementActivity target) {
    // With no root view given, the lookup starts from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketManagementActivity_ViewBinding(final RedPacketManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.red_packet_management_title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.red_packet_management_title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one. The
    // activity's own avoidRepeatClick check runs after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no listener, so one lookup both finds the view and casts it to the field's
    // type.
    target.latestIncomeBig = Utils.findRequiredViewAsType(source, R.id.red_packet_management_latest_income_big, "field 'latestIncomeBig'", TextView.class);
    target.latestIncome = Utils.findRequiredViewAsType(source, R.id.red_packet_management_latest_income, "field 'latestIncome'", TextView.class);
    target.accumulativeAmount = Utils.findRequiredViewAsType(source, R.id.red_packet_management_accumulative_amount, "field 'accumulativeAmount'", TextView.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_management_slidingtab_layout, "field 'slidingtabLayout'", SlidingTabLayout.class);
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.red_packet_management_slidingtab_botoom_but, "field 'botoomBut' and method 'onClick'");
    target.botoomBut = Utils.castView(view, R.id.red_packet_management_slidingtab_botoom_but, "field 'botoomBut'", Button.class);
    botoomButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.red_packet_management_lv, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketManagementActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTv = null;
    target.latestIncomeBig = null;
    target.latestIncome = null;
    target.accumulativeAmount = null;
    target.slidingtabLayout = null;
    target.maskLayer = null;
    target.viewPager = null;
    target.botoomBut = null;
    target.listView = null;

    // Detaching the listeners lets the views stop holding a reference to the activity through the
    // listener closures.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    botoomButView.setOnClickListener(null);
    botoomButView = null;
  }
}
