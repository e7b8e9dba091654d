/*
 * Immutable value of three fields, with equals, hashCode and toString all built from every field
 * in declaration order.
 */
package unnamed;

public final class SpasiboButtonState {
    public final int bonuses;
    public final boolean isSwitcherOn;
    public final boolean isZeroOrder;

    public SpasiboButtonState(int bonuses, boolean isSwitcherOn, boolean isZeroOrder) {
        this.bonuses = bonuses;
        this.isSwitcherOn = isSwitcherOn;
        this.isZeroOrder = isZeroOrder;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpasiboButtonState)) {
            return false;
        }
        SpasiboButtonState spasiboButtonState = (SpasiboButtonState) other;
        return this.bonuses == spasiboButtonState.bonuses && this.isSwitcherOn == spasiboButtonState.isSwitcherOn && this.isZeroOrder == spasiboButtonState.isZeroOrder;
    }

    public final int hashCode() {
        // Computes (bonuses * 31 + switcher) * 31 + zeroOrder with booleans as 1 or 0; bonuses 2,
        // switcher on and zero order off give (62 + 1) * 31 = 1953.
        int bonusesHash = Integer.hashCode(this.bonuses) * 31;
        int switcherHash = this.isSwitcherOn ? 1 : 0;
        int result = (bonusesHash + switcherHash) * 31;
        return result + (this.isZeroOrder ? 1 : 0);
    }

    /**
     * Produces text such as SpasiboButtonState(bonuses=2, isSwitcherOn=true, isZeroOrder=false).
     */
    public final String toString() {
        int bonuses = this.bonuses;
        boolean isSwitcherOn = this.isSwitcherOn;
        boolean isZeroOrder = this.isZeroOrder;
        StringBuilder sb = new StringBuilder();
        sb.append("SpasiboButtonState(bonuses=");
        sb.append(bonuses);
        sb.append(", isSwitcherOn=");
        sb.append(isSwitcherOn);
        sb.append(", isZeroOrder=");
        sb.append(isZeroOrder);
        sb.append(")");
        return sb.toString();
    }
}
