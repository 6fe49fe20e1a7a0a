/*
 * Connects the order screen's views to AcknowledgementOfOrderActivity's fields and sends clicks on
 * the address row, the two payment options and the settle button to its onClick. The constructor
 * finds each view by id under the source view and fails if one is missing or has the wrong type.
 * It also keeps the four clickable views so that unbind can remove their listeners. unbind clears
 * all fields and listeners, and it throws if called a second time.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.ListViewForScrollView;
import com.eltetor.app.view.LoadingLayout;

public class AcknowledgementOfOrderActivity_ViewBinding implements Unbinder {
    private AcknowledgementOfOrderActivity target;

    /**
     * The four clickable views, kept only so that unbind can detach their listeners.
     */
    private View view2131755903;
    private View view2131755913;
    private View view2131755912;
    private View view2131755900;

    @UiThread
    public AcknowledgementOfOrderActivity_ViewBinding(AcknowledgementOfOrderActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcknowledgementOfOrderActivity_ViewBinding(final AcknowledgementOfOrderActivity target, View source) {
        this.target = target;

        View view;
        // The address row is both a field and a click source, so it is found once, cast to
        // RelativeLayout and given a listener.
        view = Utils.findRequiredView(source, R.id.order_address_layout, "field 'orderAddressLayout' and method 'onClick'");
        target.orderAddressLayout = Utils.castView(view, R.id.order_address_layout, "field 'orderAddressLayout'", RelativeLayout.class);
        view2131755903 = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before doClick runs;
        // onClick then applies the activity's own avoidRepeatClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.settlementLV = Utils.findRequiredViewAsType(source, R.id.settlement_list, "field 'settlementLV'", ListViewForScrollView.class);
        target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.order_address_scrollView_layout, "field 'scrollViewLayout'", ScrollView.class);
        target.topMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_top_money_text, "field 'topMoneyTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_text, "field 'moneyTv'", TextView.class);
        target.freightTv = Utils.findRequiredViewAsType(source, R.id.order_freight_text, "field 'freightTv'", TextView.class);
        // The payment options follow the same pattern as the address row. All listeners call the
        // same onClick, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.order_payment_zhifubao_text, "field 'paymentZhifubaoTv' and method 'onClick'");
        target.paymentZhifubaoTv = Utils.castView(view, R.id.order_payment_zhifubao_text, "field 'paymentZhifubaoTv'", TextView.class);
        view2131755913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_payment_weixin_text, "field 'paymentWeixinTv' and method 'onClick'");
        target.paymentWeixinTv = Utils.castView(view, R.id.order_payment_weixin_text, "field 'paymentWeixinTv'", TextView.class);
        view2131755912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.order_address_text, "field 'addressTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.order_address_name_text, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.order_address_phone_text, "field 'phoneTv'", TextView.class);
        target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_address_text, "field 'addressAddressTv'", TextView.class);
        target.addressSonLayout = Utils.findRequiredViewAsType(source, R.id.order_address_son_layout, "field 'addressSonLayout'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        // The settle button has no field and is held only here, so that its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.order_settlement_but, "method 'onClick'");
        view2131755900 = view;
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
        // target is cleared first, so a second call finds null and throws.
        AcknowledgementOfOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no references to its views after
        // unbinding.
        target.orderAddressLayout = null;
        target.settlementLV = null;
        target.scrollViewLayout = null;
        target.topMoneyTv = null;
        target.moneyTv = null;
        target.freightTv = null;
        target.paymentZhifubaoTv = null;
        target.paymentWeixinTv = null;
        target.addressTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressAddressTv = null;
        target.addressSonLayout = null;
        target.loadingLayout = null;

        // Removes the listeners from the four saved views and drops them.
        view2131755903.setOnClickListener(null);
        view2131755903 = null;
        view2131755913.setOnClickListener(null);
        view2131755913 = null;
        view2131755912.setOnClickListener(null);
        view2131755912 = null;
        view2131755900.setOnClickListener(null);
        view2131755900 = null;
    }
}
