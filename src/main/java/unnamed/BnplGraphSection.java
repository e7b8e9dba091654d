/*
 * Immutable holder for one flag saying whether a section is the current payment; equality, hash
 * and text form all come from that flag alone.
 */
package unnamed;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean isCurrentPayment) {
        this.isCurrentPayment = isCurrentPayment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BnplGraphSection)) {
            return false;
        }
        return this.isCurrentPayment == ((BnplGraphSection) other).isCurrentPayment;
    }

    /**
     * Gives 1 for true and 0 for false, so two sections that are equal share a flag and hash the
     * same.
     */
    public final int hashCode() {
        boolean current = this.isCurrentPayment;
        if (current) {
            return 1;
        }
        return current ? 1 : 0;
    }

    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
