/*
 * Looks up the child views that RecommendOneNewsNoChannelItemView reads and stores them in that
 * view's package-visible fields, then releases them on unbind. The constructor finds ten views by
 * resource id. Every lookup is required, so a layout without one of those ids fails at bind time
 * rather than later. The one-argument constructor searches the target's own view tree, so it only
 * works once that view's layout has been inflated.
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

public class RecommendOneNewsNoChannelItemView_ViewBinding implements Unbinder {
  private RecommendOneNewsNoChannelItemView target;

  @UiThread
  public RecommendOneNewsNoChannelItemView_ViewBinding(RecommendOneNewsNoChannelItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendOneNewsNoChannelItemView_ViewBinding(RecommendOneNewsNoChannelItemView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class; the
    // quoted field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.flVoiceTime = Utils.findRequiredViewAsType(source, R.id.fl_voice_time, "field 'flVoiceTime'", FrameLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    // view_line2 is fetched as a plain View, so no class check applies to it.
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneNewsNoChannelItemView target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure part-way through still leaves this binding
    // unusable.
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.tvReadNum = null;
    target.tvVideoTime = null;
    target.tvVoiceTime = null;
    target.flVoiceTime = null;
    target.rlImage = null;
    target.view_line2 = null;
    target.tvDetail = null;
    target.tvSource = null;
  }
}
