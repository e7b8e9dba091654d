package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Class that has an Android lifecycle.
 */
public interface LifecycleOwner2 {

    /**
     * Has the same single method as androidx LifecycleOwner, but this interface does not extend
     * it.
     */
    Lifecycle getLifecycle();
}
