package unnamed;

public abstract class WeekdayIndexes {
    public final static int[] DAYS = new int[]{1, 2, 3, 4, 5, 6, 7};

    // Maps a 1-based value to its 0-based index; 0 is rejected.
    public static int toIndex(int value) {
        if (value == 0) {
            // Throwing null raises a NullPointerException. Other values are not range-checked, so
            // negatives give negative indexes.
            throw null;
        }
        return value - 1;
    }
}
