/*
 * Connects the eleven view fields of the product detail fragment to views in an inflated layout
 * and releases them later. The constructor resolves each id with findRequiredViewAsType, which
 * fails at bind time if a view is missing or has a different class, so the layout must contain
 * every id listed here. Each lookup stands alone, so their order does not matter. unbind nulls the
 * stored target before clearing the fields. A second call therefore finds it null and throws
 * IllegalStateException instead of running twice. After unbind, the fragment's view fields are
 * null again, and its setInfo methods depend on them being set.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class ShoppingDetailsShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingDetailsShoppingFragment target;

  @UiThread
  public ShoppingDetailsShoppingFragment_ViewBinding(ShoppingDetailsShoppingFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.details_viewPager, "field 'viewPager'", ViewPager.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    target.detailsWeight_1 = Utils.findRequiredViewAsType(source, R.id.details_weight_1, "field 'detailsWeight_1'", TextView.class);
    target.detailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'detailsPrice'", TextView.class);
    target.detailsBookConcern = Utils.findRequiredViewAsType(source, R.id.details_book_concern, "field 'detailsBookConcern'", TextView.class);
    target.detailsWeight_2 = Utils.findRequiredViewAsType(source, R.id.details_weight_2, "field 'detailsWeight_2'", TextView.class);
    target.detailsExplain = Utils.findRequiredViewAsType(source, R.id.details_explain, "field 'detailsExplain'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.details_information_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.details_information_phone, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.details_information_address, "field 'addressTv'", TextView.class);
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.details_information_layout, "field 'informationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingDetailsShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.detailsName = null;
    target.detailsWeight_1 = null;
    target.detailsPrice = null;
    target.detailsBookConcern = null;
    target.detailsWeight_2 = null;
    target.detailsExplain = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.informationLayout = null;
  }
}
