/*
 * Builds the renting screens' dependencies once per graph and hands them out through a shared view
 * model factory and three field injectors. The vending repository, vending mapper and QR link
 * manager are made in the constructor and shared by every view model built later. The router,
 * tracker and most other component objects are looked up when a view model or fragment is made,
 * not when the graph is built. The constructor reads component.mapScreenGraph at once, so that
 * graph must already exist.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import retrofit2.Retrofit;

import ru.sytetor.android.network.api.FirebaseQrApi;
import ru.sytetor.android.network.api.LocationApi;
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingBottomSheetFragment;
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingPresenter;

/**
 * The renting part of the object graph (DaggerAppComponent, section "renting"): the station
 * number screen's and the QR scanner's view models and injectors. The app's singletons come from
 * the component.
 */
final class RentGraph {
    private final DaggerAppComponent component;
    private final Application application;
    private final VendingRepository vendingRepository;
    private final VendingMapper vendingMapper;
    /**
     * One instance serves both the number screen and the scanner; as an inner class it reaches
     * this graph's repository, mapper and scanner factory.
     */
    private final ViewModelProvider.Factory viewModelFactory = new RentViewModelFactory();
    private final ScannerViewModelFactory scannerViewModelFactory;

    RentGraph(DaggerAppComponent component, Application application, Retrofit retrofit) {
        this.component = component;
        this.application = application;
        // One LocationApi client for the graph, shared by the number screen's view model and the
        // scanner's.
        vendingRepository = new VendingRepository(retrofit.create(LocationApi.class));
        vendingMapper = new VendingMapper(component.mapScreenGraph.vendingScheduleMapper);
        MapScreenGraph map = component.mapScreenGraph;
        FirebaseQrLinkManager firebaseQrLinkManager = new FirebaseQrLinkManager(retrofit.create(FirebaseQrApi.class));
        GetLastLocationUseCase lastLocation = new GetLastLocationUseCase(map.userLocationManager);
        // A bound method reference such as component.screenCicerone::getRouter evaluates
        // screenCicerone here, so it must be non-null now; the getters run later, on each supply.
        // this::errorHandler builds a new handler each time it is asked, while the lambdas over
        // locals hand back the single instances built above.
        scannerViewModelFactory = new ScannerViewModelFactory(component.screenCicerone::getRouter, component::eventTracker,
                component::profileManager, () -> firebaseQrLinkManager, () -> component.powerBankManager,
                component::remoteConfigManager, this::errorHandler, () -> component.sendAnalyticsUseCase, () -> lastLocation,
                () -> map.locationsManager, () -> vendingMapper, () -> vendingRepository, () -> component.resourceProvider,
                () -> map.vendingScheduleMapper);
    }

    /**
     * Each entry maps a fragment class to an injector factory; the factory ignores its fragment
     * argument and returns an injector that sets fields on the instance it is given.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        PowerBankNumberFragmentMembersInjector numberInjector = new PowerBankNumberFragmentMembersInjector(() -> new AppUtils(application));
        injectorFactories.put(PowerBankNumberFragment.class, () -> (AndroidInjector.Factory<PowerBankNumberFragment>) fragment -> instance -> {
            instance.viewModelFactory = viewModelFactory;
            numberInjector.injectMembers(instance);
        });
        injectorFactories.put(ScannerFragment.class, () -> (AndroidInjector.Factory<ScannerFragment>) fragment -> instance -> {
            instance.viewModelFactory = viewModelFactory;
            // The scanner gets a new AppUtils on every injection, set directly rather than through
            // a members injector.
            instance.appUtils = new AppUtils(application);
        });
        // A new presenter on every injection; its MainStore reads the same private "main"
        // preferences as the number screen's view model.
        injectorFactories.put(WrongVendingBottomSheetFragment.class, () -> (AndroidInjector.Factory<WrongVendingBottomSheetFragment>) fragment -> instance ->
                instance.presenter = new WrongVendingPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        new GeoLocationPermissionDialog(), new MainStore(application.getSharedPreferences("main", Context.MODE_PRIVATE)),
                        new SystemLocationPermissionDialog(component.resourceProvider)));
    }

    /**
     * Builds a new handler on every call; the scanner factory calls it through its supplier.
     */
    private ViewModelApiErrorHandler errorHandler() {
        return new ViewModelApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker(),
                component.screenCicerone.getRouter());
    }

    /** The renting screens' view models. */
    private final class RentViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Classes are compared by identity, so a subclass of a known view model is not matched
            // and falls through to the exception. The router and tracker are fetched once and
            // shared by the view model and its error handler.
            if (modelClass == VendingNumberViewModel.class) {
                ScreenNavigator router = component.screenCicerone.getRouter();
                EventTracker eventTracker = component.eventTracker();
                return modelClass.cast(new VendingNumberViewModel(router, vendingRepository, eventTracker,
                        component.powerBankManager, component.paymentGraph.paymentService, component.remoteConfigManager(),
                        component.profileManager(), component.subscribeManager(),
                        new ViewModelApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker, router),
                        component.resourceProvider, component.sendAnalyticsUseCase, component.networkHelper,
                        new GeoLocationPermissionDialog(), new MainStore(application.getSharedPreferences("main", Context.MODE_PRIVATE)),
                        vendingMapper));
            }
            // The scanner's view model comes from its own factory, which draws its dependencies
            // from the suppliers given in the constructor.
            if (modelClass == ScannerViewModel.class) {
                return modelClass.cast(scannerViewModelFactory.get());
            }
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
