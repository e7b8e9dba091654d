/*
 * Adapts a StringAction to a Kotlin one-argument function. The argument is cast to String, checked
 * for null and passed to the action, and Unit is returned.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringInvokeFunction extends Lambda implements Function1 {
    public final StringAction action;

    public StringInvokeFunction(StringAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        action.invoke(it);
        return Unit.INSTANCE;
    }
}
