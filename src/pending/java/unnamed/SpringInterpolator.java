/*
 * Simulates a damped spring that moves a position toward a target and returns that position as the
 * interpolated value. reset sets every parameter and rewinds the clock to zero. Each
 * getInterpolation call advances the simulation by the time elapsed since the previous call.
 * Optional flag bits make the position bounce off 0 and 1.
 */
package unnamed;

public class SpringInterpolator implements MotionInterpolator {
    private double stiffness;
    private double target;
    double damping = 0.5;
    private float mass;
    private float threshold;
    private double startupOffset;
    private float lastTime;
    private float position;
    private float velocity;
    private boolean started = false;
    private int flags = 0;

    private void step(double deltaTime) {
        double stiffness = this.stiffness;
        double damping = this.damping;
        if (deltaTime == 0.0) {
            return;
        }
        // the time step is split into sub-steps, more of them for short steps relative to the spring period
        int steps = (int) (9.0 / (Math.sqrt(stiffness / this.mass) * deltaTime * 4.0) + 1.0);
        double dt = deltaTime / steps;
        for (int i = 0; i < steps; i++) {
            float position = this.position;
            double target = this.target;
            float velocity = this.velocity;
            float mass = this.mass;
            // A midpoint-style update: velocity is first estimated half a sub-step ahead, the
            // force at that point sets the velocity change, and position then advances by the mean
            // of the old and new velocity.
            double halfStepVelocity = velocity + (-stiffness * (position - target) - velocity * damping) / mass * dt / 2.0;
            double velocityDelta = (-(position + dt * halfStepVelocity / 2.0 - target) * stiffness - halfStepVelocity * damping) / mass * dt;
            float newVelocity = this.velocity = (float) (velocity + velocityDelta);
            float newPosition = (float) (position + (velocity + velocityDelta / 2.0) * dt);
            this.position = newPosition;
            int flags = this.flags;
            if (flags > 0) {
                // bit 1 bounces off 0, bit 2 bounces off 1
                if (newPosition < 0.0F && (flags & 1) == 1) {
                    // Reflecting the position and reversing the velocity keeps the value inside
                    // the bound instead of letting it pass through.
                    this.position = -newPosition;
                    this.velocity = -newVelocity;
                }
                float bouncedPosition = this.position;
                if (bouncedPosition > 1.0F && (flags & 2) == 2) {
                    this.position = 2.0F - bouncedPosition;
                    this.velocity = -this.velocity;
                }
            }
        }
    }

    @Override
    public boolean isAtRest() {
        double offset = this.position - this.target;
        double stiffness = this.stiffness;
        double velocity = this.velocity;
        // Computes sqrt((mass * velocity^2 + stiffness * offset^2) / stiffness); for example, zero
        // velocity and an offset of 0.01 give 0.01, which is at rest when the threshold is at
        // least 0.01.
        return Math.sqrt((velocity * velocity * this.mass + stiffness * offset * offset) / stiffness) <= this.threshold;
    }

    @Override
    public float getVelocity() {
        return 0.0F;
    }

    public void reset(float position, float target, float startupOffset, float mass, float stiffness, float damping, float threshold, int flags) {
        this.target = target;
        this.damping = damping;
        this.started = false;
        this.position = position;
        this.startupOffset = startupOffset;
        this.stiffness = stiffness;
        this.mass = mass;
        this.threshold = threshold;
        this.flags = flags;
        // With lastTime back at 0, the next getInterpolation steps by its full time argument.
        this.lastTime = 0.0F;
    }

    @Override
    public float getInterpolation(float time) {
        this.step(time - this.lastTime);
        this.lastTime = time;
        return this.position;
    }
}
