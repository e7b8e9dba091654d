/*
 * Adapts Android's CountDownTimer to Kotlin lambdas: each tick passes the remaining milliseconds
 * to an optional callback, and expiry runs the finish callback.
 */
package unnamed;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCountDownTimer extends CountDownTimer {
    public final Function1<? super Long, Unit> tickAction;
    public final Function0<Unit> finishAction;

    public ActionCountDownTimer(long futureMillis, long interval, Function1<? super Long, Unit> onTickAction, final Function0<Unit> onFinishTimerAction) {
        super(futureMillis, interval);
        this.tickAction = onTickAction;
        this.finishAction = (Function0) onFinishTimerAction;
    }

    public void onTick(long millisUntilFinished) {
        Function1 action = this.tickAction;
        // The tick callback may be null, so ticks are then silently dropped; onFinish has no such
        // check and needs a non-null finish callback.
        if (action != null) {
            action.invoke(millisUntilFinished);
        }

    }

    public void onFinish() {
        this.finishAction.invoke();
    }
}
