/*
 * Immutable request parameters for fetching Spasibo bonuses: an authorization string paired with a
 * request body, with value equality, hashing and text built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

public final class GetSpasiboBonusesUseCaseRequestParams {
    public final String authorization;
    public final SpasiboBonusesRequestBody spasiboBonusesRequestBody;

    /**
     * Both arguments are null-checked before either field is set, so no instance ever holds null,
     * and hashCode can use both fields without a guard.
     */
    public GetSpasiboBonusesUseCaseRequestParams(String authorization, SpasiboBonusesRequestBody spasiboBonusesRequestBody) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(spasiboBonusesRequestBody, "spasiboBonusesRequestBody");
        this.authorization = authorization;
        this.spasiboBonusesRequestBody = spasiboBonusesRequestBody;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetSpasiboBonusesUseCaseRequestParams)) {
            return false;
        }
        GetSpasiboBonusesUseCaseRequestParams o = (GetSpasiboBonusesUseCaseRequestParams)other;
        if (!Intrinsics.areEqual(this.authorization, o.authorization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spasiboBonusesRequestBody, o.spasiboBonusesRequestBody)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * authorization hash + body hash, so hashes 2 and 5 give 67; it uses the
        // same two fields as equals, so equal objects hash alike.
        return this.spasiboBonusesRequestBody.hashCode() + this.authorization.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "GetSpasiboBonusesUseCaseRequestParams(authorization=" + this.authorization + ", spasiboBonusesRequestBody=" + this.spasiboBonusesRequestBody + ")";
    }
}
