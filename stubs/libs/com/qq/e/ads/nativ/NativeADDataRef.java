// Stand-in for the not-served service SDK Tencent GDT ads (com.qq.e): the data of a native ad (none is ever delivered here).
package com.qq.e.ads.nativ;

public interface NativeADDataRef {
}
