/*
 * Hosts a campaign web page in a WebView and bridges it to native features. The page address comes
 * from the intent extra set by open, and initData configures the WebView. initData then loads the
 * page through a Sonic session when one is created, or directly otherwise, and asks the presenter
 * for campaign info when a user is logged in. Page script calls arrive on the JavascriptInterface
 * object, which mostly posts numbered messages to handler so that dialogs, navigation, sharing and
 * status-bar changes run on the UI thread. Three flags (page loaded, info ready, page asked for
 * login state) must all be true before the info is pushed back to the page through callJs; picked
 * videos are uploaded and their details pushed back the same way.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.eltetor.app.MyApplication;
import com.eltetor.app.MySonicRuntime;
import com.eltetor.app.MySonicSessionClient;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerRedEnvelopesCampaignComponent;
import com.eltetor.app.di.module.RedEnvelopesCampaignModule;
import com.eltetor.app.entity.MyShareTwo;
import com.eltetor.app.entity.RedEnvelopesCampaignNetInfo;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.VideoInfo;
import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;
import com.eltetor.app.mvp.presenter.RedEnvelopesCampaignPresenter;
import com.eltetor.app.utils.AliUploadVideo;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ShareUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.ShareListDialog;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.flyn.Eyes;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * Implements the campaign contract's View, so initNetUserInfo and the loading methods are the
 * entry points the contract exposes to its presenter.
 */
public class RedEnvelopesCampaignActivity extends BaseActivity<RedEnvelopesCampaignPresenter> implements RedEnvelopesCampaignContract.View {


    /**
     * Session for burl; null when the engine does not create one, in which case the page is loaded
     * with loadUrl instead.
     */
    private SonicSession sonicSession;
    /**
     * Bound to sonicSession and left null whenever sonicSession is null; initData uses that null
     * to choose the plain loading path.
     */
    private MySonicSessionClient sonicSessionClient;


    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Set once campaign info reaches initNetUserInfo, including the placeholder built for a
     * logged-out user.
     */
    private boolean netIsloaComplete;
    /**
     * Set by onPageFinished and never cleared, so later page loads keep it true.
     */
    private boolean webIsloaComplete;
    /**
     * Set when the page script calls checkLogin; together with the two flags above it gates
     * message 4, which sends recni to the page.
     */
    private boolean checkLogin;
    /**
     * Latest campaign info; sendWebInfo overwrites its isLogin before each send.
     */
    private RedEnvelopesCampaignNetInfo recni;
    /**
     * Campaign page address from the intent extra, also used as the reference host in
     * shouldOverrideUrlLoading.
     */
    private String burl;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component around a module that receives this activity as its view,
        // then injects the activity.
        DaggerRedEnvelopesCampaignComponent
                .builder()
                .appComponent(appComponent)
                .redEnvelopesCampaignModule(new RedEnvelopesCampaignModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Announces entry to the campaign with a plain string event on the default EventBus before
        // the layout id is handed back.
        EventBus.getDefault().post("GO_ON_RED_ENVE_LOPES_CAMPAIGN");
        return R.layout.red_envelopes_campaign_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Null if the activity was started without the extra that open sets.
        burl = intent.getStringExtra("burl");
        // The engine is a process-wide singleton; it is created here only when no instance exists
        // yet, so later visits reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new MySonicRuntime(getApplication()), new SonicConfig.Builder().build());
        }
        // Create SonicSession
        sonicSessionClient = null;
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        // createSession can return null; the check below then leaves sonicSessionClient null so
        // the WebView loads burl directly.
        sonicSession = SonicEngine.getInstance().createSession(burl, sessionConfigBuilder.build());
        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new MySonicSessionClient());
        }


        // Applies the default status bar colour through message 8 before the page can change it
        // with setStatusBar1.
        handler.sendEmptyMessage(8);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Caching off, DOM storage on, and a wide viewport with overview mode so the page is laid
        // out to the screen width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from KitKat; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        //设置JavascriptInterface
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        //web加载the simplest webview client 用于处理页面加载
        mWebView.setWebViewClient(new SimpleWebViewClient());
        //如果有预加载
        if (sonicSessionClient != null) {
            // With a session, the client feeds the session's content into the WebView once
            // clientReady is called; settings and the bridge are applied first so they hold for
            // that load.
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else { // default mode
            // Without a session the WebView fetches burl itself.
            mWebView.loadUrl(burl);
        }

        UserData instance = UserData.getInstance();
        // A logged-in user's invitation code and id go to the presenter; a logged-out user gets a
        // placeholder with isLogin 0, so the info flag is set at once and the page is not left
        // waiting.
        if (instance.isLogin()) {
            mPresenter.getInfo(instance.getUser().getInvitationcode(), instance.getUser().getUserId());
        } else {
            RedEnvelopesCampaignNetInfo recni = new RedEnvelopesCampaignNetInfo();
            recni.setIsLogin(0);
            initNetUserInfo(recni);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean pressBackWeb = false;
        // When the WebView has history, back steps one page back in it and returns false without
        // passing the key to the superclass; otherwise the key is handled as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            pressBackWeb = false;
        } else {
            pressBackWeb = super.onKeyDown(keyCode, event);
        }
        return pressBackWeb;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages and nulling handler removes pending bridge work; bridge methods
        // that check handler for null then post nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    /**
     * 加载状态
     */
    @Override
    public void showLoading() {
        // Any exception from the loading view is printed and swallowed rather than propagated, and
        // the same pattern holds in hideLoading and errorLoading.
        try {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 成功加载
     */
    @Override
    public void hideLoading() {
        try {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void errorLoading() {
        try {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetUserInfo(RedEnvelopesCampaignNetInfo _recni) {
        this.netIsloaComplete = true;
        // Stored even when the other flags are not set yet, so a later page event can still send
        // it through message 4.
        this.recni = _recni;
        // Whichever of initNetUserInfo, onPageFinished and the page's checkLogin call completes
        // the three flags posts message 4; any of them firing again afterwards posts it again, so
        // the page can receive the info more than once.
        if (webIsloaComplete && netIsloaComplete && checkLogin) {
            if (handler != null)
                handler.sendEmptyMessage(4);
        }
    }

    /**
     * Drives the loading view for each page load and sets the page-loaded flag, so onPageFinished
     * can be the event that completes the three-flag gate.
     */
    class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The native bridge is only for the campaign's own host: a link to another host opens
            // in the browser instead.
            String host = Uri.parse(url).getHost();
            // A link with no host also takes the ACTION_VIEW path; returning false lets the
            // WebView load same-host links itself.
            if (host != null && host.equals(Uri.parse(burl).getHost())) {
                return false;
            }
            // If no app can handle the link, the exception is printed and true is still returned,
            // so the link simply does not open.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webIsloaComplete = true;
            hideLoading();
            // Same gate as initNetUserInfo; onPageFinished runs for each page load, and each time
            // all three flags hold, message 4 is posted again.
            if (webIsloaComplete && netIsloaComplete && checkLogin) {
                if (handler != null)
                    handler.sendEmptyMessage(4);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Switches the loading view to its failed state.
            errorLoading();
        }
    }

    /**
     * 跳转到登陆页面
     */
    private void login(String str) {
        // The toast shows even for a logged-in user; only a logged-out user is sent to the login
        // screen with str passed on, and this activity then finishes.
        ToastUtil.showLongText("跳转登陆页面");
        if (!UserData.getInstance().isLogin()) {
            LoginActivity.open(MyApplication.mContext, str);
            this.finish();
        }

    }


    private void tips(String str) {
        ToastUtil.showLongText(str);
        // Shows str both as a long toast and in a dialog with its title hidden.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0);
        sweetAlertDialog.setContentText(str);
        sweetAlertDialog.setTitleViewIsShow(false);
        sweetAlertDialog.show();
    }

    /**
     * 跳转到手机绑定页面
     *
     * @param str
     */
    private void bindPhone(String str) {
        ToastUtil.showLongText("跳转绑定手机页面");
        // Opens the phone-binding screen with false and str as its arguments; unlike login, this
        // activity stays open underneath.
        BindingPhoneActivity.open(this, false, str);
    }

    private void docHeight() {
    }

    /**
     * Created with the activity on the UI thread, so every case below runs there. Bridge methods
     * run on a WebView thread and post here instead of touching views. Codes: 0 docHeight, 1
     * bindPhone, 2 tips, 3 login, 4 send info, 5 share, 6 close, 7 and 8 status bar, 9 share list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    docHeight();
                    break;
                case 1:
                    // msg.obj is the page's string and must be non-null because toString is called
                    // on it; the same holds for messages 2 and 3.
                    bindPhone(msg.obj.toString());
                    break;
                case 2:
                    tips(msg.obj.toString());
                    break;
                case 3:
                    login(msg.obj.toString());
                    break;
                case 4:
                    sendWebInfo(recni);
                    break;
                case 5:
                    // The Share arrives in the message Bundle and the platform name in msg.obj,
                    // both set by toShare.
                    Bundle shareBundle = msg.getData();
                    Share share = (Share) shareBundle.get("share");
                    ShareUtil shareUtil = new ShareUtil(RedEnvelopesCampaignActivity.this);
                    shareUtil.setShare(share);

                    // wx, qq, pyq and weibo pick a share target; link copies a fixed invite
                    // address to the clipboard; any other name does nothing.
                    switch ((String) msg.obj) {
                        case "wx":
                            shareUtil.shareToMedia(SHARE_MEDIA.WEIXIN);
                            break;
                        case "qq":
                            shareUtil.shareToMedia(SHARE_MEDIA.QQ);
                            break;
                        case "pyq":
                            shareUtil.shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case "weibo":
                            shareUtil.shareToMedia(SHARE_MEDIA.SINA);
                            break;
                        case "link":
                            // Uses the legacy ClipboardManager from android.text, whose setText
                            // replaces the current clipboard text.
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //获取系统剪贴板
                            clipboard.setText("http://share.example/invite.html"); // 文本内容
                            ToastUtil.showShort("复制成功");
                            break;
                        default:
                            break;
                    }
                    break;
                case 6:
                    finish();
                    break;
                case 7: {
                    // Components come from setStatusBar1 with alpha fixed at 255; Color.argb packs
                    // them as 0xAARRGGBB, so 47, 113, 255 gives 0xFF2F71FF.
                    Bundle bundle = msg.getData();
                    int alpha = bundle.getInt("alpha");
                    int red = bundle.getInt("red");
                    int green = bundle.getInt("green");
                    int blue = bundle.getInt("blue");
                    int colorTwo = Color.argb(alpha, red, green, blue);
                    Eyes.setStatusBarLightMode(RedEnvelopesCampaignActivity.this, colorTwo);
                }
                break;
                case 8: {
                    // Fixed default posted from initData, the same colour setStatusBar1 produces
                    // for 47, 113, 255.
                    int alpha = 255;
                    int red = 47;
                    int green = 113;
                    int blue = 255;
                    int colorTwo = Color.argb(alpha, red, green, blue);
                    Eyes.setStatusBarLightMode(RedEnvelopesCampaignActivity.this, colorTwo);
                }
                break;
                case 9:
                    Bundle shareBundle9 = msg.getData();
                    // toShareTwo puts the parsed MyShareTwo in the Bundle; its fields are copied
                    // into a Share for the dialog.
                    MyShareTwo myShare = (MyShareTwo) shareBundle9.get("share");
                    ShareListDialog shareNoCollectDialog = new ShareListDialog(RedEnvelopesCampaignActivity.this);
                    Share shareTow = new Share();
                    shareTow.setPic(myShare.getImgUrl());
                    shareTow.setText(myShare.getDes());
                    shareTow.setTitle(myShare.getTitle());
                    shareTow.setUrl(myShare.getUrl());
                    // The array is sized to the type list so toArray fills it in place, and the
                    // type names go to setShowIcon.
                    String type[] = new String[myShare.getType().size()];
                    shareNoCollectDialog.setShowIcon(myShare.getType().toArray(type));
                    shareNoCollectDialog.setShare(shareTow);
                    shareNoCollectDialog.show();
                    break;
            }
        }
    };


    /**
     * Gson target for toShare's JSON; keys must match these field names exactly, and any absent
     * key leaves its field null.
     */
    class MyShare {
        String type;
        String imgUrl;
        String des;
        String title;
        String url;
    }

    /*
     * 传递参数信息
     */
    private void sendWebInfo(RedEnvelopesCampaignNetInfo recni) {
        // Null info is replaced by an empty one so the page still gets its call.
        if (recni == null) {
            recni = new RedEnvelopesCampaignNetInfo();
        }
        // isLogin is recomputed at send time from the current session, overriding the value stored
        // when the info arrived; this also changes the shared recni object.
        recni.setIsLogin(UserData.getInstance().isLogin() ? 1 : 0);

        callJs("checkLogin", new Gson().toJson(recni));
    }

    /*
     * 以字符串参数调用页面方法
     */
    private void callJs(String function, String json) {
        // The JSON text is serialised again so it becomes a quoted, escaped JavaScript string:
        // {"a":1} turns into f("{\"a\":1}"), and the page function receives a string it must parse
        // itself.
        String script = function + "(" + new Gson().toJson(json) + ")";
        // evaluateJavascript exists from KitKat; older versions run the same script through a
        // javascript: URL. Both must run on the UI thread, which is why callers reach this through
        // handler or runOnUiThread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mWebView.loadUrl("javascript:" + script);
        }
    }

    class JavaScriptinterface {
        Context context;

        /**
         * @param c
         */
        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void bindPhone(String str) {
            // Hands the string to message 1; nothing is posted once onDestroy has cleared handler.
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = str;
                handler.sendMessage(message);
            }

        }

        /**
         * 弹出提示
         */
        @JavascriptInterface
        public void tips(String str) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = str;
                handler.sendMessage(message);
            }

        }

        /**
         * 跳转到登陆界面
         */
        @JavascriptInterface
        public void login(String str) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = str;
                handler.sendMessage(message);
            }

        }

        /**
         * 页面请求登录状态，数据齐全后回传给页面
         */
        @JavascriptInterface
        public void checkLogin() {
            // If the other two flags are already set, this call alone posts message 4.
            checkLogin = true;
            if (webIsloaComplete && netIsloaComplete && checkLogin) {
                if (handler != null)
                    handler.sendEmptyMessage(4);
            }
        }

        /**
         * 分享到
         */
        @JavascriptInterface
        public void toShare(String shareJson) {
            // The message is obtained before parsing, so malformed JSON is printed and no share is
            // posted.
            try {
                ToastUtil.showLongText("测试web调用方法 toShare 成功");
                Message message = handler.obtainMessage();
                Gson gson = new Gson();
                MyShare shareT = gson.fromJson(shareJson, MyShare.class);
                message.what = 5;
                // The platform name goes in obj and the Share in the Bundle, which putSerializable
                // requires to be Serializable; message 5 reads both back.
                message.obj = shareT.type;
                Share share = new Share();
                share.setPic(shareT.imgUrl);
                share.setText(shareT.des);
                share.setTitle(shareT.title);
                share.setUrl(shareT.url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("share", share);
                message.setData(bundle);

                handler.sendMessage(message);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }


        /**
         * 分享到
         */
        @JavascriptInterface
        public void toShareTwo(String shareJson) {
            try {
                ToastUtil.showLongText("测试web调用方法 toShareTwo 成功");
                Message message = handler.obtainMessage();
                Gson gson = new Gson();
                // Parsed straight into MyShareTwo and passed whole to message 9, which converts it
                // on the UI thread.
                MyShareTwo myShare = gson.fromJson(shareJson, MyShareTwo.class);
                message.what = 9;
                Bundle bundle = new Bundle();
                bundle.putSerializable("share", myShare);
                message.setData(bundle);

                handler.sendMessage(message);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void back(String str) {
            // str is ignored; message 6 finishes the activity on the UI thread.
            if (handler != null)
                handler.sendEmptyMessage(6);
        }

        /**
         * 更改状态栏颜色
         */
        @JavascriptInterface
        public void setStatusBar1(int color1, int color2, int color3) {
            Message message = handler.obtainMessage();
            message.what = 7;
            Bundle bundle = new Bundle();
            // Alpha is fixed, so the page can only set an opaque colour; each component is
            // expected in the range 0 to 255.
            int alpha = 255;
            int red = color1;
            int green = color2;
            int blue = color3;
            bundle.putInt("alpha", alpha);
            bundle.putInt("red", red);
            bundle.putInt("green", green);
            bundle.putInt("blue", blue);
            message.setData(bundle);
            handler.sendMessage(message);
        }


        /**
         * 选择视频并上传
         */
        @JavascriptInterface
        public void getVideoInfo() {
            ToastUtil.showLongText("getVideoInfo被调用了，我会调用setUserInfo");
            // Opens the gallery for videos only, with preview on and no camera, crop, compression
            // or GIFs; the choice returns through onActivityResult under request code 188, which
            // must match the case there.
            PictureSelector.create(RedEnvelopesCampaignActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(1)
                    .previewVideo(true)
                    .isCamera(false)
                    .enableCrop(false)
                    .compress(false)
                    .isGif(false)
                    .forResult(188);
        }
        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public void getUserInfo() {
            // WebView calls must be made on the UI thread, so the user lookup and callJs are moved
            // there; the current User is serialised whole with Gson and sent to setUserInfo.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User user = UserData.getInstance().getUser();
                    String json = new Gson().toJson(user);

                    if (!EmptyUtil.isEmpty(mWebView)) {
                        callJs("setUserInfo", json);
                    }
                    ToastUtil.showLongText("getUserInfo被调用了，我会调用setUserInfo");

                }
            });

        }


        /*
         * 测试web调用
         */
        @JavascriptInterface
        public void textShowToast() {
            // A page calling this gets only a toast, with nothing sent back.
            ToastUtil.showLongText("测试web调用方法成功");
        }
    }

    /**
     * Holds the upload started in onActivityResult; each new selection replaces it.
     */
    private AliUploadVideo aliUploadVideo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, and only request code 188 from getVideoInfo is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, so the list must hold at least one
                    // item here.
                    LocalMedia localMedia = selectList.get(0);
                    String path = localMedia.getPath();
                    // An empty path skips the upload, so the page gets no setVideoInfo call.
                    if (!TextUtils.isEmpty(path)) {
                        /** 视频上传阿里云 */
                        aliUploadVideo = new AliUploadVideo(this, new AliUploadVideo.AliUploadVideoCallBack() {
                            @Override
                            public void onUploadFinsh(boolean tag, final VideoInfo mVideoInfo) {
                                // The upload result is moved to the UI thread before callJs
                                // touches the WebView.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a successful upload with video info is reported;
                                        // otherwise the page is not called.
                                        if (tag && mVideoInfo != null) {

                                            String json = new Gson().toJson(mVideoInfo);
                                            String fmJson = "{\"bgimg\":\"" + mVideoInfo.getUploadAddress() + "\"}";
                                            // The whole VideoInfo is sent as JSON to setVideoInfo
                                            // and also shown as a toast.
                                            callJs("setVideoInfo", json);
                                            ToastUtil.showLongText(json);
                                        }
                                    }
                                });
                            }
                        });
                        aliUploadVideo.uploadVideo(path);
                    }
                    break;
            }
        }
    }

    /**
     * Starts this activity with burl under the same extra key initData reads, leaving the calling
     * activity beneath it.
     */
    public static void open(Activity activity, String burl) {
        Intent i = new Intent(activity, RedEnvelopesCampaignActivity.class);
        i.putExtra("burl", burl);
        activity.startActivity(i);
    }


}
