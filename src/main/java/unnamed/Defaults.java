/*
 * Exposes one shared instance; the private constructor prevents creating others.
 */
package unnamed;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
