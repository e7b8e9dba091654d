/*
 * Three fixed named states exist as singleton instances behind a private constructor, so identity
 * tells them apart, and toString returns the name.
 */
package unnamed;

public final class LifecycleState {

    private final String name;

    public static final LifecycleState ENABLED = new LifecycleState("ENABLED");

    public static final LifecycleState DISABLED = new LifecycleState("DISABLED");

    public static final LifecycleState DESTROYED = new LifecycleState("DESTROYED");

    private LifecycleState(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}
