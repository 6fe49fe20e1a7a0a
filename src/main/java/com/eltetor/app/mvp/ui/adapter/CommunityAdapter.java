/*
 * Shows community posts in a list whose row layout depends on the item type each Chat reports:
 * type 0 uses the video layout, while types 1 and 2 share the post layout. Every row fills the
 * title, text, formatted date, author name, avatar and counters, and the type switch then decides
 * the preview area. The isPerson flag is fixed at construction, and when it is true every row
 * hides its author block.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.http.imageloader.ImageLoader;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<Chat, BaseViewHolder> {
    private Boolean isPerson = false;

    public CommunityAdapter() {
        super(null);
        initItem();
    }

    public CommunityAdapter(boolean isPerson) {
        super(null);
        this.isPerson = isPerson;
        initItem();
    }

    // 1: 图片, 0: 视频, 2: 纯文字
    private void initItem() {
        // Types 1 and 2 inflate the same layout and differ only in whether the image card is
        // shown.
        addItemType(1, R.layout.item_community);
        addItemType(0, R.layout.item_community_video);
        addItemType(2, R.layout.item_community);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Chat dietCirleItem) {
        ImageLoader imageLoader = ((App) mContext.getApplicationContext()).getAppComponent().imageLoader();
        if (isPerson) {
            baseViewHolder.getView(R.id.ll_userinfo).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_content, dietCirleItem.getChatText());
        baseViewHolder.setText(R.id.tv_title, dietCirleItem.getChatTitle());
        TextView view = baseViewHolder.getView(R.id.tv_title);


        baseViewHolder.setText(R.id.tv_date, DateUtil.convertTimeToFormat(dietCirleItem.getCreatetime()));
        baseViewHolder.setText(R.id.tv_name, dietCirleItem.getUserCname());
        if (!EmptyUtil.isEmpty(dietCirleItem.getUserHead()))
            imageLoader.loadImage(mContext, dietCirleItem.getUserHead(), (ImageView) baseViewHolder.getView(R.id.civ_head_portrait), false);
        // The counts are turned into strings so that the String overload of setText is used and
        // they show as text.
        baseViewHolder.setText(R.id.tv_collect, dietCirleItem.getCollection() + "");
        baseViewHolder.setText(R.id.tv_comment, dietCirleItem.getComment() + "");
        baseViewHolder.setText(R.id.tv_browse, dietCirleItem.getBrowse() + "阅读");


        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // Video posts need at least one entry in getImgList, and the first entry is shown
                // as the preview.
                imageLoader.loadImage(mContext, dietCirleItem.getImgList().get(0), (ImageView) baseViewHolder.getView(R.id.iv_video_preview));
                break;
            case 1:
                // Image posts show the card only when getImg is set, with the total image count
                // beside it, so three pictures show 3; otherwise the card is hidden.
                if (!EmptyUtil.isEmpty(dietCirleItem.getImg())) {
                    baseViewHolder.getView(R.id.cardView).setVisibility(View.VISIBLE);
                    imageLoader.loadImage(mContext, dietCirleItem.getImg(), (ImageView) baseViewHolder.getView(R.id.iv_video_preview));
                    baseViewHolder.setText(R.id.tv_picture_num, dietCirleItem.getImgList().size() + "");
                } else {
                    View view1 = baseViewHolder.getView(R.id.cardView);
                    view1.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Text-only posts always hide the card.
                View view1 = baseViewHolder.getView(R.id.cardView);
                view1.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }
}
