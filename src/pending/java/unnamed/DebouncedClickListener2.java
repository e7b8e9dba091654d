/*
 * Click listener that forwards a click to its action only when at least 400 ms of elapsedRealtime
 * have passed since the last accepted click recorded in the ThrottleState.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener2 implements View.OnClickListener {
    public final Function1 onClickAction;
    public final ThrottleState throttleState;

    public DebouncedClickListener2(ThrottleState th, Function1 function1) {
        this.throttleState = th;
        this.onClickAction = function1;
    }

    @Override
    public final void onClick(View it) {
        // Rejected clicks leave the timestamp alone: with lastClickTime 1000, a click at 1399 is
        // dropped, and one at 1400 runs and moves the timestamp to 1400.
        if (SystemClock.elapsedRealtime() - this.throttleState.lastClickTime < 400) {
            return;
        }
        ThrottleState th = this.throttleState;
        th.lastClickTime = SystemClock.elapsedRealtime();
        RuntimeChecks.checkNotNullExpressionValue(it, "it");
        this.onClickAction.invoke(it);
    }
}
