/*
 * Wraps one bonus string as a value object whose equality, hash and text form all come from that
 * string alone. The static helpers take the raw string, so the instance methods just forward the
 * field to them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class BonusActivation implements ValueObject {
    private final String enteredBonus;

    private BonusActivation(String enteredBonus) {
        this.enteredBonus = enteredBonus;
    }

    public final String getEnteredBonus() {
        return this.enteredBonus;
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.enteredBonus, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.enteredBonus);
    }

    @Override
    public String toString() {
        return toStringImpl(this.enteredBonus);
    }

    /**
     * Throws a NullPointerException naming the parameter when given null; otherwise returns the
     * same string unchanged.
     */
    public static String constructorImpl(String enteredBonus) {
        Intrinsics.checkNotNullParameter(enteredBonus, "enteredBonus");
        return enteredBonus;
    }

    public static final BonusActivation create(String amount) {
        return new BonusActivation(amount);
    }

    /**
     * Equal only to another BonusActivation whose string matches by equals; two null strings also
     * count as equal here.
     */
    public static boolean equalsImpl(String enteredBonus, Object other) {
        if (!(other instanceof BonusActivation)) {
            return false;
        }
        if (!Intrinsics.areEqual(enteredBonus, ((BonusActivation) other).getEnteredBonus())) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on the string directly, so a null value throws here.
     */
    public static int hashCodeImpl(String enteredBonus) {
        return enteredBonus.hashCode();
    }

    public static String toStringImpl(String enteredBonus) {
        return "BonusActivation(enteredBonus=" + enteredBonus + ")";
    }
}
