/*
 * Connects RecommendOneNewsNoChannelNoDetailItemView to its layout. The constructor finds its
 * eight child views by resource id and assigns them to the view's fields, and unbind nulls them
 * again. The one-argument form searches the target itself, so the target's children must already
 * be inflated. That is why the view binds in onFinishInflate.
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

public class RecommendOneNewsNoChannelNoDetailItemView_ViewBinding implements Unbinder {
  private RecommendOneNewsNoChannelNoDetailItemView target;

  @UiThread
  public RecommendOneNewsNoChannelNoDetailItemView_ViewBinding(RecommendOneNewsNoChannelNoDetailItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendOneNewsNoChannelNoDetailItemView_ViewBinding(
      RecommendOneNewsNoChannelNoDetailItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view has another class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.flVoiceTime = Utils.findRequiredViewAsType(source, R.id.fl_voice_time, "field 'flVoiceTime'", FrameLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneNewsNoChannelNoDetailItemView target = this.target;
    // Calling unbind twice fails here, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to child views after unbinding, so any use of them
    // afterwards fails with a null reference.
    target.tvTitle = null;
    target.imageView = null;
    target.tvReadNum = null;
    target.tvVideoTime = null;
    target.tvVoiceTime = null;
    target.flVoiceTime = null;
    target.rlImage = null;
    target.tvSource = null;
  }
}
