/*
 * Creates one SharedInstance via createConfig at class initialization; getInstance always returns
 * it.
 */
package unnamed;

public final class SharedInstanceHolder {
    private static final SharedInstance instance = ConfigFactoryKt.createConfig();

    public static final SharedInstance getInstance() {
        return instance;
    }
}
