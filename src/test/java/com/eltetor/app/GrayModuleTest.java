/*
 * Checks that GrayModule turns a plain host activity gray and back. openGray must give the decor
 * view a hardware layer whose paint carries a saturation-zero colour matrix, and closeGray must
 * remove that filter. The module finds its activity through the UniSDKInstance set on its
 * mWXSDKInstance field.
 */
package com.eltetor.app;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import io.dcloud.feature.uniapp.UniSDKInstance;
import uni.xf.uniplugin_gray.GrayModule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The host's part for the uni-app gray-mode module, as the uni-app host would do it. */
public class GrayModuleTest extends AppTestCase {

    @Test
    public void openGrayFiltersTheDecorViewAndCloseGrayClearsIt() {
        // A bare Activity is enough as the host, because only its window's decor view is
        // inspected.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GrayModule module = new GrayModule();
        module.mWXSDKInstance = new UniSDKInstance(host);
        View decor = host.getWindow().getDecorView();

        module.openGray();
        assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
        // The layer paint is a private field of View, so reflection is the only way to see the
        // filter openGray set.
        Paint paint = ReflectionHelpers.getField(decor, "mLayerPaint");
        assertTrue(paint.getColorFilter() instanceof ColorMatrixColorFilter);
        ColorMatrix cm = new ColorMatrix();
        ((ColorMatrixColorFilter) paint.getColorFilter()).getColorMatrix(cm);
        // The 4×5 matrix is flattened row by row: entries 0–4 are red, 5–9 green, 10–14 blue and
        // 15–19 alpha.
        float[] m = cm.getArray();
        // Saturation 0: red, green and blue come out of the same weighted sum, i.e. gray.
        float[] red = {m[0], m[1], m[2], m[3], m[4]};
        assertArrayEquals(red, new float[]{m[5], m[6], m[7], m[8], m[9]}, 0f);
        assertArrayEquals(red, new float[]{m[10], m[11], m[12], m[13], m[14]}, 0f);
        // A positive green weight in the red row proves the matrix mixes channels rather than
        // being the identity, and m[18] at 1 keeps alpha unchanged.
        assertTrue(m[1] > 0 && m[18] == 1f);

        module.closeGray();
        Paint cleared = ReflectionHelpers.getField(decor, "mLayerPaint");
        // The test passes whether closeGray drops the layer paint entirely or keeps it without a
        // filter.
        assertNull(cleared == null ? null : cleared.getColorFilter());
    }
}
