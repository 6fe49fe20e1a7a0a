/*
 * Bottom share sheet with five fixed rows, four social platforms plus copy-link, and no collect
 * entry. The constructor inflates share_no_collect_dialog, widens the window and binds each row.
 * The share content arrives later through setShare and is read only when a row is tapped. Platform
 * rows go through shareToMedia, which builds a web card from the Share, or a fixed app card when
 * EmptyUtil reports it empty. Every result is reported by one static toast listener.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.eltetor.app.R;
import com.eltetor.app.entity.Share;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareNoCollectDialog extends Dialog {

    private Activity activity;
    private Share share;

    /**
     * Static, so all instances share it; it touches no dialog state and only shows a toast naming
     * the platform and the outcome.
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
     * setContentView must precede setListener, since the rows are looked up in this content view.
     */
    public ShareNoCollectDialog(Activity activity) {
        super(activity,R.style.dialog_animation);
        this.activity=activity;
        setContentView(R.layout.share_no_collect_dialog);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度为当前手机屏幕的宽度
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setListener();
    }

    /**
     * Filled in by setListener from the inflated layout, so they stay null until the constructor
     * has run.
     */
    private View ll_qq_share_dialog,ll_weixin_share_dialog,ll_pengyouquan_share_dialog;
    private View ll_weibo_share_dialog,ll_lianjie_share_dialog ;

    private void setListener(){
        ll_qq_share_dialog = findViewById(R.id.ll_qq_share_dialog);
        // Each platform row shares to its SHARE_MEDIA constant and then dismisses the dialog.
        ll_qq_share_dialog .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.QQ);
                dismiss();
            }
        });


        ll_weixin_share_dialog = findViewById(R.id.ll_weixin_share_dialog);
        ll_weixin_share_dialog    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        ll_pengyouquan_share_dialog=  findViewById(R.id.ll_pengyouquan_share_dialog);
        ll_pengyouquan_share_dialog  .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        ll_weibo_share_dialog = findViewById(R.id.ll_weibo_share_dialog);
        ll_weibo_share_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMedia(SHARE_MEDIA.SINA);
                dismiss();
            }
        });

        ll_lianjie_share_dialog = findViewById(R.id.ll_lianjie_share_dialog);
        // The copy-link row copies share.getUrl() through the Activity's clipboard service, so
        // setShare must have been called with a Share first.
        findViewById(R.id.ll_lianjie_share_dialog)    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(share.getUrl());
                ToastUtil.showShort("复制成功");
                dismiss();
            }
        });

    }


    public void setShowIcon(String[] showIcons){
        //不按参数调整显示项
    }

    @Override
    public void show() {
        // The window animation and bottom gravity are applied after super.show(), so the sheet
        // sits on the lower screen edge.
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
     * Maps the Share fields onto the web card one to one, and the platform argument decides which
     * app receives it.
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
