// Stand-in for the not-served service SDK Alibaba Baichuan (com.alibaba.baichuan): how a trade page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
