// Stand-in for the not-served library support-dynamic-animation (android.support.animation): the animatable view properties.
package android.support.animation;

import android.view.View;

public abstract class DynamicAnimation {

    /** A float property of a view that an animation drives. */
    public abstract static class ViewProperty {
        abstract float getValue(View view);

        abstract void setValue(View view, float value);
    }

    /**
     * Only the two scale properties exist here; the library also defines translation, rotation,
     * alpha and more.
     */
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        void setValue(View view, float value) {
            view.setScaleX(value);
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        float getValue(View view) {
            return view.getScaleY();
        }

        @Override
        void setValue(View view, float value) {
            view.setScaleY(value);
        }
    };
}
