/*
 * A single-layout RecyclerView adapter for collected videos. Each bind sets up the player with the
 * item's URL, clears the start button's selected state, loads the thumbnail when a picture URL is
 * present, sets the title, and reports play-button clicks through the child-click listener.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.view.JZVideoPlayerCustom;
import com.eltetor.mvp.base.App;

public class VideoCollectAdapter extends BaseQuickAdapter<NewNews, BaseViewHolder> {
    public VideoCollectAdapter() {
        super(R.layout.item_collect_video);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewNews item) {
        JZVideoPlayerCustom jzVideoPlayerNewStyle = (JZVideoPlayerCustom) baseViewHolder.getView(R.id.jzVideoPlayerCustom);
        jzVideoPlayerNewStyle.setUp(item.getUrl(), 0);
        // findViewById can return null, so the button is checked first. It is deselected so that a
        // recycled row does not keep the selected state of the item it showed before.
        ImageView start = (ImageView) jzVideoPlayerNewStyle.findViewById(R.id.start);
        if (start != null) {
            start.setSelected(false);
        }

        String pic = item.getPic();
        // TextUtils.isEmpty is true for both null and "", so no load starts for a missing picture.
        if (!TextUtils.isEmpty(pic)) {
            ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getPic(), jzVideoPlayerNewStyle.thumbImageView);

        }
        baseViewHolder.setText(R.id.tv_video_title, item.getTitle());
        // Clicks on the play button reach the adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.jzVideoPlayerBut);
    }
}
