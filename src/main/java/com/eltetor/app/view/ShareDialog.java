/*
 * Bottom-anchored share sheet that sends a web-link card to one of five social platforms, copies
 * the share URL to the clipboard, or passes a collect tap to the caller. The constructor inflates
 * the layout, stretches the window to full width and wires every row. The click handlers read the
 * share field only when they fire, so setShare may be called at any point before a row is tapped.
 * Each platform row goes through shareToMedia, which builds the card from the Share or, when
 * EmptyUtil reports it empty, from a fixed app-promotion card, and then dismisses the dialog.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.eltetor.app.R;
import com.eltetor.app.entity.Share;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog  extends Dialog {

    /**
     * Content to share; the row handlers read it at tap time, so replacing it after construction
     * changes what the next tap sends.
     */
    private Share share;
    private Activity activity;

    /**
     * Caller-supplied handler for the collect row; it stays null when the one-argument constructor
     * is used.
     */
    private View.OnClickListener listener;

    /**
     * Passed to every ShareAction as its callback; it stays null when the one-argument constructor
     * is used.
     */
    private  UMShareListener umShareListener ;

    public void setShare(Share share) {
        this.share = share;
    }

    /**
     * setContentView must run before setListener, because findViewById searches the content view
     * that was just set. A WRAP_CONTENT height makes the sheet only as tall as its rows.
     */
    public ShareDialog(Activity activity, View.OnClickListener listener, UMShareListener umShareListener) {
        super(activity,R.style.dialog_animation);
        this.activity=activity;
        this.listener = listener;
        this.umShareListener = umShareListener;
        setContentView(R.layout.share_dialog);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度为当前手机屏幕的宽度
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setListener();
    }

    /**
     * Same setup without caller hooks: listener and umShareListener stay null, so the collect row
     * is given a null click listener and shares are started with a null callback.
     */
    public ShareDialog(Activity activity) {
        super(activity,R.style.dialog_animation);
        this.activity=activity;
        setContentView(R.layout.share_dialog);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度为当前手机屏幕的宽度
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setListener();
    }

    /**
     * Every platform handler calls shareToMedia before dismiss(), and the ShareAction is built on
     * the Activity rather than on this dialog.
     */
    private void setListener(){
        findViewById(R.id.ll_qq_share_dialog) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.QQ);
                dismiss();
            }
        });
        findViewById(R.id.ll_qzone_share_dialog)    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.QZONE);
                dismiss();
            }
        });
        findViewById(R.id.ll_weixin_share_dialog)    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        findViewById(R.id.ll_pengyouquan_share_dialog)    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        findViewById(R.id.ll_weibo_share_dialog)   .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.SINA);
                dismiss();
            }
        });
        findViewById(R.id.ll_lianjie_share_dialog)    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy-link row puts share.getUrl() on the clipboard through the Activity's
                // system service instead of sharing, so setShare must have been given a Share
                // first.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(share.getUrl());
                ToastUtil.showShort("复制成功");
                dismiss();
            }
        });
        // The collect row is the only one whose behaviour comes from the caller; getCollectView
        // exposes its icon so the caller can update it.
        findViewById(R.id.ll_collect_dialog)    .setOnClickListener(listener);
    }
    /**
     * Looks the icon up on each call instead of caching it; the view is part of the content set in
     * the constructor, so it exists from then on.
     */
    public ImageView getCollectView(){
        ImageView iv_collect= (ImageView) findViewById(R.id.iv_collect);
        return iv_collect;
    }

    @Override
    public void show() {
        // The window animation and gravity are applied after super.show(); Gravity.BOTTOM pins the
        // sheet to the lower edge of the screen.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * 分享资讯
     */
    private void shareToMedia(SHARE_MEDIA platform){
        // Fallback branch: with no usable Share, the card promotes the app itself, using the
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
     * Maps the Share fields onto the web card one to one: URL, title, picture as thumbnail and
     * text as description; the platform argument decides which app receives it.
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
}
