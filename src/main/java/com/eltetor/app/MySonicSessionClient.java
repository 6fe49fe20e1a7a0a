/*
 * Forwards the page engine's load requests to the one WebView set through bindWebView. extraData
 * is ignored, and bindWebView must run before the first load.
 */
package com.eltetor.app;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Loads a session's page into the WebView it is bound to.
 */
public class MySonicSessionClient extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }
}
