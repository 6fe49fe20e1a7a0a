// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): a Taobao trade page.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
