// Stand-in for the not-served library VasSonic (com.tencent.sonic): the host runtime the app extends; this stand-in has no cache layer, so it only holds the application context.
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * No abstract methods here, unlike VasSonic's runtime, which the host must implement for cookies,
 * logging and storage.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
