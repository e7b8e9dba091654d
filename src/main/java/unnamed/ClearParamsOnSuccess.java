/*
 * Success step for loadDeeplinkParamsSingle: after the promo code has been read, it calls
 * clearPromoCode through the handler's store accessor only when built with shouldClear true, and
 * ignores the value it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearParamsOnSuccess extends Lambda implements Function1 {
    final boolean shouldClear;
    final AppDeeplinkHandler owner;

    ClearParamsOnSuccess(boolean shouldClear, AppDeeplinkHandler owner) {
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
    public Object invoke(Object id) {
        clearIfRequested((String) id);
        return Unit.INSTANCE;
    }
}
