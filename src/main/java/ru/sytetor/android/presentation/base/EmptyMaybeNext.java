/*
 * Shared, stateless one-argument callback that drops its argument and returns Unit. BasePresenter
 * uses it for a Maybe's success value when mask bit 4 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
final class EmptyMaybeNext extends Lambda implements Function1 {
    public static final EmptyMaybeNext INSTANCE = new EmptyMaybeNext();

    EmptyMaybeNext() {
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
