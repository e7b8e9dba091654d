/*
 * Shared, stateless no-argument callback that does nothing and returns Unit. BasePresenter uses it
 * as onComplete for a Completable when mask bit 2 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
final class EmptyCompletableAction extends Lambda implements Function0 {
    public static final EmptyCompletableAction INSTANCE = new EmptyCompletableAction();

    public final void consumeNoOp() {
    }

    @Override
    public Object invoke() {
        consumeNoOp();
        return Unit.INSTANCE;
    }

    EmptyCompletableAction() {
        super(0);
    }
}
