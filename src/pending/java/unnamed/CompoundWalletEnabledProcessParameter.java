/*
 * A stateless process parameter whose instances all equal one another, with a constant hash and a
 * text form that always reads value=true.
 */
package unnamed;

public final class CompoundWalletEnabledProcessParameter implements ProcessParameter {

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CompoundWalletEnabledProcessParameter))
            return false;
        // There are no fields to compare, so any instance of this class matches, and hash 1 keeps
        // equal objects' hashes equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompoundWalletEnabledProcessParameter(");
        sb.append("value=");
        sb.append(true);
        sb.append(")");
        return sb.toString();
    }
}
