/*
 * Activity that adds nothing to WXCallbackActivity and inherits all of its behavior.
 */
package com.eltetor.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
