/*
 * Action carrying a non-null Helpers value; it compares, hashes and prints itself by that value
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class HelpersState extends BaseAction {

    public final Helpers helpers;

    public HelpersState(Helpers helpers) {
        super();
        // Null is rejected up front, which hashCode relies on when it dereferences helpers.
        Intrinsics.checkNotNullParameter(helpers, "helpers");
        this.helpers = helpers;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof HelpersState)) {
            return false;
        } else {
            HelpersState that = (HelpersState)object;
            // Only helpers is compared; nothing held in BaseAction affects equality.
            return Intrinsics.areEqual(this.helpers, that.helpers) ? true : false;
        }
    }

    public int hashCode() {
        return this.helpers.hashCode();
    }

    public String toString() {
        return "HelpersState(helpers=" + this.helpers + ')';
    }
}
