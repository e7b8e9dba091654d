/*
 * Function1 that adds each Disposable it receives to the presenter's CompositeDisposable, so
 * clearing that composite also cancels the tracked work.
 */
package ru.sytetor.android.presentation.technical;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
final class DisposableTracker extends Lambda implements Function1 {
    final TechicalPresenter presenter;

    DisposableTracker(TechicalPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void track(Disposable disposable) {
        TechicalPresenter.getDisposables(this.presenter).add(disposable);
    }

    /**
     * Adapts the untyped call: the value must be a Disposable or the cast throws, and Unit is
     * returned.
     */
    @Override
    public Object invoke(Object value) {
        this.track((Disposable) value);
        return Unit.INSTANCE;
    }
}
