// Stand-in for the not-served service SDK Aliyun VOD (com.aliyun.vod.common): dp to pixel conversion.
package com.aliyun.vod.common.utils;

import android.content.Context;

public class DeviceUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
