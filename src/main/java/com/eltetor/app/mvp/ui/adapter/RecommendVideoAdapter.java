/*
 * Binds each news item to a video player row with a thumbnail, a source label and a comment count.
 * A player state listener swaps the source line for a share bar. Preparing animates the share bar
 * open and changes the label to a share prompt, while a return to normal or finished playback
 * closes the bar and restores the source through setSource. setActivity should be called before
 * rows are bound, because convert passes the field to every player.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.AnimUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.JZVideoPlayerNewStyleDetail;
import com.eltetor.mvp.base.App;

public class RecommendVideoAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
   private Activity activity;
    public RecommendVideoAdapter() {
        super(R.layout.item_recommend_video);
    }

    public void setActivity(Activity activity){
        this.activity=activity;
    }
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final News item) {
        JZVideoPlayerNewStyleDetail jzVideoPlayerStandard=baseViewHolder.getView(R.id.jzVideoPlayerCustom);
        jzVideoPlayerStandard.setUp(item.getUrl(),1);
        jzVideoPlayerStandard.setActivity(activity);
        // The thumbnail is requested only when a picture URL is present.
        if(!EmptyUtil.isEmpty(item.getPic())) {
            ((App)mContext.getApplicationContext()).getAppComponent().imageLoader()
                    .loadVideoImage(mContext,item.getPic(),jzVideoPlayerStandard.thumbImageView);
        }
        jzVideoPlayerStandard.setStateListener(new JZVideoPlayerNewStyleDetail.onVideoPlayerStateListener() {
            @Override
            public void onStateNormal() {

                View layoutView=baseViewHolder.getView(R.id.iv_weixin);

                // The share bar is closed only while its weixin button is showing.
                if (layoutView.getVisibility()==View.VISIBLE) {
                    AnimUtil.closeAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                }
                setSource(baseViewHolder, item);
            }

            @Override
            public void onStatePreparing() {
                AnimUtil.showAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                baseViewHolder.setText(R.id.tv_source,"分享到：");
            }

            @Override
            public void onStatePlaying() {

            }

            @Override
            public void onStateError() {

            }

            @Override
            public void onStateAutoComplete() {
                AnimUtil.closeAnimation((ViewGroup) baseViewHolder.getView(R.id.ll_buttom_share));
                setSource(baseViewHolder,item);
            }
        });
        jzVideoPlayerStandard.setVideo(item);
        // Called on every bind, so a recycled row doesn't keep the share prompt left by an earlier
        // item's playback.
        setSource(baseViewHolder, item);
        baseViewHolder.setText(R.id.tv_comment_num,""+item.getComment());

        baseViewHolder.addOnClickListener(R.id.ll_video);
    }

    /**
     * 设置视频的来源，没有来源时显示默认来源
     * @param baseViewHolder
     * @param item
     */
    private void setSource(BaseViewHolder baseViewHolder, News item) {
        if(EmptyUtil.isEmpty(item.getSource())){
            baseViewHolder.setText(R.id.tv_source,"示例资讯");
        }else{
            baseViewHolder.setText(R.id.tv_source,item.getSource());
        }
    }


}
