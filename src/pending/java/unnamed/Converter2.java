/*
 * Converts a value of type T into a V, with ImageRequestOptions passed to each call.
 */
package unnamed;

public interface Converter2<T,V> {

    V convert(T value, ImageRequestOptions opt);

}
