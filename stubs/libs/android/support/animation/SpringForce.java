// Stand-in for the not-served library support-dynamic-animation (android.support.animation): the spring's rest position, stiffness and damping ratio.
package android.support.animation;

public final class SpringForce {

    float finalPosition;
    float stiffness = 1500f;
    float dampingRatio = 0.5f;

    SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    /**
     * No checks here; the library rejects non-positive stiffness and negative damping.
     */
    public SpringForce setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }
}
