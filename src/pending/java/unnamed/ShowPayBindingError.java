/*
 * Failure subtype wrapping a non-null ErrorEntity, with equality, hashing and text form based on
 * that error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.ErrorEntity;

public final class ShowPayBindingError extends Failure {
    public final ErrorEntity error;

    public ShowPayBindingError(ErrorEntity error) {
        super();
        // The null check reports the parameter as sPayApiError, which is also the label toString
        // prints, not the field name error.
        Intrinsics.checkNotNullParameter(error, "sPayApiError");
        this.error = error;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ShowPayBindingError)) {
            return false;
        } else {
            ShowPayBindingError that = (ShowPayBindingError)object;
            // Equality depends on the wrapped error alone; nothing held in Failure is compared.
            return Intrinsics.areEqual(this.error, that.error) ? true : false;
        }
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "ShowPayBindingError(sPayApiError=" + this.error + ')';
    }
}
