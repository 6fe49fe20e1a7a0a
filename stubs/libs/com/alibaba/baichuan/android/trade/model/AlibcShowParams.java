// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): how to show a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private final boolean needClose;

    public AlibcShowParams(OpenType openType, boolean needClose) {
        this.openType = openType;
        this.needClose = needClose;
    }
}
