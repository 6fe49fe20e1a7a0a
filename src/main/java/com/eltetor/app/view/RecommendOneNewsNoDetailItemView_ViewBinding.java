/*
 * Gives RecommendOneNewsNoDetailItemView its six child views by resource id and takes them back on
 * unbind. Each lookup is required, so a layout missing any id fails when binding. The one-argument
 * constructor uses the target as the tree to search.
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

public class RecommendOneNewsNoDetailItemView_ViewBinding implements Unbinder {
  private RecommendOneNewsNoDetailItemView target;

  @UiThread
  public RecommendOneNewsNoDetailItemView_ViewBinding(RecommendOneNewsNoDetailItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendOneNewsNoDetailItemView_ViewBinding(RecommendOneNewsNoDetailItemView target,
      View source) {
    this.target = target;

    // The lookup throws if the id is not found or the view is not an ImageView; the quoted name
    // only appears in that message.
    target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.ivLabelVideo = Utils.findRequiredViewAsType(source, R.id.iv_label_video, "field 'ivLabelVideo'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneNewsNoDetailItemView target = this.target;
    // Once target has been cleared, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannelName = null;
    target.tvTitle = null;
    target.imageView = null;
    target.tvReadNum = null;
    target.ivLabelVideo = null;
    target.tvSource = null;
  }
}
