/*
 * Reports an option string that was not recognized, keeping it in the option field and in the
 * message, so option dark gives "Unknown option: dark". equals and hashCode compare only the
 * option, so two instances with the same string are equal.
 */
package payment.spay;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownFeatureOptionException extends IllegalStateException {

    public final String option;

    public UnknownFeatureOptionException(String option) {
        super("Unknown option: " + option);
        Intrinsics.checkNotNullParameter(option, "option");
        this.option = option;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnknownFeatureOptionException) || !Intrinsics.areEqual(this.option, ((UnknownFeatureOptionException) obj).option)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.option.hashCode();
    }

    @Override
    public final String toString() {
        return "UnknownFeatureOption(option=" + this.option + ")";
    }
}
