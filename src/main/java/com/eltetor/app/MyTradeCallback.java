/*
 * Implements AlibcTradeCallback by showing the failure message as a short toast; the error code is
 * not shown.
 */
package com.eltetor.app;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.eltetor.app.utils.ToastUtil;

/**
 * Result of opening a Taobao page: a failure is shown to the user.
 */
public class MyTradeCallback implements AlibcTradeCallback {

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showShort(msg);
    }
}
