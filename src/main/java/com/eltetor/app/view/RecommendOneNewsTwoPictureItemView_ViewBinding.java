/*
 * Connects the item view's widget fields to child views found under a source view, and releases
 * them again on unbind. The two-argument constructor resolves each id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type. The
 * one-argument form searches the target view itself. Each binding can be unbound only once.
 */
package com.eltetor.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class RecommendOneNewsTwoPictureItemView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private RecommendOneNewsTwoPictureItemView target;

  @UiThread
  public RecommendOneNewsTwoPictureItemView_ViewBinding(RecommendOneNewsTwoPictureItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendOneNewsTwoPictureItemView_ViewBinding(RecommendOneNewsTwoPictureItemView target,
      View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding broke.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bottomImageView = Utils.findRequiredViewAsType(source, R.id.bottom_imageview, "field 'bottomImageView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.flVoiceTime = Utils.findRequiredViewAsType(source, R.id.fl_voice_time, "field 'flVoiceTime'", FrameLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneNewsTwoPictureItemView target = this.target;
    // A second unbind fails here because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the widgets be collected even if the target object outlives
    // its layout.
    target.tvTitle = null;
    target.bottomImageView = null;
    target.imageView = null;
    target.tvReadNum = null;
    target.tvVideoTime = null;
    target.tvVoiceTime = null;
    target.tvSource = null;
    target.flVoiceTime = null;
    target.rlImage = null;
  }
}
