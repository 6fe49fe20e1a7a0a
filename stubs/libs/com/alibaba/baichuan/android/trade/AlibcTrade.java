// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): Taobao trade pages and sign-in are not rebuilt, so show() opens nothing and reports "not signed in" through the callback's onFailure on the main thread.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {

    /** The failure code reported when no Taobao account is signed in. */
    private static final int NOT_SIGNED_IN = 1001;

    /** taokeParams and trackParams are passed as null by the app and are not used here. */
    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            Object taokeParams, Map<String, String> trackParams, final AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_SIGNED_IN, "not signed in to Taobao");
            }
        });
    }
}
