/*
 * Wraps a promo code string as a ResultState value whose equality, hash and text form depend only
 * on that string, computed by static helpers that take the raw string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class PromocodeEntered implements ResultState {
    private final String promoCode;

    private PromocodeEntered(String newPromoCode) {
        promoCode = newPromoCode;
    }

    /**
     * Returns its argument unchanged after the parameter check; of does not call it and wraps the
     * string as given.
     */
    public static String normalizePromoCode(String newPromoCode) {
        Intrinsics.checkNotNullParameter(newPromoCode, "newPromoCode");
        return newPromoCode;
    }

    public static final PromocodeEntered of(String newPromoCode) {
        return new PromocodeEntered(newPromoCode);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.promoCode, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.promoCode);}

    @Override
    public String toString() {
        return toStringImpl(this.promoCode);
    }

    /**
     * Uses Kotlin's null-tolerant equality, so two instances holding equal strings are equal, and
     * any object of another type is unequal.
     */
    public static boolean equalsImpl(String promoCode, Object other) {
        return other instanceof PromocodeEntered && Intrinsics.areEqual(promoCode, ((PromocodeEntered) other).getPromoCode());
    }

    public static int hashCodeImpl(String promoCode) {
        return promoCode.hashCode();
    }

    public static String toStringImpl(String promoCode) {
        // For "ABC" this yields PromocodeEntered(newPromoCode=ABC).
        return "PromocodeEntered(newPromoCode=" + promoCode + ")";
    }

    public final String getPromoCode() {
        return this.promoCode;
    }
}
