/*
 * Value holder with two final fields, an authorization string and a list-of-cards request body.
 * Equality, hash and string form are all built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class GetListOfCardsUseCaseRequestParams {
    public final String authorization;
    public final ListOfCardsRequestBody listOfCardsRequestBody;

    public GetListOfCardsUseCaseRequestParams(String authorization, ListOfCardsRequestBody listOfCardsRequestBody) {
        // Both arguments are rejected if null, which lets hashCode call hashCode on each field
        // without guards.
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(listOfCardsRequestBody, "listOfCardsRequestBody");
        this.authorization = authorization;
        this.listOfCardsRequestBody = listOfCardsRequestBody;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetListOfCardsUseCaseRequestParams)) {
            return false;
        } else {
            GetListOfCardsUseCaseRequestParams other = (GetListOfCardsUseCaseRequestParams)obj;
            // The authorization is compared first; the body is checked only if the authorizations
            // match.
            if (!Intrinsics.areEqual(this.authorization, other.authorization)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.listOfCardsRequestBody, other.listOfCardsRequestBody);
            }
        }
    }

    public int hashCode() {
        // Uses the usual 31 multiplier: field hashes 2 and 5 give 2*31+5 = 67.
        int result = this.authorization.hashCode() * 31;
        return result + this.listOfCardsRequestBody.hashCode();
    }

    public String toString() {
        // The authorization value appears verbatim in this text, so any logging of the object
        // includes it.
        return "GetListOfCardsUseCaseRequestParams(authorization=" + this.authorization + ", listOfCardsRequestBody=" + this.listOfCardsRequestBody + ')';
    }
}
