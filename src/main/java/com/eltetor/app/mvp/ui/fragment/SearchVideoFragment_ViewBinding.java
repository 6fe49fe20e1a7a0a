/*
 * Connects the fragment's four view fields to views in an inflated layout and clears them later.
 * The constructor resolves each id with findRequiredViewAsType, which fails if a view is missing
 * or has a different class.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  @UiThread
  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchVideoLayout = Utils.findRequiredViewAsType(source, R.id.search_video_layout, "field 'searchVideoLayout'", RelativeLayout.class);
    target.searchVideoNotContent = Utils.findRequiredViewAsType(source, R.id.search_video_not_content, "field 'searchVideoNotContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind finds null and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
    target.searchVideoLayout = null;
    target.searchVideoNotContent = null;
  }
}
