/*
 * Failure value that carries the caller which hit the missing connection; equality, hash and text
 * form all depend only on that caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Failure for the absence of an Internet connection.
 */
public final class NoInternetConnectionError extends Failure {
    public NoInternetConnectionError(Function1 caller) {
        super();
        // The cast throws ClassCastException if the given function is not a SuspendCaller.
        this.caller = (SuspendCaller)caller;
    }

    @Override
    public final String toString() {
        return "NoInternetConnectionError(caller=" + this.caller + ')';
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when caller is null, although equals treats two null callers
        // as equal.
        return this.caller.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        // A break out of block2 means equal; falling out of block3 reaches return false.
        block2 : {
            block3 : {
                if (this == object) break block2;
                if (!(object instanceof NoInternetConnectionError)) break block3;
                NoInternetConnectionError noInternetConnectionError = (NoInternetConnectionError)object;
                if (Intrinsics.areEqual(this.caller, noInternetConnectionError.caller)) break block2;
            }
            return false;
        }
        return true;
    }

    public final SuspendCaller caller;
}
