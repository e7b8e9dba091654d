/*
 * Holds the database file suffixes and a log tag, which the static initializer builds once through
 * WorkLogger.tagWithPrefix. getSuffixes returns the array itself, so every caller shares that one
 * array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class WorkDbPathHelper {
    private static final String TAG;
    private static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    public static final String[] getSuffixes() {
        return SUFFIXES;
    }

    public static final String getTag() {
        return TAG;
    }

    static {
        String tag = WorkLogger.tagWithPrefix("WrkDbPathHelper");
        Intrinsics.e(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
    }
}
