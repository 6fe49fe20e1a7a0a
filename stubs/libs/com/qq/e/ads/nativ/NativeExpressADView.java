// Stand-in for the not-served service SDK Tencent GDT ads (com.qq.e): the view of a delivered express ad; this stand-in delivers none, so only the ad SDK would create one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    /** Draws the ad's content into this view; there is no ad content here. */
    public void render() {
    }
}
