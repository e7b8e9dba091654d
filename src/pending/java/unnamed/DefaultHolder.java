/*
 * Holds a single DefaultRegistry, built once by RegistryFactory when the class initializes and
 * returned by getDefault().
 */
package unnamed;

public final class DefaultHolder {

    private static final DefaultRegistry getDefault = RegistryFactory.createDefaultRegistry();

    public static final DefaultRegistry getDefault() { return getDefault; }
}
