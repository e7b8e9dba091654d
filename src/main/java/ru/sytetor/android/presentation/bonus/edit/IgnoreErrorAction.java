/*
 * An error callback that swallows any Throwable; observeProfileChanges uses it so a failed profile
 * sync is dropped without a trace.
 */
package ru.sytetor.android.presentation.bonus.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class IgnoreErrorAction extends Lambda implements Function1 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    IgnoreErrorAction() {
        super(1);
    }

    public final void invoke(Throwable it) {
        // Only a null error is rejected here, and any real Throwable returns with no effect.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
