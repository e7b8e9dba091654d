/*
 * Android countdown timer that ticks once a second, ignores each tick, and when the given time
 * runs out tells the presenter's view to show the finish timeout.
 */
package ru.sytetor.android.presentation.orderfinish;

import android.os.CountDownTimer;


public final class OrderCountdownTimer extends CountDownTimer {
    final OrderFinishPresenter presenter;

    OrderCountdownTimer(long time, OrderFinishPresenter presenter) {
        super(time, 1000L);
        this.presenter = presenter;
    }

    public void onTick(final long millisUntilFinished) {
    }

    public void onFinish() {
        presenter.getViewState().showFinishTimeout();
    }
}
