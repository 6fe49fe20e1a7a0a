// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): a Taobao page given by its URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {

    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }
}
