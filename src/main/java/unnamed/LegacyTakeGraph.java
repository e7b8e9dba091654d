/*
 * Registers injectors for the legacy station number screen and scanner. Each injection sets a new
 * presenter and a new AppUtils over the application. Both presenters take the app-level router and
 * the same component singletons, each with its own error handler and mappers, and the scanner also
 * gets a QR link manager.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.FirebaseQrApi;

import ru.sytetor.android.presentation.powerbank.input.PowerBankNumberFragment;
import ru.sytetor.android.presentation.powerbank.input.PowerBankNumberPresenter;
import ru.sytetor.android.presentation.scanner.ScannerFragment;
import ru.sytetor.android.presentation.scanner.ScannerPresenter;

/**
 * The legacy take screens' part of the object graph (DaggerAppComponent, section "legacy"): the older
 * station number screen (presentation/powerbank/input) and QR scanner (presentation/scanner) with their
 * presenters. Nothing in the app opens them (README: the app uses unnamed/PowerBankNumberFragment and
 * unnamed/ScannerFragment); the singletons are taken from the component.
 */
final class LegacyTakeGraph {
    /**
     * Read at injection time for every shared manager and for Retrofit.
     */
    private final DaggerAppComponent component;
    /**
     * The application context for AppUtils, so neither fragment's own context is needed at
     * injection.
     */
    private final Application application;

    LegacyTakeGraph(DaggerAppComponent component, Application application) {
        this.component = component;
        this.application = application;
    }

    /**
     * Not cached, so each presenter gets its own handler.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker());
    }

    /**
     * Creates a new Retrofit implementation of FirebaseQrApi on each call; only the scanner uses
     * it.
     */
    private FirebaseQrLinkManager firebaseQrLinkManager() {
        return new FirebaseQrLinkManager(component.retrofit.create(FirebaseQrApi.class));
    }

    /**
     * The fragment passed to create is unused; inject sets the fields on the instance.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(PowerBankNumberFragment.class,
                () -> (AndroidInjector.Factory<PowerBankNumberFragment>) fragment -> instance -> {
                    // The number screen also receives the order socket client, which the scanner
                    // does not.
                    instance.presenter = new PowerBankNumberPresenter(component.appCicerone.getRouter(), component.eventTracker(),
                            component.powerBankManager, errorHandler(), component.paymentManager, component.remoteConfigManager(),
                            component.profileManager(), component.subscribeManager(), component.mapScreenGraph.locationsManager,
                            new MediumLocationUiMapper(), new LocationIdUiMapper(), component.orderSocketClient,
                            component.resourceProvider);
                    instance.utils = new AppUtils(application);
                });
        injectorFactories.put(ScannerFragment.class,
                () -> (AndroidInjector.Factory<ScannerFragment>) fragment -> instance -> {
                    // Shares the locations and power bank managers with the number screen's
                    // presenter; its mappers and helpers are new for each injection.
                    instance.presenter = new ScannerPresenter(component.appCicerone.getRouter(), component.paymentManager,
                            component.eventTracker(), component.mapScreenGraph.locationsManager, component.profileManager(),
                            new MediumLocationUiMapper(), new LocationIdUiMapper(), firebaseQrLinkManager(),
                            component.powerBankManager, component.remoteConfigManager(), errorHandler());
                    instance.utils = new AppUtils(application);
                });
    }
}
