/*
 * Singleton over android.os.Trace. beginSection returns null as a token, and endSection ignores
 * that token and closes the latest section opened on the thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {
    public static final TraceHelper INSTANCE = new TraceHelper();

    private TraceHelper() {
    }

    public final Object beginSection(String sectionName) {
        Trace.beginSection(sectionName);

        return null;
    }

    public final void endSection(Object token) {
        Trace.endSection();
    }
}
