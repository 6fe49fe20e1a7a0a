/*
 * A single-layout RecyclerView adapter for video search results. Each bind sets up the player with
 * the item's URL and thumbnail, shows the browse count and the title, colours the search term in
 * the title red, and reports clicks on the title and the play button. setSearchContent supplies
 * the term before binding.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.view.JZVideoPlayerCustom;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.LogUtils;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideo.News, BaseViewHolder> {

    private String searchContent;

    public SearchVideoAdapter() {
        super(R.layout.item_search_video);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchVideo.News item) {
        JZVideoPlayerCustom jzVideoPlayerNewStyle = (JZVideoPlayerCustom) baseViewHolder.getView(R.id.jzVideoPlayerCustom);
        jzVideoPlayerNewStyle.setUp(item.getUrl(), 0);
        ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getPic(), jzVideoPlayerNewStyle.thumbImageView);
        if (searchContent == null) {
            LogUtils.debugInfo("");
        }

        String title = item.getTitle();
        jzVideoPlayerNewStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        baseViewHolder.addOnClickListener(R.id.tv_video_title);
        // The title is shown for every item; contains below then needs a non-null searchContent,
        // or it throws NullPointerException.
        TextView tv_title = baseViewHolder.getView(R.id.tv_video_title);
        TextView tv_comment = baseViewHolder.getView(R.id.tv_comment);

        // The browse count follows a fixed label; e.g. a count of 42 shows the label then "42".
        tv_comment.setText("播放 " + item.getBrowse());
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        // Both branches colour the term through partTextViewColor; only the else branch also
        // passes the title to the player's setVideoInfo.
        if (title.contains(searchContent)) {
            StringUtil.partTextViewColor(tv_title, title, searchContent, tv_title.getContext().getResources().getColor(R.color.red));
        } else {
            jzVideoPlayerNewStyle.setVideoInfo(title, "");
            StringUtil.partTextViewColor(tv_title, title, searchContent, tv_title.getContext().getResources().getColor(R.color.red));

        }

        // Clicks on the play button reach the adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.jzVideoPlayerBut);
    }


    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
