/*
 * Value type carrying one ProfileMode. Equality and hash depend only on mode, and toString prints
 * the object as ShowUserProfile(mode=...).
 */
package unnamed;

public final class ShowUserProfile
extends Failure2 {
    public final ProfileMode mode;

    public ShowUserProfile(ProfileMode mode) {
        super();
        RuntimeChecks.checkNotNullParameter(mode, "mode");
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ShowUserProfile)) {
            return false;
        }
        ShowUserProfile showUserProfile = (ShowUserProfile)object;
        // Two instances are equal exactly when their modes are equal through
        // RuntimeChecks.areEqual.
        if (!RuntimeChecks.areEqual(this.mode, showUserProfile.mode)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShowUserProfile(mode=");
        stringBuilder.append((Object)this.mode);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
