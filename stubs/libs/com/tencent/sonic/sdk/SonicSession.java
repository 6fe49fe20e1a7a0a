// Stand-in for the not-served library VasSonic (com.tencent.sonic): a page session that, once its client is ready, has the client load the page URL (no cache layer).
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null) return false;
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    public void destroy() {
        destroyed = true;
        client = null;
    }

    /** The client's WebView is ready: the page is loaded straight from its URL. */
    boolean onClientReady() {
        if (destroyed || client == null) return false;
        // Always loads the URL itself; VasSonic can serve a cached page at this point.
        client.loadUrl(url, null);
        return true;
    }
}
