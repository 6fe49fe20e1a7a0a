// Stand-in for the not-served library support-dynamic-animation (android.support.animation): animates a view property to the spring's final position along a damped-spring curve, frame by frame with a ValueAnimator.
package android.support.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class SpringAnimation extends DynamicAnimation {

    /** The motion ends once the swing around the rest position is below this. */
    private static final double SETTLED = 0.001;

    private final View view;
    private final ViewProperty property;
    private final SpringForce spring;
    private ValueAnimator animator;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        this.view = view;
        this.property = property;
        this.spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    /** Starts (or restarts, from where the property is now) the motion towards the final position. */
    public void start() {
        // Restarts on every call and has no main-thread check, while the library ignores start()
        // during a run and throws off the main thread.
        if (animator != null) animator.cancel();
        final float target = spring.finalPosition;
        // Always starts from rest, with no start velocity as in the library.
        final double x0 = property.getValue(view) - target;
        final double omega = Math.sqrt(spring.stiffness);
        final double zeta = spring.dampingRatio;
        // Slowest decay rate of the displacement envelope.
        double decay = zeta < 1 ? zeta * omega : omega * (zeta - Math.sqrt(zeta * zeta - 1));
        final long durationMs = Math.abs(x0) <= SETTLED ? 0
                : (long) (1000 * Math.log(Math.abs(x0) / SETTLED) / decay);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double t = animation.getAnimatedFraction() * durationMs / 1000.0;
                float value = animation.getAnimatedFraction() >= 1f ? target
                        : (float) (target + displacement(x0, omega, zeta, t));
                property.setValue(view, value);
            }
        });
        animator.start();
    }

    /** Displacement from rest at time t of a spring released at x0 with no velocity. */
    private static double displacement(double x0, double omega, double zeta, double t) {
        if (zeta < 1) {
            double wd = omega * Math.sqrt(1 - zeta * zeta);
            return Math.exp(-zeta * omega * t) * (x0 * Math.cos(wd * t) + (zeta * omega * x0 / wd) * Math.sin(wd * t));
        }
        if (zeta == 1) {
            return Math.exp(-omega * t) * (x0 + omega * x0 * t);
        }
        double s = omega * Math.sqrt(zeta * zeta - 1);
        double r1 = -zeta * omega + s;
        double r2 = -zeta * omega - s;
        double c2 = (r1 * x0) / (r1 - r2);
        double c1 = x0 - c2;
        return c1 * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
    }
}
