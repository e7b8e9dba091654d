/*
 * A String callback that ignores its value; BonusEditPresenter uses the shared INSTANCE as the
 * success callback for the deeplink load.
 */
package ru.sytetor.android.presentation.bonus.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
final class EmptyStringAction extends Lambda implements Function1 {
    public static final EmptyStringAction INSTANCE = new EmptyStringAction();

    EmptyStringAction() {
        super(1);
    }

    public final void ignore(String value) {
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument fails this cast before ignore runs.
        ignore((String) o);
        return Unit.INSTANCE;
    }
}
