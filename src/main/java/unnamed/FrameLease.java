/*
 * Declares leasing a handle that the holder gives back by calling release on the returned
 * Releasable.
 */
package unnamed;

public interface FrameLease {
    Releasable acquire();

    interface Releasable {
        void release();
    }
}
