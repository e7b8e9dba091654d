/*
 * Builds a mutable HashSet from varargs; duplicates collapse, so setOf(1, 1, 2) holds two
 * elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SetUtils {

    @SafeVarargs
    public static <T> Set<T> setOf(T... values) {
        HashSet<T> result = new HashSet<>(values.length);
        result.addAll(Arrays.asList(values));
        return result;
    }
}
