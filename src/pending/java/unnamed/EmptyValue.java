/*
 * Shared result holder that passes null to its parent's constructor.
 */
package unnamed;

public final class EmptyValue extends FraudMonResultHolder {
    public static final EmptyValue INSTANCE = new EmptyValue();

    public EmptyValue() {
        super(null);
    }
}
