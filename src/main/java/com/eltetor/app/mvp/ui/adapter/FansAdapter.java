/*
 * Binds each followed user to a row showing the avatar, name, follower count and an attention
 * button whose look ViewUtil sets from the user's state.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.User;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.http.imageloader.ImageLoader;

/**
 * desc : 关注
 */
public class FansAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, User user) {
        ImageLoader imageLoader = ((App) mContext.getApplicationContext()).getAppComponent().imageLoader();
        imageLoader.loadImage(mContext, user.getUserHead(), (ImageView) baseViewHolder.getView(R.id.iv_head));
        baseViewHolder.setText(R.id.tv_nickname, user.getCname());
        // Shows the count followed by a suffix, so 12 followers appear as 12个粉丝.
        baseViewHolder.setText(R.id.tv_fans_size, user.getFollownum() + "个粉丝");
        ViewUtil.setAttention(mContext, (TextView) baseViewHolder.getView(R.id.tv_attention), user.isAttention());
        // The whole row, the name area and the attention button are registered as child views, so
        // taps on them reach the adapter's item-child click listener along with the row position.
        baseViewHolder.addOnClickListener(R.id.rl_list);
        baseViewHolder.addOnClickListener(R.id.ll_name);
        baseViewHolder.addOnClickListener(R.id.tv_attention);
    }
}
