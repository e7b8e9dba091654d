/*
 * Holds one shared instance of this BaseMarker subclass in INSTANCE.
 */
package unnamed;

public final class ConstantHolderFirst extends BaseMarker {
    public static final ConstantHolderFirst INSTANCE = new ConstantHolderFirst();
}
