/*
 * Connects each annotated field of RecommendNewsHaveBgImageItemView to its child view and clears
 * those references again on unbind. The constructor looks every id up under the source view and
 * casts it to the field's type. A missing id or a wrong type makes Utils throw, with the quoted
 * field name in the message. unbind works once only: it nulls the stored target, and a second call
 * throws IllegalStateException.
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

public class RecommendNewsHaveBgImageItemView_ViewBinding implements Unbinder {
  private RecommendNewsHaveBgImageItemView target;

  @UiThread
  public RecommendNewsHaveBgImageItemView_ViewBinding(RecommendNewsHaveBgImageItemView target) {
    // With one argument the view is both the target and the root searched for children, as when a
    // custom view binds itself.
    this(target, target);
  }

  @UiThread
  public RecommendNewsHaveBgImageItemView_ViewBinding(RecommendNewsHaveBgImageItemView target,
      View source) {
    // Kept so unbind can clear the same target later.
    this.target = target;

    // Each lookup must succeed before the next runs, so the first missing or mistyped view stops
    // binding with an exception.
    target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // line is declared as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.flVoiceTime = Utils.findRequiredViewAsType(source, R.id.fl_voice_time, "field 'flVoiceTime'", FrameLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared before the views are nulled, which makes any later unbind
    // call see null and throw.
    RecommendNewsHaveBgImageItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are nulled here, so the target no longer holds its
    // child views.
    target.ivChannelName = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.imageView = null;
    target.tvReadNum = null;
    target.tvCommentNum = null;
    target.tvSource = null;
    target.line = null;
    target.tvVideoTime = null;
    target.tvVoiceTime = null;
    target.flVoiceTime = null;
    target.rlImage = null;
  }
}
