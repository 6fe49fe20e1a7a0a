// Stand-in for the not-served uni-app host SDK (io.dcloud.feature.uniapp): the page instance a module belongs to; its context is the host activity.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {

    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
