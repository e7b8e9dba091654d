/*
 * Click listener that ignores taps arriving less than 400 ms after the last accepted one, using
 * the shared ClickTimestamp. An accepted tap sends EmptyEvent through the host view model's event
 * sink.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener3 implements View.OnClickListener {
    public final ClickTimestamp clickState;
    public final ClickHost host;

    public DebouncedClickListener3(ClickTimestamp clickState, ClickHost host) {
        this.clickState = clickState;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // For example, if the last tap was accepted at 1000 ms, a tap at 1300 ms is ignored and a
        // tap at 1400 ms goes through.
        if (SystemClock.elapsedRealtime() - this.clickState.time < 400) {
            return;
        }
        ClickTimestamp clickState = this.clickState;
        clickState.time = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ((EventSink) ((ClickViewModel) this.host.getViewModel()).events).send(EmptyEvent.INSTANCE);
    }
}
