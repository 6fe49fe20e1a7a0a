// Stand-in for the not-served service SDK Umeng Share (com.umeng.socialize): the WeChat callback screen; WeChat is not rebuilt, so it has nothing to hand on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng's activity passes the WeChat response to the waiting listener before it closes.
        finish();
    }
}
