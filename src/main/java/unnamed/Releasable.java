/*
 * A flag object that lets callers fail fast after release. Once setReleased(true) is called,
 * checkNotReleased throws IllegalStateException. The private constructor makes create() the only
 * way to get an instance.
 */
package unnamed;

public abstract class Releasable {
    private Releasable() {
    }

    abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    private static class ReleasableImpl extends Releasable {
        /**
         * volatile, so a release on one thread is seen by checks on other threads.
         */
        private volatile boolean released;

        private ReleasableImpl() {
            super();
        }

        public void setReleased(boolean released) {
            this.released = released;
        }

        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public static Releasable create() {
        return new ReleasableImpl();
    }
}
