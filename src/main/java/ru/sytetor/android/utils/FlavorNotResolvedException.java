/*
 * Thrown when a flavor string cannot be resolved; it keeps that string and uses it as the whole
 * identity of the exception.
 */
package ru.sytetor.android.utils;

import kotlin.jvm.internal.Intrinsics;

public final class FlavorNotResolvedException extends IllegalArgumentException {
    private final String flavor;

    public FlavorNotResolvedException(String incomingFlavor) {
        // super must come first, so the message is built before incomingFlavor reaches checkNotNullParameter.
        super("Flavor " + incomingFlavor + " cannot be resolved");
        Intrinsics.checkNotNullParameter(incomingFlavor, "incomingFlavor");
        this.flavor = incomingFlavor;
    }

    /**
     * Equality ignores the message and stack trace, so two instances built from the same flavor
     * are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlavorNotResolvedException)) {
            return false;
        }
        FlavorNotResolvedException flavorNotResolvedException = (FlavorNotResolvedException) other;
        return Intrinsics.areEqual(this.flavor, flavorNotResolvedException.flavor);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // flavor cannot be null here because the constructor throws before assigning a null, so
        // this call does not throw on a constructed instance.
        return this.flavor.hashCode();
    }

    @Override
    public String toString() {
        return "FlavorNotResolvedException(incomingFlavor=" + this.flavor + ")";
    }
}
