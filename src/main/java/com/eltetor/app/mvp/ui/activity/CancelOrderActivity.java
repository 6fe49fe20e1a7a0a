/*
 * Loads a fixed page under the server address from Api.getIp() into a WebView, with JavaScript on
 * and caching off.
 */
package com.eltetor.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.sina.weibo.sdk.net.NetStateManager;
import com.eltetor.app.R;
import com.eltetor.app.api.Api;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

public class CancelOrderActivity extends BaseActivity{
    @BindView(R.id.cancel_order_wv)
    WebView webView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.cancel_order_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getIntent();
        // The page path is fixed; no intent data goes into the URL.
        String url= Api.getIp()+"/orderdynamic/orderNum.html";
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of any cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollbarOverlay(true);
        webView.loadUrl(url);
        NetStateManager.isNetworkConnected(CancelOrderActivity.this);
    }
}
