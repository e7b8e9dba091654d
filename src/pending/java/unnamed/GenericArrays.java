/*
 * Helpers that create arrays whose runtime component type matches a sample array, which is why the
 * unchecked casts to T[] hold, plus a typed shortcut to an empty map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;

@SuppressWarnings("unchecked")
final class GenericArrays {

    static <T> T[] copyOfRange(Object[] array, int originalFrom, int originalTo, T[] typeArray) {
        return (T[]) Arrays.copyOfRange(array, originalFrom, originalTo, typeArray.getClass());
    }

    static <T> T[] newArray(T[] array, int length) {
        return (T[]) Array.newInstance(array.getClass().getComponentType(), length);
    }

    static <K, V> Map<K, V> emptyMap() {
        return MapsKt2.emptyMap();
    }
}
