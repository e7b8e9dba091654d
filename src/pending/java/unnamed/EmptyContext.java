/*
 * Singleton resolver that handles no keys: canHandle always returns false and resolve always
 * throws IllegalStateException.
 */
package unnamed;

public final class EmptyContext extends Resolver {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(null);
    }

    @Override
    public boolean canHandle(ContextKey<?> key) {
        return false;
    }

    @Override
    public <T> T resolve(ContextKey<T> key) {
        throw new IllegalStateException("".toString());
    }
}
