/*
 * Links SpecialVideoActivity's annotated fields to views in its layout and routes toolbar image
 * clicks to its onClick. The constructor looks up each view by id, failing if one is missing or
 * has the wrong type, and keeps the clickable view so unbind can detach its listener. unbind may
 * be called only once; it nulls every bound field and the listener, so later reads of those fields
 * see null.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;

public class SpecialVideoActivity_ViewBinding implements Unbinder {
  private SpecialVideoActivity target;

  private View view2131755558;

  @UiThread
  public SpecialVideoActivity_ViewBinding(SpecialVideoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialVideoActivity_ViewBinding(final SpecialVideoActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SmartRefreshLayout.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeader'", MyClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    view2131755558 = view;
    // The debouncing listener drops clicks that come too close together before it calls onClick.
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
    SpecialVideoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.itemHeader = null;
    target.toolbarRightImage = null;

    view2131755558.setOnClickListener(null);
    view2131755558 = null;
  }
}
