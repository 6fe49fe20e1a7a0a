/*
 * Binds the activity's seven @BindView fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches the view it is given. Utils.findRequiredViewAsType throws when an id is absent or
 * the view has the wrong type, naming the field in its message, so the layout must contain all
 * seven ids.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.GoBackView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.widget.autolayout.AutoToolbar;

public class PersonageHomePageActivity_ViewBinding implements Unbinder {
  private PersonageHomePageActivity target;

  @UiThread
  public PersonageHomePageActivity_ViewBinding(PersonageHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonageHomePageActivity_ViewBinding(PersonageHomePageActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleGoback = Utils.findRequiredViewAsType(source, R.id.toolbar_title_goback, "field 'toolbarTitleGoback'", ImageView.class);
    target.toolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    target.goBackView = Utils.findRequiredViewAsType(source, R.id.go_back_view, "field 'goBackView'", GoBackView.class);
  }

  /**
   * Clears the stored target first, so a second unbind throws IllegalStateException. The
   * activity's view fields are then set to null, so the binding no longer holds on to those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonageHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarTitleGoback = null;
    target.toolbarRightImage = null;
    target.goBackView = null;
  }
}
