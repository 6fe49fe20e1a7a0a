// Stand-in for the not-served service SDK Umeng Share (com.umeng.socialize): sign-in options (kept, nothing here signs in).
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
