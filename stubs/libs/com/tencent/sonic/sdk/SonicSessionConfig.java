// Stand-in for the not-served library VasSonic (com.tencent.sonic): session settings (none apply without a cache layer).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
