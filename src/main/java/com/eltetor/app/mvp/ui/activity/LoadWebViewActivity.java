/*
 * Shows the page from the "WEB_URL" extra in a WebView, with the "WEB_TITLE" extra in the toolbar.
 * loadHtml sets up the WebView and loads the page. SimpleWebViewClient sends m.tb.cn links to the
 * Alibc trade page, blocks schemes other than http and https, and drives LoadingLayout. The shared
 * `error` flag stops onPageFinished from reporting success after onReceivedError, and retry clears
 * the flag and calls loadHtml again.
 */
package com.eltetor.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.sina.weibo.sdk.net.NetStateManager;
import com.eltetor.app.MyTradeCallback;
import com.eltetor.app.R;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

public class LoadWebViewActivity extends BaseActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.ll_load_web_activity)
    LinearLayout llLoadWebActivity;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Kept so onWindowFocusChanged can read the title extra later.
     */
    private Intent intent;
    private String web_url;
    /**
     * Reset at the start of each load; set only by onReceivedError and read by onPageFinished.
     */
    private boolean error = false;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.load_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        web_url = intent.getStringExtra("WEB_URL");
        loadHtml(web_url);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change and sets the same title each time.
        String title = intent.getStringExtra("WEB_TITLE");
        toolbarTitle.setText(title);
        toolbarTitle.setVisibility(TextView.VISIBLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtml(String web_url) {
        // Cleared before each load, so an error from an earlier attempt does not block success for
        // this one.
        error = false;

        // The client is attached before loadUrl, so even the first navigation passes through
        // shouldOverrideUrlLoading.
        webView.setWebViewClient(new SimpleWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pages are always fetched fresh, never served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl(web_url);

        // Checked after loadUrl starts; with no connection, the page is hidden and the failed
        // state is shown.
        boolean networkConnected = NetStateManager.isNetworkConnected(this);
        if (!networkConnected) {
            ToastUtil.showLong("请检查网络");
            webView.setVisibility(View.INVISIBLE);
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        }
    }

    public static void open(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, LoadWebViewActivity.class);
        // NEW_TASK lets callers that are not activities start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        mContext.startActivity(intent);
    }

    class SimpleWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from loading the URL. Taobao short links open natively
         * through AlibcTrade, and any other non-http(s) URL is dropped without being handled.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            if (url.contains("m.tb.cn")) {
                AlibcBasePage alibcPage = new AlibcPage(url);
                AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
                AlibcTrade.show(LoadWebViewActivity.this, alibcPage, showParams, null, null, new MyTradeCallback());
                result = true;
            } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                result = true;
            }
            return result;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This also fires after a failed load, so success is shown only if no error was recorded
         * since the last loadHtml.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!error) {
                if (loadingLayout != null) {
                    loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
                }
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (loadingLayout != null) {
                loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
                error = true;
                // The retry clears the flag and reloads the same stored URL, taken from the
                // activity's field.
                loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
                    @Override
                    public void retry() {
                        error = false;
                        loadHtml(web_url);
                    }
                });
            }
        }
    }

}
