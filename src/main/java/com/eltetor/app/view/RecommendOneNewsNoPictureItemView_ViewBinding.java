/*
 * Supplies RecommendOneNewsNoPictureItemView with its six child views, looked up by resource id,
 * and releases them on unbind. The one-argument constructor searches the target view itself, so
 * its layout must already be inflated.
 */
package com.eltetor.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class RecommendOneNewsNoPictureItemView_ViewBinding implements Unbinder {
  private RecommendOneNewsNoPictureItemView target;

  @UiThread
  public RecommendOneNewsNoPictureItemView_ViewBinding(RecommendOneNewsNoPictureItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendOneNewsNoPictureItemView_ViewBinding(RecommendOneNewsNoPictureItemView target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has the wrong class,
    // naming the field in the message.
    target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.ivLabelVideo = Utils.findRequiredViewAsType(source, R.id.iv_label_video, "field 'ivLabelVideo'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneNewsNoPictureItemView target = this.target;
    // A repeated unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannelName = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvReadNum = null;
    target.ivLabelVideo = null;
    target.tvSource = null;
  }
}
