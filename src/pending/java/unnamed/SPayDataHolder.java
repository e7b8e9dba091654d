/*
 * Data holder subclass that keeps one AmountThresholdParam, fixed at construction and exposed as a
 * public field.
 */
package unnamed;

public final class SPayDataHolder extends BaseDataHolder {

    public final AmountThresholdParam payDataContract;

    public SPayDataHolder(AmountThresholdParam sPayDataContract) {
        super();
        this.payDataContract = sPayDataContract;
    }
}
