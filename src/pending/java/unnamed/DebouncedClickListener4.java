/*
 * Click listener that passes its item to the handler's onClick function and ignores clicks that
 * come too soon after the last accepted one. The timestamp lives in a LongHolder, so listeners
 * built with the same holder debounce together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener4 implements View.OnClickListener {

    public final ItemClickHandler handler;
    public final ClickableItem item;

    public final LongHolder clickTimer;

    public DebouncedClickListener4(LongHolder clickTimer, ItemClickHandler handler, ClickableItem item) {
        this.clickTimer = clickTimer;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // elapsedRealtime is monotonic, so changing the wall clock neither blocks nor releases
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // Повторные нажатия в течение 400 мс игнорируются
        if (now - clickTimer.value < 400L) {
            return;
        }
        clickTimer.value = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNullExpressionValue(it, "it");

        handler.onClick.invoke(item);
    }
}
