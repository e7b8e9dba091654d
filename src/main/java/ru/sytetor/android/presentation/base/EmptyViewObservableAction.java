/*
 * Shared, stateless no-argument callback that does nothing and returns Unit. It is the onComplete
 * default for the view-scoped Observable subscription when mask bit 1 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
final class EmptyViewObservableAction extends Lambda implements Function0 {
    public static final EmptyViewObservableAction INSTANCE = new EmptyViewObservableAction();

    public final void consumeNoOp() {
    }

    @Override
    public Object invoke() {
        consumeNoOp();
        return Unit.INSTANCE;
    }

    EmptyViewObservableAction() {
        super(0);
    }
}
