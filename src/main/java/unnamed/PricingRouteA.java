/*
 * Callback that MainMenuPresenter runs after opening the PRICING_PRO page for the courier user
 * type; it logs the pricing event through the presenter's tracker and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PricingRouteA extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }


    final MainMenuPresenter presenter;

    PricingRouteA(MainMenuPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final void perform() {
        MainMenuPresenter.getAnalytics(this.presenter).trackEvent("pricing");
    }

}
