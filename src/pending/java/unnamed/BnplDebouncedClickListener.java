/*
 * Forwards clicks to a BNPL button composite view, dropping any click that comes less than 400 ms
 * after the last accepted one.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import spay.sdk.view.BnplButtonCompositeView;

public final class BnplDebouncedClickListener implements View.OnClickListener {
    public final wq5 clickState;
    public final BnplButtonCompositeView button;

    public BnplDebouncedClickListener(wq5 clickState, BnplButtonCompositeView bnplButtonCompositeView) {
        this.clickState = clickState;
        this.button = bnplButtonCompositeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // elapsedRealtime is monotonic. With a last accepted click at 1000 ms, a click at 1300 is
        // dropped and one at 1450 passes.
        if (SystemClock.elapsedRealtime() - this.clickState.a >= 400) {
            this.clickState.a = SystemClock.elapsedRealtime();
            qx2.e(view, "it");
            this.button.performClick();
        }
    }
}
