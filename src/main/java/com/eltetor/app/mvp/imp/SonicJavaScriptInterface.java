/*
 * Bridges a WebView page's script to a screen: each @JavascriptInterface method passes its
 * argument unchanged to the one listener given at construction. The bridge keeps no state apart
 * from that listener, so the page may call its methods in any order.
 */
package com.eltetor.app.mvp.imp;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eltetor.app.MySonicSessionClient;

/**
 * The object the news page's script reaches as "android". Each call is handed to the screen's
 * listener; script calls arrive on a background thread, so the listener moves UI work to the main
 * thread itself.
 */
public class SonicJavaScriptInterface {

    public interface listener {
        /** The page's content height in CSS pixels. */
        void setHeight(int height);

        /** The height of the page's title block in CSS pixels. */
        void setTitileHeight(int height);

        /** The page asks for the signed-in user. */
        void getUserInfo();

        /** The page wants a message shown. */
        void tips(String message);

        /** The page needs a signed-in user. */
        void login();

        /** The user tapped the picture at this index. */
        void setCurrentItem(int pos);
    }

    private final listener listener;

    /**
     * Only the listener is kept; the page talks to the screen, not to the session.
     */
    public SonicJavaScriptInterface(Context context, MySonicSessionClient sessionClient, Intent intent, listener listener) {
        // A null listener is accepted here, but every bridge call would then throw
        // NullPointerException.
        this.listener = listener;
    }

    @JavascriptInterface
    public void setHeight(int height) {
        listener.setHeight(height);
    }

    /**
     * The page's script calls this method by this exact name, so renaming it breaks that call
     * without a compile error.
     */
    @JavascriptInterface
    public void setTitileHeight(int height) {
        listener.setTitileHeight(height);
    }

    @JavascriptInterface
    public void getUserInfo() {
        listener.getUserInfo();
    }

    @JavascriptInterface
    public void tips(String message) {
        listener.tips(message);
    }

    @JavascriptInterface
    public void login() {
        listener.login();
    }

    /**
     * pos is the picture index sent by the page; nothing here checks it against the picture count.
     */
    @JavascriptInterface
    public void setCurrentItem(int pos) {
        listener.setCurrentItem(pos);
    }
}
