// Stand-in for the not-served service SDK Alibaba auth (com.ali.auth): gives the running application's context.
package com.ali.auth.third.core.context;

import android.app.ActivityThread;
import android.content.Context;

public class KernelContext {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
