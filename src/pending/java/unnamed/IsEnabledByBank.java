/*
 * Immutable wrapper for one boolean, with value equality: two instances are equal exactly when
 * their enabled flags match.
 */
package unnamed;

public final class IsEnabledByBank extends Value {
    public final boolean enabled;

    public IsEnabledByBank(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsEnabledByBank)) return false;
        IsEnabledByBank value = (IsEnabledByBank) other;
        return enabled == value.enabled;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal instances always share a hash code.
        return enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "IsEnabledByBank(value=" + enabled + ")";
    }
}
