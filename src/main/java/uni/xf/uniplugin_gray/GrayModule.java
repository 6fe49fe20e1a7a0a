/*
 * Grays out the host activity's whole window by giving its decor view a hardware layer whose paint
 * has a zero-saturation color filter; closeGray removes that paint.
 */
package uni.xf.uniplugin_gray;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class GrayModule extends UniModule {


    @UniJSMethod(uiThread = true)
    public void openGray() {
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 reduces each pixel to its luminance, so colors render as gray.
        float saturation = 0F;
        cm.setSaturation(saturation);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        ((Activity) (mWXSDKInstance.getContext())).getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    /**
     * Keeps the hardware layer but passes a null paint, which drops the filter.
     */
    @UniJSMethod(uiThread = true)
    public void closeGray() {
        ((Activity) (mWXSDKInstance.getContext())).getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
