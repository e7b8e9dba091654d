/*
 * Holds one shared instance of this BaseMarker subclass in INSTANCE.
 */
package unnamed;

public final class ConstantHolderSecond extends BaseMarker {
    public static final ConstantHolderSecond INSTANCE = new ConstantHolderSecond();
}
