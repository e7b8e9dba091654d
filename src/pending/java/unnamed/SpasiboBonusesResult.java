/*
 * Makes a bonuses response body into a value object: equality, hashing and the text form all come
 * from that one body, so two results with equal bodies compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody;

/**
 * CheckResult case that carries a bonuses response body. A null body is rejected at construction.
 */
public final class SpasiboBonusesResult extends CheckResult {
    public final SpasiboBonusesResponseBody spasiboBonusesResponseBody;

    public SpasiboBonusesResult(SpasiboBonusesResponseBody spasiboBonusesResponseBody) {
        super();
        Intrinsics.checkNotNullParameter(
                spasiboBonusesResponseBody, "spasiboBonusesResponseBody");
        this.spasiboBonusesResponseBody = spasiboBonusesResponseBody;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SpasiboBonusesResult)) {
            // Also reached for null and for other CheckResult cases; the class is final, so no
            // subclass can make equality asymmetric.
            return false;
        } else {
            SpasiboBonusesResult spasiboBonusesResult = (SpasiboBonusesResult) o;
            // Delegates to the body's own equals, so equality depends on how the response body
            // class defines it.
            if (!Intrinsics.areEqual(
                    this.spasiboBonusesResponseBody,
                    spasiboBonusesResult.spasiboBonusesResponseBody)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constructor guarantees a non-null body, so no null guard is needed, and this matches
        // equals, which also compares only the body.
        return this.spasiboBonusesResponseBody.hashCode();
    }

    @Override
    public final String toString() {
        return "SpasiboBonusesResult(spasiboBonusesResponseBody="
                + this.spasiboBonusesResponseBody
                + ")";
    }
}
