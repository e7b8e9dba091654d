/*
 * A completion callback that does nothing, shared as INSTANCE; observeProfileChanges uses it so a
 * finished profile sync has no effect.
 */
package ru.sytetor.android.presentation.bonus.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void onComplete() {
    }

    @Override
    public Object invoke() {
        onComplete();
        return Unit.INSTANCE;
    }
}
