/*
 * Same clearing step as ClearParamsOnSuccess, used by getDeeplinkParamsFlowable: after each
 * successful read it calls clearPromoCode through the handler's store accessor if shouldClear was
 * true, and otherwise does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearParamsOnSuccessFlow extends Lambda implements Function1 {
    final boolean shouldClear;
    final AppDeeplinkHandler owner;

    ClearParamsOnSuccessFlow(boolean shouldClear, AppDeeplinkHandler owner) {
        super(1);
        this.shouldClear = shouldClear;
        this.owner = owner;
    }

    public final void clearIfRequested(String id) {
        if (shouldClear) {
            AppDeeplinkHandler.getStore(owner).clearPromoCode();
        }
    }

    @Override
    public Object invoke(Object value) {
        clearIfRequested((String) value);
        return Unit.INSTANCE;
    }
}
