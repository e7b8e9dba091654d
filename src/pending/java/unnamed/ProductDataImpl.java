/*
 * Value wrapper around a nullable Integer, compared by value against any CompanyId.
 */
package unnamed;

final class ProductDataImpl extends CompanyId {
    private final Integer productId;

    ProductDataImpl(Integer num) {
        this.productId = num;
    }

    @Override
    public Integer value() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Equality uses value(), so another CompanyId subclass holding an equal Integer, or also
        // holding null, counts as equal.
        if (obj instanceof CompanyId) {
            CompanyId other = (CompanyId) obj;
            Integer num = this.productId;
            Integer otherValue = other.value();
            if (num == null) {
                if (otherValue != null) {
                    z = false;
                }
            } else {
                z = num.equals(otherValue);
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // E.g. productId 5 hashes to 5 ^ 1000003 = 1000006, and null hashes to 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        // A null id prints as ProductData{productId=null}.
        return "ProductData{productId=" + this.productId + "}";
    }
}
