/*
 * Drives the disable-pro-tariff screen. When the first view attaches, it refreshes the courier
 * manager and logs a screen event. After that, each user action goes through the navigator: close
 * logs an event and resets navigation, confirm logs an event and replaces the current screen with
 * a machine-types screen, and the support link makes a web view of the given URL the root screen.
 */
package ru.sytetor.android.presentation.courier.yandex;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.WebViewScreenKey;
import unnamed.CourierManager;
import unnamed.ScreenNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EventTracker;
import unnamed.MachineTypesScreen;

@InjectViewState
public final class DisableProTariffPresenter extends BasePresenter<DisableProTariffView> {
    private final ScreenNavigator router;
    private final EventTracker analyticsManager;
    private final CourierManager courierManager;

    /**
     * Null checks fail at construction and report the parameter's name, so a wiring error shows up
     * before any click handler runs.
     */
    public DisableProTariffPresenter(ScreenNavigator router, EventTracker analyticsManager, CourierManager courierManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(courierManager, "courierManager");
        this.router = router;
        this.analyticsManager = analyticsManager;
        this.courierManager = courierManager;
    }

    public final void onCloseClick() {
        analyticsManager.trackEvent("not_courier_close");
        router.reset();
    }

    public final void openSupportLink(String linkSupport) {
        Intrinsics.checkNotNullParameter(linkSupport, "linkSupport");
        router.setRootScreen(new WebViewScreenKey(linkSupport, ""));
    }

    public final void onConfirmClick() {
        analyticsManager.trackEvent("not_courier_ok");
        router.replaceScreen(new MachineTypesScreen(true, java.util.Collections.emptyList()));
    }

    @Override
    protected void onFirstViewAttach() {
        // The base presenter's setup runs before the refresh and the screen event.
        super.onFirstViewAttach();
        courierManager.refresh();
        analyticsManager.trackEvent("not_courier_screen");
    }
}
