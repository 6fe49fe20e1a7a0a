/*
 * Connects the view fields of RecommendOneNewsItemView to the children of a source view and clears
 * them again. The constructor looks each view up by id and casts it. unbind() nulls every field
 * and forgets the target, so each instance is used once: bind, then unbind.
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

public class RecommendOneNewsItemView_ViewBinding implements Unbinder
{
    /**
     * Held until unbind(); null afterwards marks the bindings as cleared.
     */
    private RecommendOneNewsItemView target;

    @UiThread
    public RecommendOneNewsItemView_ViewBinding(RecommendOneNewsItemView target)
    {
        // With no separate source given, the target view itself is searched for its children.
        this(target, target);
    }

    @UiThread
    public RecommendOneNewsItemView_ViewBinding(RecommendOneNewsItemView target, View source)
    {
        this.target = target;

        // Each lookup is required: a missing view or one of the wrong type makes ButterKnife
        // throw, naming the field in the message.
        target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.flVoiceTime = Utils.findRequiredViewAsType(source, R.id.fl_voice_time, "field 'flVoiceTime'", FrameLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        RecommendOneNewsItemView target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the binding no longer references
        // the view.
        this.target = null;

        target.ivChannelName = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.imageView = null;
        target.tvReadNum = null;
        target.tvVideoTime = null;
        target.flVoiceTime = null;
        target.tvVoiceTime = null;
        target.rlImage = null;
        target.tvSource = null;
    }
}
