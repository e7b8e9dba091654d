/*
 * Shared, stateless one-argument callback that ignores each item and returns Unit. It is the
 * onNext default for the view-scoped Observable subscription when mask bit 4 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
final class EmptyViewObservableNext extends Lambda implements Function1 {
    public static final EmptyViewObservableNext INSTANCE = new EmptyViewObservableNext();

    EmptyViewObservableNext() {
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
