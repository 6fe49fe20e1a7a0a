// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): the result of opening a Taobao trade page (here always a failure).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeCallback {
    void onFailure(int code, String msg);
}
