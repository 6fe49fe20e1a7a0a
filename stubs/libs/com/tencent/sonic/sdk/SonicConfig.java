// Stand-in for the not-served library VasSonic (com.tencent.sonic): engine settings (none apply without a cache layer).
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
