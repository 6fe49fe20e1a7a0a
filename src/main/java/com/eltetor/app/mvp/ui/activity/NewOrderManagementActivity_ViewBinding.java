/*
 * Binds the activity's refresh view, expandable list and loading layout to views found by id in a
 * source view, and clears those fields again on unbind. A binding holds its target only until
 * unbind, so each instance can be unbound once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.SwipeRefreshView;

public class NewOrderManagementActivity_ViewBinding implements Unbinder {
  private NewOrderManagementActivity target;

  @UiThread
  public NewOrderManagementActivity_ViewBinding(NewOrderManagementActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderManagementActivity_ViewBinding(NewOrderManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // description string names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.my_lv, "field 'elv'", ExpandableListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderManagementActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.elv = null;
    target.loadingLayout = null;
  }
}
