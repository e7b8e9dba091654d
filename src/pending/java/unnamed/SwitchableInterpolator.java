/*
 * Progress interpolator that forwards progress, interpolation and finish checks to whichever
 * engine was configured last: the linear path engine, active from construction, or the spring
 * engine. Each setter both switches the active engine and configures it.
 */
package unnamed;

public class SwitchableInterpolator extends ProgressInterpolator {

    private SpringInterpolator splineInterpolator;

    private LinearPathInterpolator linearInterpolator = new LinearPathInterpolator();
    /**
     * Starts on the linear engine, so calls made before any setter read its unconfigured state.
     */
    private InterpolatorEngine activeInterpolator = linearInterpolator;

    @Override
    public float getProgress() {
        return activeInterpolator.getProgress();
    }

    public void setLinearPath(float px0, float py0, float px1, float py1, float px2, float py2) {

        this.activeInterpolator = this.linearInterpolator;
        this.linearInterpolator.configure(px0, py0, px1, py1, px2, py2);
    }

    public boolean isFinished() {
        return this.activeInterpolator.isFinished();
    }

    public void setSplinePath(float k, float bz, float px, float py, float aPos, float vel, float lowerBound, int duration) {

        // The spring engine is only created the first time it is needed
        if (this.splineInterpolator == null)
            this.splineInterpolator = new SpringInterpolator();

        // The spring engine is kept after switching back to linear, so later spline paths
        // reconfigure the same instance.
        this.activeInterpolator = this.splineInterpolator;
        this.splineInterpolator.configure(k, bz, px, py, aPos, vel, lowerBound, duration);
    }

    @Override
    public float getInterpolation(float input) {
        return this.activeInterpolator.getInterpolation(input);
    }
}
