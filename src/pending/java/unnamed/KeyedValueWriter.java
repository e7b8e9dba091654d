/*
 * Writes a value under a typed key, the key's type argument fixing the value's type.
 */
package unnamed;

public interface KeyedValueWriter {
    <T> void setValue(ValueKey<T> key, T value);
}
