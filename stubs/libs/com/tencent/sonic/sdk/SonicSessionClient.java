// Stand-in for the not-served library VasSonic (com.tencent.sonic): the WebView side of a session; the app's subclass loads URLs into its WebView, and every resource comes from the network (no cache layer).
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** Loads the URL into the bound WebView. */
    public abstract void loadUrl(String url, Bundle extraData);

    /** Tells the session the WebView is ready; the session then loads its page through loadUrl. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    public void pageFinish(String url) {
        // Nothing to record without a cache layer.
    }

    /** The cached response for a resource, or null: the WebView then loads it from the network. */
    public Object requestResource(String url) {
        // VasSonic can return a cached WebResourceResponse here; this stub never does.
        return null;
    }
}
