/*
 * Wires the activity's annotated view fields and its single click handler to a real view tree. The
 * constructor finds each required view by id under the given root, casts it to the field's type
 * and writes it into the target. Three of those views also get a click listener that forwards to
 * the activity's onClick. unbind undoes all of this once: it clears the fields, detaches the
 * listeners and drops its own references, and a second call throws.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class ReleaseCommunityActivity_ViewBinding implements Unbinder {
  private ReleaseCommunityActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners later.
   */
  private View rlSelectTypeView;

  private View rightTextView;

  private View llDelVideoView;

  @UiThread
  public ReleaseCommunityActivity_ViewBinding(ReleaseCommunityActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommunityActivity_ViewBinding(final ReleaseCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.etThemeTitle = Utils.findRequiredViewAsType(source, R.id.et_theme_title, "field 'etThemeTitle'", EditText.class);
    target.etThemeContent = Utils.findRequiredViewAsType(source, R.id.et_theme_content, "field 'etThemeContent'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    // For clickable views the raw view is found first, then cast for the field and stored, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onClick'");
    target.rlSelectType = Utils.castView(view, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    rlSelectTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity,
    // which helps keep a double tap on submit from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.toolbar_right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_del_video, "field 'llDelVideo' and method 'onClick'");
    target.llDelVideo = Utils.castView(view, R.id.ll_del_video, "field 'llDelVideo'", LinearLayout.class);
    llDelVideoView = view;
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
    ReleaseCommunityActivity target = this.target;
    // Guards against a second unbind, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after they are unbound.
    target.etThemeTitle = null;
    target.etThemeContent = null;
    target.linearLayout = null;
    target.ivVideoPreview = null;
    target.tvVideoTime = null;
    target.rlVideo = null;
    target.rvPhotoList = null;
    target.rlSelectType = null;
    target.rightText = null;
    target.tvClassify = null;
    target.llDelVideo = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds a
    // reference to the target.
    rlSelectTypeView.setOnClickListener(null);
    rlSelectTypeView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    llDelVideoView.setOnClickListener(null);
    llDelVideoView = null;
  }
}
