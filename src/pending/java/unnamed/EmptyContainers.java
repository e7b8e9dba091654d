/*
 * Hands out one shared LongKeyMap built with size zero and empty arrays.
 */
package unnamed;

public final class EmptyContainers {

    private static final LongKeyMap empty = new LongKeyMap(0, new long[0], new Object[0]);

    public static final LongKeyMap getEmpty() {
        return empty;
    }
}
