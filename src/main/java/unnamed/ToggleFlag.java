/*
 * Holds a boolean that starts false and is read only through its inverse, isDisabled.
 */
package unnamed;

public final class ToggleFlag {
    private boolean enabled;

    public final boolean isDisabled() {
        return !this.enabled;
    }
}
