/*
 * Shows one news article: a WebView inside a RecyclerView header renders the body, the rows below
 * it are the article's comments, and the screen adds a bottom settings sheet, a share dialog and a
 * native ad. On creation it reads the saved night-mode and font-size preferences, builds the
 * article URL from the "newsId" extra and opens a Sonic session for it, so the WebView's resource
 * requests can be served through that session. It then asks the presenter for the detail, the
 * first comment page, the collect state and the in-house ad. The presenter answers through the
 * contract view methods, and the page's script answers through the bridge listener methods such as
 * setHeight, getUserInfo and setCurrentItem. Native code drives the page with "javascript:" URLs
 * and reads its image list with evaluateJavascript. A shared Handler and Runnable reload the page
 * while its reported height stays under 100 pixels.
 */
package com.eltetor.app.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.eltetor.app.MySonicRuntime;
import com.eltetor.app.MySonicSessionClient;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerNewsDetailComponent;
import com.eltetor.app.di.module.NewsDetailModule;
import com.eltetor.app.entity.AD;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.NewsDetail;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.WebImageUrlListVo;
import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.app.mvp.imp.SonicJavaScriptInterface;
import com.eltetor.app.mvp.presenter.NewsDetailPresenter;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.KeyMapDailog;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.ShareDialog;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.app.view.SwitchButton;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract view for the presenter and the click listener for both the bound
 * bottom-bar views and the settings sheet. It asks the adapter for more comment pages and receives
 * calls from the page's JavaScript bridge.
 */
public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SonicJavaScriptInterface.listener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /*************WebView***************/
    private WebView mWebView;
    /**
     * Set when a comment detail screen is opened, so the next onResume refreshes the comment list;
     * that refresh clears it.
     */
    private boolean isOpenCommentDetail;
    /**
     * Font level 1 (small), 2 (medium) or 3 (large), read from the "FnSize" preference with 2 as
     * the default.
     */
    private int fontSize;
    private String newsId;
    private Dialog dialog;
    private TextView tv_font_small, tv_font_mid, tv_font_big;
    private SwitchButton switchButton;
    private CommentAdapter mAdapter;
    private KeyMapDailog keyMapDailog;
    /**
     * Mirrors the collect icon; the share dialog flips it before the server answers, and
     * setCollect later overwrites it with the server's value.
     */
    private boolean selected_collection = false;
    private NewsDetail newsDetail;
    private ShareDialog shareDialog;
    /**
     * Read once in initData and applied to the page each time it finishes loading.
     */
    private Boolean isNight;
    /**
     * Holds the last "javascript:" URL built by the helper methods; each helper overwrites it
     * before use.
     */
    private String call;
    /**
     * Latest known page height in pixels, written by onProgressChanged and by setHeight and read
     * by the retry Runnable.
     */
    private int newHeight;
    /*************Head***************/
    private View headView;
    private TextView tvSource, tvTitle, tvCommentNumTop, tvPraiseNum, tvShareNum;
    private ImageView imageView, collectView;
    private LinearLayout itemAd;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rl_middle_content)
    RelativeLayout rlMiddleContent;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    private View noCommentView;
    private ShareRedPacketDialog shareRedPacketDialog;
    private RelativeLayout llAd;
    private NativeExpressAD mADManager;
    private String url;
    /**
     * Created when the activity is constructed, so it posts to the main thread where the WebView
     * must be used.
     */
    Handler handler = new Handler();
    /**
     * Image addresses parsed from the page; stays null until getJsImageList gets a result.
     */
    private List<String> src;
    private WebImageUrlListVo webImageUrlListVo;
    /**
     * Title height in pixels reported by the page; while it is 0 the scroll listener never toggles
     * the toolbar title.
     */
    private int titileHeight;
    private SonicSession sonicSession;
    private MySonicSessionClient sonicSessionClient;
    // 页面高度过小时重新加载
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The check runs again when the Runnable fires, so a height that has grown to 100 or
            // more in the meantime cancels the reload; the reload uses the plain URL, not the
            // Sonic client.
            if (newHeight < 100) {
                mWebView.loadUrl(url);
            }
        }
    };

    /**
     * Makes onResume skip the comment refresh on the resume that directly follows creation.
     */
    private Boolean isFirshEntry = true;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects the presenter
        // that refreshDate and the click handlers call.
        DaggerNewsDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newsDetailModule(new NewsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Content layout that holds the loading layout, the RecyclerView and the bottom bar the
        // bound fields refer to.
        return R.layout.activity_news_detail;
    }

    /**
     * Order matters: the Sonic session must exist before initWebView, which hands its client to
     * the bridge and chooses how to load. The share dialog must be built before the presenter
     * calls setCollect, because it supplies collectView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setVisibility(View.GONE);
        isNight = SpUtil.getInstance(this).getBoolean("isNight", false);
        fontSize = SpUtil.getInstance(this).getInteger("FnSize", 2);
        webImageUrlListVo = new WebImageUrlListVo();
        showLoading();
        newsId = getIntent().getStringExtra("newsId");
        // The id is inserted as given; a missing extra yields the text "null" in the URL.
        url = String.format("https://html.news-portal.example/news.html?id=%s&type=news", newsId);
        //初始化Sonic引擎
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new MySonicRuntime(getApplication()), new SonicConfig.Builder().build());
        }

        // step 4: create sonic session and run session client
        sonicSessionClient = null;
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new MySonicSessionClient());
        }

        initWebView();
        refreshDate();
        dialog();
        initiaizeShareDialog();
        initNativeVideoAD();
        loadAD();
    }


    /**
     * The id is handed to the presenter first, because sendCommentsList and isCollect take no id
     * and depend on it being set.
     */
    private void refreshDate() {
        mPresenter.setNewsId(newsId);
        mPresenter.getNewsDetail(newsId);//内容
        // The first page is requested with true as the first flag; load-more requests pass false.
        mPresenter.sendCommentsList(true, false);//获取评论列表
        mPresenter.isCollect();//获取是否收藏
        mPresenter.getAD();
    }


    /**
     * The header is inflated without a parent and only becomes visible when setAdapter adds it as
     * the adapter's header view. It holds the WebView, the in-house ad item and the third-party ad
     * container.
     */
    private void initWebView() {
        noCommentView = LayoutInflater.from(this).inflate(R.layout.include_empty_view, null);
        headView = LayoutInflater.from(this).inflate(R.layout.include_head_news_detaill, null);
        mWebView = (WebView) headView.findViewById(R.id.webView);
        itemAd = (LinearLayout) headView.findViewById(R.id.item_ad);
        llAd = (RelativeLayout) headView.findViewById(R.id.ll_ad);
        tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        tvSource = (TextView) headView.findViewById(R.id.tv_source);
        imageView = (ImageView) headView.findViewById(R.id.imageView);
        tvCommentNumTop = (TextView) headView.findViewById(R.id.tv_comment_num_top);
        tvPraiseNum = (TextView) headView.findViewById(R.id.tv_praise_num);
        tvShareNum = (TextView) headView.findViewById(R.id.tv_share_num);
        tvShareNum.setVisibility(View.GONE);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
        settings.setDomStorageEnabled(true);//支持本地存储
        //适配手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING only exists from API 19, so older devices fall back to NORMAL.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 an https page may still load some http sub-resources in compatibility
            // mode.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            // Lets the page start audio or video without a tap; the setting exists from API 17.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // step 5: bind javascript
        mWebView.addJavascriptInterface(new SonicJavaScriptInterface(this, sonicSessionClient, getIntent(), this), "android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent the view's height is checked. Under 100 pixels, any pending retry
                // is removed and one reload check is posted after 500 ms, so at most one is
                // queued; otherwise the loading view is hidden.
                if (newProgress == 100) {
                    newHeight = view.getHeight();
                    if (newHeight < 100) {
                        handler.removeCallbacks(run);
                        handler.postDelayed(run, 500);
                    } else {
                        hideLoading();
                    }


                }
            }

            /**
             * js弹出警告时以Toast显示
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The message is shown as a long toast and the alert result is cancelled so the
                // page's alert call returns.
                ToastUtil.showLong(message);
                result.cancel();
                return super.onJsAlert(view, url, message, result);
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every load, including retry reloads, so the saved night mode and font
                // size are pushed to the page again and the image list is re-read.
                super.onPageFinished(view, url);
                setNightMode(isNight);
                setFontSize(fontSize);
                getJsImageList();
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            // The API 21 overload forwards to the String overload, so both paths go through the
            // Sonic session.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // step 7: call sonic to interact resource
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A null return lets the WebView fetch the resource from the network itself; this
                // happens once the session is destroyed.
                return sonicSession != null ? (WebResourceResponse) sonicSession.getSessionClient().requestResource(url) : null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is cut at its first "&" and then split on "id=". For example,
                // "news.html?id=42&type=news" becomes "news.html?id=42", then ["news.html?",
                // "42"], and a new detail screen opens for 42. Links without "id=" are ignored,
                // and returning true keeps the WebView itself from navigating.
                String[] split = url.split("&")[0].split("id=");
                if (split.length > 1) {
                    open(NewsDetailActivity.this, split[1]);
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation of this overload passes the request URL to the String
                // overload above, so newer devices reach the same id handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // With a session client the WebView is bound and clientReady lets Sonic drive the load;
        // without one the URL is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else { // default mode
            mWebView.loadUrl(url);
        }
    }

    /**
     * 初始化分享弹出层
     * 点击分享事件
     */
    private void initiaizeShareDialog() {

        shareDialog = new ShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed to isLogin is used again by login() for the same call; when it
                // returns false the collect toggle is abandoned.
                if (!UserData.getInstance().isLogin(true)) {
                    return;
                }

                mPresenter.sendSaveCollectRequest();//收藏，取消网络请求
                // The icon and flag are flipped right away with a heartbeat animation; setCollect
                // corrects them if the presenter reports another state.
                collectView.setSelected(!selected_collection);
                selected_collection = !selected_collection;
                ViewUtil.playHeartbeatAnimation(collectView);

            }
        }, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A completed share asks the presenter for a red packet, whose result comes back
                // through showRedPacket.
                mPresenter.getRedPacket();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.showShort(platform + " 分享错误了");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showShort(platform + " 分享取消了");
            }
        });

        // The collect icon lives in the share dialog; setCollect and the toggle above need this
        // reference, so it must be set before either runs.
        collectView = shareDialog.getCollectView();

    }


    /**
     * Builds the bottom settings sheet with font size, night mode and report options; its text
     * views route their clicks to onClick in this activity.
     */
    public void dialog() {
        dialog = new Dialog(this, R.style.dialog_setting);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.dialog_news_detail_style_change, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);

        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Makes the sheet as wide as the default display in pixels.
        params.width = d.getWidth();
        dialog.getWindow().setAttributes(params);


        tv_font_small = (TextView) inflate.findViewById(R.id.tv_font_small);
        tv_font_small.setOnClickListener(this);
        tv_font_mid = (TextView) inflate.findViewById(R.id.tv_font_mid);
        tv_font_mid.setOnClickListener(this);
        tv_font_big = (TextView) inflate.findViewById(R.id.tv_font_big);
        tv_font_big.setOnClickListener(this);
        TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        /*************************** 夜间模式 **************************************/

        switchButton = (SwitchButton) inflate.findViewById(R.id.switchButton);
        // Toggling the switch applies night mode to the page and saves it at once.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNightMode(isChecked);
            }
        });

        // The switch reflects the saved preference read in initData.
        switchButton.setChecked(isNight);

        /*************************** 投诉举报 **************************************/

        inflate.findViewById(R.id.rv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintFeedbackActivity.open(NewsDetailActivity.this);
            }
        });

    }

    /**
     * 设置字体大小
     */
    private void setFontSize(int fnSize) {
        // Exactly one option is shown in the highlight color (1 small, 2 medium, 3 large) and the
        // other two in grey. The level is then sent to the page's Fnsize function and saved under
        // "FnSize".
        if (fnSize == 1) {
            tv_font_small.setTextColor(getResources().getColor(R.color.color_F2344A));
        } else {
            tv_font_small.setTextColor(getResources().getColor(R.color.color_ACACAC));
        }

        if (fnSize == 2) {
            tv_font_mid.setTextColor(getResources().getColor(R.color.color_F2344A));
        } else {
            tv_font_mid.setTextColor(getResources().getColor(R.color.color_ACACAC));
        }

        if (fnSize == 3) {
            tv_font_big.setTextColor(getResources().getColor(R.color.color_F2344A));
        } else {
            tv_font_big.setTextColor(getResources().getColor(R.color.color_ACACAC));
        }
        call = "javascript:Fnsize(" + fnSize + ")";

        if (!EmptyUtil.isEmpty(mWebView)) {
            mWebView.loadUrl(call);
        }

        // Saved so the next article screen starts with the same level.
        SpUtil.getInstance(this).putInteger("FnSize", fnSize);
    }

    private void setNightMode(boolean isOpen) {
        // Sends true or false to the page's Fnlamp function and saves it under "isNight".
        call = "javascript:Fnlamp(" + isOpen + ")";

        if (!EmptyUtil.isEmpty(mWebView)) {
            mWebView.loadUrl(call);
        }

        SpUtil.getInstance(this).putBoolean("isNight", isOpen);

    }

    /**
     * Asks the page to pause its audio; onPause calls this before pausing the WebView.
     */
    private void audioPause() {
        call = "javascript:audioPause()";
        if (!EmptyUtil.isEmpty(mWebView)) {
            mWebView.loadUrl(call);
        }
    }

    /**
     * videoPause() 停止播放
     **/
    private void videoPause() {
        // Asks the page's videoPause function to stop video playback.
        call = "javascript:videoPause()";
        if (!EmptyUtil.isEmpty(mWebView)) {
            mWebView.loadUrl(call);
        }
    }


    /**
     * 设置adpter
     * 点击监听
     */
    @Override
    public void setAdapter(CommentAdapter mAdapter) {
        // The adapter comes from the presenter. Because the article header is added as its header
        // view, comment rows start at adapter position 1, which scrollToPosition(1) relies on
        // elsewhere.
        this.mAdapter = mAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header layout's Y becomes negative as it scrolls up. For example, with
                // titileHeight 144 and the header at y = -200, 200 > 144 shows the toolbar title;
                // back at y = -100 it is hidden. Visibility is only changed when it differs, to
                // avoid redundant updates on every scroll event.
                if (titileHeight > 0) {
                    float y = Math.abs(mAdapter.getHeaderLayout().getY());
                    if (y > titileHeight) {
                        if (toolbar_title.getVisibility() != View.VISIBLE) {
                            toolbar_title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (toolbar_title.getVisibility() != View.GONE) {
                            toolbar_title.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });


        // 添加点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Debounced taps only; position is used directly as an index into the adapter's
                // data list.
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    String commentId = ((Comment) mAdapter.getData().get(position)).getId();
                    int viewId = view.getId();
                    switch (viewId) {
                        case R.id.ll_all_content: //跳转到评论详情，二级评论列表
                            openCommentDetailActivity(commentId);
                            break;
                        case R.id.iv_video_comments_head://  跳转人物主页
                            PersonageHomePageActivity.open(NewsDetailActivity.this, ((Comment) mAdapter.getData().get(position)).getComment_from());
                            break;
                        case R.id.tv_praise_num://  点赞
                            // 点赞请求
                            mPresenter.likes(position);
                            break;

                    }

                }
            }

        });

    }


    private void openCommentDetailActivity(String commentId) {
        // The flag makes the next onResume reload the comment list, which picks up changes made on
        // the detail screen.
        isOpenCommentDetail = true;
        CommentDetailsActivity.open(this, String.valueOf(1), commentId, newsId);

    }

    /**
     * 设置评论数量
     */
    @Override
    public void setCommentNum(String num) {
        // The count appears both in the bottom bar and in the article header.
        tvCommentNum.setText(num);
        tvCommentNumTop.setText(num);

        // A count of "0" shows the empty-comments footer; it is removed first so repeated calls
        // never add it twice. Any other value removes it.
        if (num.equals("0")) {
            mAdapter.removeFooterView(noCommentView);
            mAdapter.addFooterView(noCommentView);
        } else {
            mAdapter.removeFooterView(noCommentView);
        }
    }

    /**
     * 设置数据
     */
    @Override
    public void setData(final NewsDetail newsDetailBean) {
        // Fills the title, the like count and like state, and binds the like button to send the
        // whole detail to the presenter.
        this.newsDetail = newsDetailBean;
        toolbar_title.setText(newsDetailBean.getTitle());
        setTitle(newsDetailBean.getTitle());
        tvPraiseNum.setText(newsDetail.getLikes() + "");

        tvPraiseNum.setSelected(newsDetail.isLike());
        tvPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickViewUtil.avoidRepeatClick(v)) {
                    mPresenter.likes(newsDetail);
                }
            }
        });

    }

    @Override
    public void openShareDialog(final Share share) {
        // Nothing is shown until both the dialog and the share data exist.
        if (EmptyUtil.isEmpty(shareDialog) || EmptyUtil.isEmpty(share)) return;
        shareDialog.setShare(share);
        shareDialog.show();
    }

    @Override
    public void hideCommentDialog() {
        // keyMapDailog is null until a comment dialog has been opened; the catch absorbs that
        // case. The scroll shows the first comment row after the header.
        try {
            keyMapDailog.dismiss();
            recyclerView.scrollToPosition(1);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setCollect(Boolean isCollect) {
        // The server's value replaces whatever the optimistic toggle left in place.
        selected_collection = isCollect;
        collectView.setSelected(isCollect);
    }

    @Override
    public void showAd(final AD ad) {
        // The in-house ad reuses the header's title, source and image views. A click records the
        // ad click and opens the link only when the link is non-empty.
        itemAd.setVisibility(View.VISIBLE);
        itemAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickViewUtil.avoidRepeatClick(v)) {
                    if (!EmptyUtil.isEmpty(ad.getBhref())) {
                        mPresenter.adClick(ad.getId());
                        LoadWebViewActivity.open(getApplicationContext(), ad.getBhref(), "");
                    }
                }
            }
        });
        tvTitle.setText(ad.getBname());
        tvSource.setText(ad.getSponsor());

        App app = (App) getApplicationContext();
        app.getAppComponent().imageLoader().loadImage(this, ad.getBurl(), imageView);
    }

    @Override
    public void showRedPacket(int configType, String amount) {
        // Created on first use and reused for later red packets.
        if (EmptyUtil.isEmpty(shareRedPacketDialog)) {
            shareRedPacketDialog = new ShareRedPacketDialog(this);
        }
        shareRedPacketDialog.setType(configType, amount);
        shareRedPacketDialog.show();
    }


    @Override
    @OnClick({R.id.rl_comment, R.id.iv_share, R.id.iv_more, R.id.tv_send_comment})
    public void onClick(View view) {
        // One debounced handler serves the bottom bar, bound through the annotation, and the
        // settings sheet views, registered in dialog().
        if (ClickViewUtil.avoidRepeatClick(view)) {
            int viewid = view.getId();
            switch (viewid) {
                case R.id.tv_font_small://设置小字体
                    setFontSize(1);
                    break;

                case R.id.tv_font_mid://设置中字体
                    setFontSize(2);
                    break;

                case R.id.tv_font_big://设置大字体
                    setFontSize(3);
                    break;

                case R.id.tv_close://关闭dialog
                    dialog.cancel();
                    break;

                case R.id.rl_comment://跳转到评论位置
                    // Position 1 is the first comment, since position 0 is the article header.
                    recyclerView.scrollToPosition(1);
                    break;

                case R.id.iv_share:  //分享
                    // 分享接口
                    mPresenter.sendShareRequest();
                    break;

                case R.id.iv_more:
                    dialog.show();
                    break;

                case R.id.tv_send_comment:
                    // 评论发送回调
                    keyMapDailog = new KeyMapDailog("写评论...", new KeyMapDailog.SendBackListener() {


                        @Override
                        public void sendBack(String inputText) {
                            if (EmptyUtil.isEmpty(mAdapter.getData())) {
                                // Only when the list is still empty, the middle content's children
                                // stop receiving focus before the comment is sent.
                                rlMiddleContent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            }
                            //发表评论的网络请求
                            mPresenter.sendComment(inputText);

                        }

                        @Override
                        public void afterTextChanged(String inputText) {


                        }

                        @Override
                        public void dialogCancel() {
                        }
                    });

                    keyMapDailog.show(getSupportFragmentManager(), "0");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Guarded because it is called from WebView callbacks and may run when the bound view is
        // unavailable.
        if (!EmptyUtil.isEmpty(loadingLayout)) {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts a detail screen for the given id; the link handler in initWebView uses it to open
     * linked articles.
     */
    public static void open(Context activity, String newsid) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("newsId", newsid);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed and cleared before the WebView, so any late resource request
        // sees null and returns no Sonic response.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != mWebView) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Later pages use false as the first flag, unlike the first request in refreshDate.
        mPresenter.sendCommentsList(false, false);
    }

    /**
     * 评论发表返回
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView and its timers, which onPause stopped, and pushes the current user
        // to the page in case login changed while away.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
            getJsonUser();
        }

        // The detail is fetched again on every resume so counts and like state stay current.
        mPresenter.getNewsDetail(newsId);//内容


        if (isFirshEntry) {
            isFirshEntry = false;
            return;
        }

        // The comment list is reloaded only when returning from a comment detail screen and
        // comments exist; the current row count tells the presenter how many to reload.
        if (!EmptyUtil.isEmpty(mAdapter.getData()) && isOpenCommentDetail) {
            isOpenCommentDetail = false;
            rlMiddleContent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mPresenter.refreshCommentsList(mAdapter.getData().size());
        }

    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            // Page audio is paused before the WebView itself. pauseTimers affects every WebView in
            // the process, which is why onResume resumes them.
            audioPause();
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        super.onPause();
    }


    /**
     * 加载广点通广告
     */
    private void initNativeVideoAD() {
        // Only the load callback acts: it adds the first returned ad view to the header container
        // and renders it. All other events are ignored.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (!EmptyUtil.isEmpty(list)) {
                    llAd.addView(list.get(0));
                    list.get(0).render();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        };
        // Requests an ad as wide as its container with height fitted to content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        mADManager = new NativeExpressAD(getApplicationContext(), adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_NATIVE_POS_ID", listener);
    }

    private void loadAD() {
        if (mADManager != null) {
            try {
                // Up to two ads are requested but only the first is shown; any exception from the
                // request is swallowed.
                mADManager.loadAD(2);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void setHeight(final int height) {
        // Called from the bridge thread, so the work is posted to the UI thread. Each call
        // replaces the pending retry with one a second later. A height of 80 keeps the loading
        // view and reloads after 1 s if it is still under 100. A height of 500 hides it and the
        // retry does nothing. Exactly 100 neither hides it nor triggers a reload.
        runOnUiThread(new Runnable() {
            private int mWebViewHeight;

            @Override
            public void run() {
                handler.removeCallbacks(run);
                newHeight = height;
                handler.postDelayed(run, 1000);
                if (height > 100) {
                    hideLoading();

                }
            }
        });


    }

    @Override
    public void setTitileHeight(int height) {
        // Converts the page's dp value to pixels; for example, 48 dp at density 3.0 gives 144, and
        // fractions are truncated by the cast.
        this.titileHeight = (int) (height * getResources().getDisplayMetrics().density);
    }

    @Override
    public void getUserInfo() {
        // Moved to the UI thread because the WebView may only be used there.
        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                getJsonUser();
            }
        });
    }


    /**
     * A logged-in user is serialized with Gson; otherwise the object carries an empty id. The text
     * is placed in single quotes as the argument of the page's setUserInfo, and a long toast is
     * shown each time.
     */
    private void getJsonUser() {
        String getUserInfoData = "";
        if (UserData.getInstance().isLogin()) {
            User user = UserData.getInstance().getUser();
            getUserInfoData = new Gson().toJson(user);
        } else {
            getUserInfoData = "{\"id\":\"\"}";
        }

        if (!EmptyUtil.isEmpty(mWebView)) {
            mWebView.loadUrl("javascript:setUserInfo('" + getUserInfoData + "')");
            ToastUtil.showLongText("getUserInfo被调用了，我会调用setUserInfo");
        }
    }


    @Override
    public void tips(final String message) {
        // The message is shown both as a toast and in a dialog without a title, on the UI thread
        // because the bridge calls from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLongText(message);
                SweetAlertDialog tipsAlertDialog = new SweetAlertDialog(NewsDetailActivity.this, 0);
                tipsAlertDialog.setContentText(message);
                tipsAlertDialog.setTitleViewIsShow(false);
                tipsAlertDialog.show();
            }
        });


    }

    @Override
    public void login() {
        // Called only for its side effect; the flag passed is the same one the collect button uses
        // before requiring a login.
        UserData.getInstance().isLogin(true);
    }


    @Override
    public void setCurrentItem(int pos) {
        // The preview opens only after the page's images have been read. The index is stored on
        // the shared value object before it is passed on.
        if (!EmptyUtil.isEmpty(webImageUrlListVo) && !EmptyUtil.isEmpty(src) && src.size() >= pos) {
            webImageUrlListVo.setIndex(pos);
            PreviewImageActivity.open(this, webImageUrlListVo);
        }
    }

    public void getJsImageList() {
        // evaluateJavascript exists from API 19; on older devices src stays null and
        // setCurrentItem never opens a preview.
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getImages()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // 返回值为以"+"分隔的图片地址，去掉首尾的引号后拆分
                    Log.e("value", value);
                    // The result arrives as a JSON string, so surrounding quotes are stripped
                    // before splitting on "+". For example, the value "abc+0123456789ab" in quotes
                    // becomes ["abc", "0123456789ab"], and only the second part, at 12 characters,
                    // is kept.
                    String substring = value;
                    if (substring.startsWith("\"")) {
                        substring = value.substring(1, value.length());
                    }
                    if (substring.endsWith("\"")) {
                        substring = substring.substring(0, substring.length() - 1);
                    }
                    String[] split = substring.split("\\+");
                    // Rebuilt on every result, so it reflects the most recently loaded page.
                    src = new ArrayList<>();
                    for (String s : split) {
                        if (s.length() > 10) {
                            src.add(s);
                        }
                    }

                    // An empty result leaves the previously stored list on the value object
                    // unchanged.
                    if (!EmptyUtil.isEmpty(src)) {
                        webImageUrlListVo.setSrc(src);
                    }

                }
            });
        }
    }
}
