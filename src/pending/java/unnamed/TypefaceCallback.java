/*
 * Font retrieval callback that forwards the retrieved typeface to a listener. If retrieval fails,
 * it forwards the fallback typeface given at construction instead. Once cancel() has set the flag,
 * both outcomes are dropped.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontRetrievalCallback {

    private boolean cancelled;

    private final Typeface fallbackTypeface;

    private final FontApplyListener listener;

    public interface FontApplyListener {
        void onTypefaceReady(Typeface typeface);
    }

    public TypefaceCallback(FontApplyListener fontApplyListener, Typeface typeface) {
        this.fallbackTypeface = typeface;
        this.listener = fontApplyListener;
    }

    // Passes the typeface on unless cancel() was called.
    private void deliver(Typeface typeface) {
        if (this.cancelled) {
            return;
        }
        this.listener.onTypefaceReady(typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        deliver(this.fallbackTypeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        deliver(typeface);
    }
}
