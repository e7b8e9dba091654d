/*
 * Deprecated interface that extends gd3 and requires getLifecycle returning androidx.lifecycle.h.
 */
package unnamed;

@Deprecated
public interface LifecycleOwnerCompat
extends gd3 {
    public androidx.lifecycle.h getLifecycle();
}
