/*
 * Shared, stateless one-argument callback that ignores its argument and returns Unit.
 * BasePresenter uses it as onNext for an Observable when mask bit 4 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
final class EmptyObservableNext extends Lambda implements Function1 {
    public static final EmptyObservableNext INSTANCE = new EmptyObservableNext();

    EmptyObservableNext() {
        super(1);
    }

    public final void consumeNoOp(Object it) {
    }

    @Override
    public Object invoke(Object it) {
        consumeNoOp(it);
        return Unit.INSTANCE;
    }
}
