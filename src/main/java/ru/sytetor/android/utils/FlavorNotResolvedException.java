package ru.sytetor.android.utils;

import unnamed.qx2;

public final class FlavorNotResolvedException extends IllegalArgumentException {
    private final String flavor;

    public FlavorNotResolvedException(String incomingFlavor) {
        // super must come first, so the message is built before incomingFlavor reaches qx2.f.
        super("Flavor " + incomingFlavor + " cannot be resolved");
        qx2.f(incomingFlavor, "incomingFlavor");
        this.flavor = incomingFlavor;
    }

    /**
     * Two of these are equal when their flavors match, and hashCode uses the same field, so they
     * dedupe in sets.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlavorNotResolvedException)) {
            return false;
        }
        FlavorNotResolvedException flavorNotResolvedException = (FlavorNotResolvedException) obj;
        return qx2.a(this.flavor, flavorNotResolvedException.flavor);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.flavor.hashCode();
    }

    @Override
    public String toString() {
        return "FlavorNotResolvedException(incomingFlavor=" + this.flavor + ")";
    }
}
