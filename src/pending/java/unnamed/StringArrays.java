/*
 * A null array and a zero-length array both count as empty.
 */
package unnamed;

public class StringArrays {
    public static boolean isNullOrEmpty(String[] array) {
        return array == null || array.length == 0;
    }
}
