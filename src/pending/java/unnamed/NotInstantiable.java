/*
 * Provides unsupported(), which throws UnsupportedOperationException on every call and so never
 * returns.
 */
package unnamed;

public final class NotInstantiable {
    private static final Object lock = new Object();

    public static final Void unsupported() {
        throw new UnsupportedOperationException();
    }
}
