/*
 * A PaymentResult2 case that carries a FraudMonCheckResult and compares by value: two Deny objects
 * are equal, and hash alike, when their results are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult;

public final class Deny extends PaymentResult2 {
    public final FraudMonCheckResult fraudMonCheckResult;

    public Deny(FraudMonCheckResult fraudMonCheckResult) {
        // Null is rejected here, which lets hashCode call the field without a null check.
        Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResult");
        this.fraudMonCheckResult = fraudMonCheckResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Deny) && Intrinsics.areEqual(this.fraudMonCheckResult, ((Deny) other).fraudMonCheckResult);
    }

    @Override
    public final int hashCode() {
        return this.fraudMonCheckResult.hashCode();
    }

    @Override
    public final String toString() {
        return "Deny(fraudMonCheckResult=" + this.fraudMonCheckResult + ')';
    }
}
