/*
 * Binds and releases SearchNewsFragment's four view fields: the constructor looks up each id in
 * the given root view and assigns the view to its field, and unbind clears them so the fragment
 * stops holding those views.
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

public class SearchNewsFragment_ViewBinding implements Unbinder {
  private SearchNewsFragment target;

  @UiThread
  public SearchNewsFragment_ViewBinding(SearchNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name is used in that error message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchNewsLayout = Utils.findRequiredViewAsType(source, R.id.search_news_layout, "field 'searchNewsLayout'", RelativeLayout.class);
    target.searchNewsNotContent = Utils.findRequiredViewAsType(source, R.id.search_news_not_content, "field 'searchNewsNotContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
    target.searchNewsLayout = null;
    target.searchNewsNotContent = null;
  }
}
