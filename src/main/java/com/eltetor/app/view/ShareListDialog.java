/*
 * Bottom share sheet whose targets come from a list of ShareItem entries shown in a three-column
 * grid instead of fixed rows. The constructor builds the default set of five items, and
 * setShowIcon can later replace them with a subset chosen by short keys. A tap on an item's
 * container goes through the adapter's child-click listener. An item without a platform copies the
 * share URL, and any other item starts a web-card share through shareToMedia. Shares from every
 * instance report through one static listener that shows success, failure or cancellation as a
 * short toast.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.ShareItem;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareListDialog extends Dialog {

    private Activity activity;
    private Share share;

    /**
     * Static, so all instances share it; it holds no reference to any dialog and only shows toasts
     * and a debug log naming the platform.
     */
    private  static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShort(platform+" 分享成功啦");
            Log.d("plat","platform"+platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShort(platform+" 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showShort(platform+" 分享取消了");
            }
    };

    public void setShare(Share share) {
        this.share = share;
    }

    private View.OnClickListener listener;

    /**
     * Kept in a field so that setShowIcon can swap the data after construction.
     */
    private ShareAdapter adapter;

    /**
     * setContentView runs before setListener because the grid is looked up in this content view.
     */
    public ShareListDialog(Activity activity) {
        super(activity,R.style.dialog_animation);
        this.activity=activity;
        setContentView(R.layout.share_list_dialog);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度为当前手机屏幕的宽度
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setListener();
    }

    private void setListener(){
        // A span of 3 lays the five default items out as three cells in the first row and two in
        // the second.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        // Default order: WEIXIN, WEIXIN_CIRCLE, QQ, SINA, then the copy-link item.
        List<ShareItem> shareItems=new ArrayList<>();
            shareItems.add(getWXData());
            shareItems.add(getWXCIRCLEData());
            shareItems.add(getQQData());
            shareItems.add(getSINAData());
            shareItems.add(getLINkData());
        adapter = new ShareAdapter(shareItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(), which reflects any list set by setShowIcon,
                // so the item looked up is the one currently displayed.
                ShareItem shareItem= (ShareItem) adapter.getData().get(position);
                //复制链接项没有分享平台
                if(shareItem.getPlatform()==null||shareItem.getPlatform()==SHARE_MEDIA.MORE){
                    // Clipboard branch, also taken for SHARE_MEDIA.MORE. It reads share.getUrl(),
                    // so setShare must have been called with a Share before this item is tapped.
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(share.getUrl());
                    ToastUtil.showShort("复制成功");
                    dismiss();
                }else {
                    // Both branches dismiss the dialog after acting.
                    shareToMedia(shareItem.getPlatform());
                    dismiss();
                }
            }
        });
    }

    /**
     * Builds a new list in the order of the keys given: {"link", "wx"} puts copy-link first, then
     * WEIXIN. Unknown keys are skipped, a repeated key adds its item twice, and an empty array
     * leaves the grid empty. It relies on adapter, which the constructor creates.
     */
    public void setShowIcon(String[] showIcons){
        List<ShareItem> shareItems=new ArrayList<>();
        for (int i = 0; i <showIcons.length ; i++) {
            switch (showIcons[i]){
                case "wx":
                    shareItems.add(getWXData());
                    break;
                case "pyq":
                    shareItems.add(getWXCIRCLEData());
                    break;
                case "qq":
                    shareItems.add(getQQData());
                    break;
                case "weibo":
                    shareItems.add(getSINAData());
                    break;
                case "link":
                    shareItems.add(getLINkData());
                    break;
            }
        }adapter.setNewData(shareItems);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * 分享资讯
     */
    private void shareToMedia(SHARE_MEDIA platform){
        // Fallback branch: with no usable Share, a fixed card promoting the app is sent, with the
        // launcher icon as its thumbnail.
        if(EmptyUtil.isEmpty(share)){
            UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.eltetor.app");
            web.setTitle("天天在线");//标题
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
            web.setDescription("天天在线是一款聚焦财经、人文、丝路、生活、军事等内容的极简型新闻资讯产品；强调在信息泛滥、求大求全的时代，坚定走" +
                    "“小而美”路线，重回新闻本质，通过每日精挑细选，为目标用户带来优质的新闻、图片和影视内容。\n" +
                    "作为一款流行的新闻客户端产品，天天在线重点关注社会中高阶层，力求覆盖18-"+"40"+"岁人群生活、思想、感情 。");//描述
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        }else
        shareToMedia(platform,share);
    }

    /**
     * Maps the Share fields onto the web card: URL, title, picture as thumbnail and text as
     * description.
     */
    private void shareToMedia(SHARE_MEDIA platform,Share share){
        UMWeb web = new UMWeb(share.getUrl());
        web.setTitle(share.getTitle());//标题
        web.setThumb(new UMImage(activity,share.getPic()));  //缩略图
        web.setDescription(share.getText());//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Inner adapter that binds one item_share cell per ShareItem.
     */
    public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareAdapter(@Nullable List<ShareItem> data) {
            super(R.layout.item_share, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            // Resolves the item's drawable resource id on each bind and puts its name in the text
            // view.
            helper.setImageDrawable(R.id.iv_share_dialog,mContext.getResources().getDrawable(item.getDrawable()));
             helper.setText(R.id.tv_share_dialog,item.getName());
            // Registers the cell's container as a clickable child; this is what makes the dialog's
            // OnItemChildClickListener fire for a tap on the cell.
            helper.addOnClickListener(R.id.ll_share_dialog);
           }
    }

    /**
     * Each factory returns a new ShareItem made of label, icon resource and target platform.
     */
    private ShareItem getWXData(){
        return  new ShareItem("微信好友",R.drawable.weixin_icon,SHARE_MEDIA.WEIXIN);
    }
    private ShareItem getWXCIRCLEData(){
        return  new ShareItem("朋友圈",R.drawable.pengyouquan_icon,SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    private ShareItem getSINAData(){
        return  new ShareItem("微博",R.drawable.weibo_icon,SHARE_MEDIA.SINA);
    }
    private ShareItem getQQData(){
        return  new ShareItem("QQ好友",R.drawable.qq_icon,SHARE_MEDIA.QQ);
    }
    private ShareItem getLINkData(){
        // The null platform is what marks this item as copy-link for the click handler.
        return  new ShareItem("复制链接",R.drawable.lianjie_icon,null);
    }
}
