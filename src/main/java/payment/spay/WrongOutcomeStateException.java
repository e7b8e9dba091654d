/*
 * Reports an outcome state string, keeping it in the state field and in the message, so state done
 * gives "Wrong Outcome state: done". Equality and hash code use only state and ignore the stack
 * trace and cause.
 */
package payment.spay;

import kotlin.jvm.internal.Intrinsics;

public final class WrongOutcomeStateException extends IllegalStateException {

    public final String state;

    public WrongOutcomeStateException(String state) {
        super("Wrong Outcome state: " + state);
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WrongOutcomeStateException) || !Intrinsics.areEqual(this.state, ((WrongOutcomeStateException) obj).state)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "WrongOutcomeState(state=" + this.state + ")";
    }
}
