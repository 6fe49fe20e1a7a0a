/*
 * Binds a news feed in a RecyclerView through a multi-type quick adapter, choosing a layout for
 * each item type. The types are text-only, small picture, three pictures, big picture, video, a
 * server-supplied ad (666) and a native express ad view (777). Native ad views set through
 * setAdList are spliced into the list as extra News items. The first goes in at index 9 when
 * setNewData receives more than 9 items, and the second at index 19 once appends push the list
 * past 19 items. convert fills each row's images or player by type, then sets the shared text
 * fields, and highlights a search keyword in the title when one is set.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.view.JZVideoPlayerAD;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.LogUtils;

import java.util.Collection;
import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    /**
     * This keyword is set by setSearchContent; while it is null or empty, titles are shown without
     * highlighting.
     */
    String searchContent;

    /**
     * This list must be set before setNewData or addData for any ad to be inserted. setNewData
     * uses index 0 and addData uses index 1.
     */
    private List<NativeExpressADView> adList;

    public NewsAdapter() {
        super(null);
        addItemType(2, R.layout.item_news_no_picture);
        addItemType(1, R.layout.item_news);
        addItemType(3, R.layout.item_news_three_picture);
        addItemType(4, R.layout.item_news_big_picture);
        addItemType(666, R.layout.item_ad);
        addItemType(777, R.layout.item_gdt_ad);
        addItemType(5, R.layout.item_news_video);
    }

    public void setAdList(List<NativeExpressADView> list){
        adList = list;
    }

    /**
     * Compares by identity, so the same ad view object is not inserted twice; it scans the whole
     * list on each call.
     */
    private boolean containsAdView(Object adView) {
        for (News n : getData()) {
            if (n.getAdViewGroup() == adView) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加数据
     *
     * @param newData
     */
    @Override
    public void addData(@NonNull Collection<? extends News> newData) {
        super.addData(newData);
        // This check runs on every append. Once the list holds more than 19 items, the second ad
        // view from adList is inserted at index 19, but only when adList has at least 2 entries
        // and that view is not already in the list.
        if (getData().size() > 19) {
            News ad = new News();
            if (!EmptyUtil.isEmpty(adList) && adList.size() > 1 && !containsAdView(adList.get(1))) {
                ad.setAdViewGroup(adList.get(1));
                addData(19, ad);
            }
        }
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * 设置数据是，如果list的数量大于9条，则添加广告
     *
     * @param data
     */
    @Override
    public void setNewData(@Nullable List<News> data) {
        super.setNewData(data);
        // For example, a first page of 10 articles becomes 11 items, with the ad at index 9
        // between the ninth and tenth articles. A list of 9 or fewer items gets no ad.
        if (data != null && data.size() > 9) {
            News ad = new News();
            // A single entry in adList is enough here, whereas addData needs at least two.
            if (!EmptyUtil.isEmpty(adList)) {
                ad.setAdViewGroup(adList.get(0));
                addData(9, ad);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, News item) {
        switch (holder.getItemViewType()) {
            case 1:
                //小图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext,
                        item.getImg(),
                        (ImageView) holder.getView(R.id.imageView));
                final View view = holder.getView(R.id.imageView);
                int width = view.getWidth();
                int height = view.getHeight();
                LogUtils.debugInfo("<<<<<     width = " + width + "   height = " + height);

                break;
            case 3:
                //三图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.iv_image_left));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg1(), (ImageView) holder.getView(R.id.iv_image_mid));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg2(), (ImageView) holder.getView(R.id.iv_image_right));
                break;
            case 4:
                //大图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.imageView));
                break;
            case 5:
                JZVideoPlayerAD jzVideoPlayer = (JZVideoPlayerAD) holder.getView(R.id.jzVideoPlayerCustom);
                // Sets the video address on the player, then loads the preview picture into the
                // player's own thumbnail view.
                jzVideoPlayer.setUp(item.getVurl(), 0);
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getVpic(), jzVideoPlayer.thumbImageView);
                break;
            case 666:
                // A server ad shows a picture when its btype is 0 and a video player for any other
                // value. The unused view is hidden, so a recycled row does not show both.
                View iamgeView = holder.getView(R.id.imageView);
                JZVideoPlayerAD jzVideoPlayerCustom = (JZVideoPlayerAD) holder.getView(R.id.jzVideoPlayerCustom);
                //广告
                if (item.getBtype() == 0) {
                    ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext,
                            item.getImg(),
                            (ImageView) holder.getView(R.id.imageView));
                    iamgeView.setVisibility(View.VISIBLE);
                    jzVideoPlayerCustom.setVisibility(View.GONE);
                } else {
                    jzVideoPlayerCustom.setUp(item.getVurl(), 0);
                    ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), jzVideoPlayerCustom.thumbImageView);
                    iamgeView.setVisibility(View.GONE);
                    jzVideoPlayerCustom.setVisibility(View.VISIBLE);
                }
                break;
            case 777:
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
                // The ad view is taken from any previous parent and moved into this container; any
                // failure leaves the row without its ad.
                linearLayout.removeAllViews();
                NativeExpressADView adViewGroup = (NativeExpressADView) item.getAdViewGroup();
                try {
                    if (adViewGroup.getParent() != null) {
                        ((ViewGroup) adViewGroup.getParent()).removeView(adViewGroup);
                    }
                    linearLayout.addView(adViewGroup);
                    adViewGroup.render();
                } catch (Exception e) {
                    // 广告视图显示失败时忽略
                }
                // Returns early, so native ad rows skip the top marker, time, read count, title
                // and source set below.
                return;
        }

        // Server ad rows (666) skip the pinned marker, time and read count, but they still get
        // title and source below.
        if (holder.getItemViewType() != 666) {
            View ll_top = holder.getView(R.id.ll_top);
            holder.getView(R.id.tv_source);
            if (item.isOverhead()){
                //文章是否为置顶
                ll_top.setVisibility(View.VISIBLE);
            }else{
                ll_top.setVisibility(View.GONE);
            }
            // The time is converted and shown only when the create time is non-empty.
            if (!EmptyUtil.isEmpty(item.getCreatetime())) {
                holder.setText(R.id.tv_time, DateUtil.convertTimeToFormat(item.getCreatetime()));

            }
            // Appending an empty string turns the browse count into text for setText.
            holder.setText(R.id.tv_read_num, item.getBrowse() + "");
        }
        if (!EmptyUtil.isEmpty(item.getTitle())) {
            String title = item.getTitle();
            if (!EmptyUtil.isEmpty(searchContent)) {
                // The keyword must appear as an exact, case-sensitive substring for its part of
                // the title to be colored red; otherwise the plain title is set.
                if (title.contains(searchContent)) {
                    //如果部分文字包含了关键字则变色
                    TextView tv = holder.getView(R.id.tv_title);
                    StringUtil.partTextViewColor(tv, item.getTitle(), searchContent, tv.getContext().getResources().getColor(R.color.red));
                } else {
                    //未包含关键字，不变色
                    holder.setText(R.id.tv_title, item.getTitle());
                }
            } else {
                holder.setText(R.id.tv_title, item.getTitle());
            }
        }
        if (!EmptyUtil.isEmpty(item.getSource())) {
            holder.setText(R.id.tv_source, item.getSource() + "");

        }
    }
}
