/*
 * Static shorthand that wraps a value in a new Value instance.
 */
package unnamed;

public final class ValueFactory {
    public static final <T> Value<T> of(T t) {
        return new Value<>(t);
    }
}
