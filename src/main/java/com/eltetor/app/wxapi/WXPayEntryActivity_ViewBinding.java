/*
 * Binds WXPayEntryActivity's six view fields by id and clears them again. The one-argument
 * constructor searches under the activity window's decor view. Each lookup is required and typed,
 * and unbind nulls every field.
 */
package com.eltetor.app.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
    private WXPayEntryActivity target;

    @UiThread
    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
        // Searching from the decor view covers the whole window, so this must run after the layout
        // is in the window, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.payTopLayout = Utils.findRequiredViewAsType(source, R.id.pay_top_layout, "field 'payTopLayout'", LinearLayout.class);
        target.viewTheOrderBut = Utils.findRequiredViewAsType(source, R.id.view_the_order_but, "field 'viewTheOrderBut'", Button.class);
        target.ivPayState = Utils.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'ivPayState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // A second unbind throws because the first call nulls target; clearing the fields leaves
        // the activity holding no bound views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.tv_pay = null;
        target.tv_hint = null;
        target.payTopLayout = null;
        target.viewTheOrderBut = null;
        target.ivPayState = null;
    }
}
