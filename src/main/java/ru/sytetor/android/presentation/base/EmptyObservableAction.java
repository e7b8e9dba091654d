/*
 * Shared, stateless no-argument callback that does nothing and returns Unit. BasePresenter uses it
 * as onComplete for an Observable when mask bit 1 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
final class EmptyObservableAction extends Lambda implements Function0 {
    public static final EmptyObservableAction INSTANCE = new EmptyObservableAction();

    public final void consumeNoOp() {
    }

    @Override
    public Object invoke() {
        consumeNoOp();
        return Unit.INSTANCE;
    }

    EmptyObservableAction() {
        super(0);
    }
}
