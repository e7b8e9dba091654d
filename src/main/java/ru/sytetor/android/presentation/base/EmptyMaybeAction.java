/*
 * Shared, stateless no-argument callback that does nothing and returns Unit. BasePresenter uses it
 * as onComplete for a Maybe when mask bit 1 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
final class EmptyMaybeAction extends Lambda implements Function0 {
    public static final EmptyMaybeAction INSTANCE = new EmptyMaybeAction();

    public final void consumeNoOp() {
    }

    @Override
    public Object invoke() {
        consumeNoOp();
        return Unit.INSTANCE;
    }

    EmptyMaybeAction() {
        super(0);
    }
}
