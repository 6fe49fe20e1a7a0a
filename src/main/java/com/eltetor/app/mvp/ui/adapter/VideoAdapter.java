/*
 * A multi-type RecyclerView adapter that mixes video rows (type 5) and native express ad rows
 * (type 777) in one list. Ads from adList are spliced into the data as News items: setNewData puts
 * the first ad at index 9 when more than 9 items arrive, and addData puts the second ad at index
 * 19 once the data holds more than 19 items and that ad is not yet present. Video rows attach a
 * state listener that slides a share bar in while a video prepares and out when it finishes or
 * resets, and that restores the source label. setActivity and setAdList are expected to be called
 * before data arrives, since binding and ad insertion read them.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.AnimUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.JZVideoPlayerNewStyle;
import com.eltetor.mvp.base.App;

import java.util.Collection;
import java.util.List;

/**
 * 视频adpter
 */
public class VideoAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    /**
     * Handed to every video player in convert.
     */
    private Activity activity;
    /**
     * Only indexes 0 and 1 are read: index 0 by setNewData and index 1 by addData.
     */
    private List<NativeExpressADView> adList;

    public VideoAdapter() {
        super(null);
        // Type 777 is the ad layout and type 5 is the video layout; other types have no branch in
        // convert.
        addItemType(777, R.layout.item_gdt_ad);
        addItemType(5, R.layout.item_video);
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdList(List<NativeExpressADView> adList) {
        this.adList = adList;
    }

    /**
     * 追加数据的时候
     *
     * @param newData
     */
    @Override
    public void addData(@NonNull Collection<? extends News> newData) {
        // After the append, once the data holds more than 19 items, an ad goes in at index 19.
        // This check runs on every append, but the ad goes in only while it is not already in the
        // data. The second ad view is used, so adList needs at least
        // two entries. addData(int, News) is the library's single-item insert, not this method.
        super.addData(newData);
        if (getData().size() > 19) {
            News news = new News();
            // E.g. an append that brings the data to 25 items inserts the ad at 19, making 26; a
            // later append finds the ad through containsAd and inserts nothing.
            if (!EmptyUtil.isEmpty(adList) && !containsAd(adList.get(1))) {
                news.setAdViewGroup(adList.get(1));
                addData(19, news);

            }
        }
    }

    /**
     * 首次获取到数据的时候
     *
     * @param data
     */
    @Override
    public void setNewData(@Nullable List<News> data) {
        super.setNewData(data);

        // E.g. 15 new items give the ad index 9, so the item that was at 9 moves to 10. The data
        // was just replaced, so no duplicate check is needed here.
        if (data != null && data.size() > 9) {

            News news = new News();
            if (!EmptyUtil.isEmpty(adList)) {
                news.setAdViewGroup(adList.get(0));
                addData(9, news);
            }

        }
    }

    /**
     * Marks every item as a video, then calls the library's setNewData directly, so the override's
     * ad insertion is skipped. data must be non-null when isVideo is true.
     */
    public void setNewData(@Nullable List<News> data, boolean isVideo) {
        if (isVideo) {
            for (News news : data) {
                news.setTypename("video");
            }
        }
        super.setNewData(data);
    }

    /**
     * Like the overload above, this calls the library's addData directly, so no ad is inserted at
     * index 19.
     */
    public void addData(@NonNull Collection<? extends News> newData, boolean isVideo) {

        if (isVideo) {
            for (News news : newData) {
                news.setTypename("video");
            }
        }
        super.addData(newData);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, News item) {
        switch (baseViewHolder.getItemViewType()) {
            case 5:
                JZVideoPlayerNewStyle videoPlayer = (JZVideoPlayerNewStyle) baseViewHolder.getView(R.id.jzVideoPlayerCustom);
                videoPlayer.setUp(item.getUrl(), 1);
                // The activity is passed to each player on every bind, so setActivity has to be
                // called before rows bind.
                videoPlayer.setActivity(activity);

                if (!EmptyUtil.isEmpty(item.getPic())) {
                    ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadVideoImage(mContext, item.getPic(), videoPlayer.thumbImageView);
                }

                // A new listener is set on each bind, so it always refers to the holder and item
                // currently bound.
                videoPlayer.setStateListener(new JZVideoPlayerNewStyle.onVideoPlayerStateListener() {
                    @Override
                    public void onStatePreparing() {
                        // While preparing, the share bar slides in and the source label is
                        // replaced with a share prompt.
                        AnimUtil.showAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                        baseViewHolder.setText(R.id.tv_source, "分享到：");
                    }

                    @Override
                    public void onStateAutoComplete() {
                        AnimUtil.closeAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                        setSource(baseViewHolder, item);
                    }

                    @Override
                    public void onStatePlaying() {

                    }

                    @Override
                    public void onStateError() {

                    }

                    @Override
                    public void onStateNormal() {
                        // The bar is closed only if the share icon is visible, that is, only if it
                        // was opened earlier.
                        if (baseViewHolder.getView(R.id.iv_weixin).getVisibility() == View.VISIBLE) {
                            AnimUtil.closeAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                        }
                        setSource(baseViewHolder, item);

                    }
                });
                videoPlayer.setVideo(item);
                setSource(baseViewHolder, item);
                baseViewHolder.setText(R.id.tv_comment_num,item.getComment()+"");
                baseViewHolder.addOnClickListener(R.id.iv_weixin);
                baseViewHolder.addOnClickListener(R.id.iv_pyq);
                baseViewHolder.addOnClickListener(R.id.ll_comment);
                baseViewHolder.addOnClickListener(R.id.iv_more);
                View view = baseViewHolder.getView(R.id.rl_buttom);
                // Hides the bottom bar on the last data item; e.g. with 10 items, layout position
                // 9 hides it.
                if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 777:
                LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.linearLayout);
                // A recycled ad row can still hold a previous ad view, so it is emptied before the
                // new one is added.
                linearLayout.removeAllViews();
                final NativeExpressADView adViewGroup = (NativeExpressADView) item.getAdViewGroup();
                try {
                    // A view can have only one parent, so the ad is detached from any earlier
                    // container; otherwise addView throws IllegalStateException.
                    if (adViewGroup.getParent() != null) {
                        ((ViewGroup) adViewGroup.getParent()).removeView(adViewGroup);
                    }
                    linearLayout.addView(adViewGroup);
                    // render 完成对广告的渲染
                    adViewGroup.render();
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Compares by identity across the whole data list, so only this exact ad view instance counts
     * as a match.
     */
    private boolean containsAd(NativeExpressADView adView) {
        for (News news : getData()) {
            if (news.getAdViewGroup() == adView) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置视频来源。来自哪个app
     * @param baseViewHolder
     * @param item
     */
    private void setSource(BaseViewHolder baseViewHolder, News item) {
        // An empty source falls back to a fixed default name.
        if (EmptyUtil.isEmpty(item.getSource())) {
            baseViewHolder.setText(R.id.tv_source, "天天在线");
        } else {
            baseViewHolder.setText(R.id.tv_source, item.getSource());
        }

    }
}
