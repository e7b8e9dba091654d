/*
 * Builds the map screen's long-lived objects once, in the constructor, and then hands them out.
 * mapPresenter builds a new MapPresenter from them on each call. putInjectors registers per-class
 * injector factories that fill fragments and the maps-app receiver with those objects, and
 * MapViewModelFactory builds view models by class. State is shared through single instances: one
 * clustering socket behind both the JSON-RPC service and the presenter, one location cache read
 * and written by the map and station-card view models, one preferences file, and one view model
 * factory.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import moxy.MvpPresenter;

import ru.sytetor.android.managers.UserLocationManager;
import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.LocusApi;
import ru.sytetor.android.network.jsonrpc.JsonRpcKt;
import ru.sytetor.android.network.jsonrpc.WebSocketJsonRpcClient;
import ru.sytetor.android.network.jsonrpc.parser.GsonResultParser;
import ru.sytetor.android.presentation.base.BaseMapFragmentInjector;
import ru.sytetor.android.presentation.map.MapPresenter;
import ru.sytetor.android.presentation.map.viewpager.card.MapAppBroadcastReceiver;
import ru.sytetor.android.presentation.registration.choosing.RegistrationTypeChoosingFragment;

/**
 * The map screen's part of the object graph (DaggerAppComponent, section "map screen"): the
 * clustering socket and its JSON-RPC service, the map's managers, MapPresenter with its
 * dependencies, the view model factory of the map and its charge button, and the injectors of
 * MapFragment, ChargeButtonDialog, the station card, the route's maps-app receiver and
 * RegistrationTypeChoosingFragment. The main screen's
 * singletons are taken from the component.
 */
final class MapScreenGraph {
    /**
     * Source of the app-wide singletons read below through its fields, such as the router holder,
     * the payment manager and the resource provider.
     */
    private final DaggerAppComponent component;
    private final Application application;
    private final TokenManager tokenManager;
    private final ProfileManager profileManager;
    private final RemoteConfigManager remoteConfigManager;
    private final MessengerBotLauncher messengerBotLauncher;
    private final EventTracker eventTracker;
    private final CableSocketClient paymentsSocket;
    private final SubscribeManager subscribeManager;

    /**
     * The same socket instance backs the LocusApi client and is passed to MapPresenter, so both
     * work over one connection object.
     */
    final ClusteringSocket clusteringSocket;
    final LocationsManager locationsManager;
    final UserLocationManager userLocationManager;
    final ClusterMapper clusterMapper;
    final VendingScheduleMapper vendingScheduleMapper;
    final WorkingTimeBus workingTimeBus;
    /**
     * One cache for the whole graph: MapViewModel writes it through CachedLocationSaver and clears
     * it through ClearCachedLocationUseCase, and the station cards read it, so rows appear only
     * for stations the map loaded into this instance.
     */
    final CachedLocationAccessor cachedLocations;
    private final SharedPreferences mapPreferences;
    /**
     * Built once and handed to MapFragment, ChargeButtonDialog, MultipleLocationDialogFragment and
     * LocationDialogFragment, so they all resolve their view models through this single factory.
     */
    private final ViewModelProvider.Factory viewModelFactory;

    MapScreenGraph(DaggerAppComponent component, Application application, TokenManager tokenManager, ApiService apiService,
            ProfileManager profileManager, RemoteConfigManager remoteConfigManager, MessengerBotLauncher messengerBotLauncher,
            EventTracker eventTracker, CableSocketClient paymentsSocket, SubscribeManager subscribeManager) {
        this.component = component;
        this.application = application;
        this.tokenManager = tokenManager;
        this.profileManager = profileManager;
        this.remoteConfigManager = remoteConfigManager;
        this.messengerBotLauncher = messengerBotLauncher;
        this.eventTracker = eventTracker;
        this.paymentsSocket = paymentsSocket;
        this.subscribeManager = subscribeManager;
        // One Gson serves both the socket client's requests and the result parser, so both use the
        // same serialization settings.
        Gson gson = new Gson();
        clusteringSocket = new ClusteringSocket();
        // The socket must exist before this line, because the JSON-RPC client wraps it and the
        // generated LocusApi sends its calls through that client.
        LocusApi locusApi = JsonRpcKt.createJsonRpcService(LocusApi.class,
                new WebSocketJsonRpcClient(clusteringSocket, gson), new GsonResultParser(gson));
        locationsManager = new LocationsManager(locusApi, apiService);
        userLocationManager = new UserLocationManager(application);
        vendingScheduleMapper = new VendingScheduleMapper(application, eventTracker);
        // vendingScheduleMapper is built on the line above because ClusterMapper takes it as a
        // dependency.
        clusterMapper = new ClusterMapper(new FirstLevelClusterDrawable(application), new SecondLevelClusterDrawable(application),
                new ThirdLevelClusterDrawable(application), vendingScheduleMapper);
        workingTimeBus = new WorkingTimeBus();
        cachedLocations = new CachedLocationAccessor();
        // The private "map" preferences file; every pin, permission and banner use case the
        // presenter gets is built over this same file, so their keys share one store.
        mapPreferences = application.getSharedPreferences("map", Context.MODE_PRIVATE);
        viewModelFactory = new MapViewModelFactory(apiService);
    }

    /** One presenter per map screen (Moxy keeps it across recreations). */
    MapPresenter mapPresenter() {
        // Each call builds a new presenter with new use-case objects; only the graph fields and
        // component singletons are shared between calls.
        return new MapPresenter(component.appCicerone.getRouter(), locationsManager, tokenManager, component.paymentManager,
                eventTracker, component.powerBankManager,
                new ApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker), remoteConfigManager,
                component.orderSocketClient, profileManager, userLocationManager, clusterMapper, component.needCheckProUserBus,
                workingTimeBus, subscribeManager, component.resourceProvider, component.deeplinkHandler,
                component.pushTokenManager, component.partnersSubscriptionRepository,
                new ColoredPinNotificationManager(mapPreferences), new TimerMapper(), new TimePreMapper(), paymentsSocket,
                new IsPermissionNeverAskAgainUseCase(mapPreferences), new SetPermissionNeverAskAgainUseCase(mapPreferences),
                component.locationsPermissionsDataStorage, new SaveStatusOrderUseCase(component.paymentManager),
                new RentUiModelMapper(component.resourceProvider), new MultibankBannerCounter(mapPreferences),
                new MultibankBannerCountInteractor(mapPreferences), new NativeBannerFactory(component.resourceProvider),
                new IsOnlyPhoneRegistrationTypeAvailableUseCase(messengerBotLauncher), component.sendAnalyticsUseCase,
                component.pushManager, new NetworkCapabilityChecker(application), clusteringSocket,
                new GetDefaultLocationPointsUseCase(component.paymentZonePreferences), messengerBotLauncher,
                component.paymentZonePreferences);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // Knows only MapPresenter; asking for any other presenter class throws
        // IllegalArgumentException with that class name.
        PresenterFactory presenterFactory = new PresenterFactory() {
            @Override
            public <P extends MvpPresenter<?>> P create(Class<P> presenterClass) {
                if (presenterClass == MapPresenter.class) {
                    return presenterClass.cast(mapPresenter());
                }
                throw new IllegalArgumentException("No presenter for " + presenterClass.getName());
            }
        };
        // The suppliers are asked on injection: the view model factory supplier returns the same
        // instance each time, while AppUtils and ClearableList are created anew.
        BaseMapFragmentInjector mapFragmentInjector = new BaseMapFragmentInjector(this::mapPresenter,
                () -> viewModelFactory, () -> new AppUtils(application), ClearableList::new, () -> presenterFactory);
        // The fragment argument is ignored; every MapFragment gets the one mapFragmentInjector
        // built above.
        injectorFactories.put(MapFragment.class,
                () -> (AndroidInjector.Factory<MapFragment>) fragment -> mapFragmentInjector::injectMembers);
        injectorFactories.put(ChargeButtonDialog.class, () -> (AndroidInjector.Factory<ChargeButtonDialog>) fragment -> instance ->
                instance.viewModelFactory = viewModelFactory);
        injectorFactories.put(MultipleLocationDialogFragment.class,
                () -> (AndroidInjector.Factory<MultipleLocationDialogFragment>) fragment -> instance -> {
                    instance.viewModelFactory = viewModelFactory;
                    // A new LocationViewModelFactory per injected fragment, but all of them read
                    // the shared cachedLocations.
                    instance.locationViewModelFactory = new LocationViewModelFactory(cachedLocations);
                });
        // Built once; each create call makes a new LocationViewModel with its own
        // GetVendingModelUseCase over the shared cache.
        LocationViewModelCreator locationViewModelCreator = vendingId ->
                new LocationViewModel(vendingId, new GetVendingModelUseCase(cachedLocations), component.sendAnalyticsUseCase);
        injectorFactories.put(LocationDialogFragment.class, () -> (AndroidInjector.Factory<LocationDialogFragment>) fragment -> instance -> {
            instance.viewModelFactory = viewModelFactory;
            instance.locationViewModelCreator = locationViewModelCreator;
            instance.workingTimeBus = workingTimeBus;
        });
        // The vending id is taken from the fragment through LocationDialogFragment.vendingIdOf
        // when it is injected, and it is fixed into that fragment's factory.
        injectorFactories.put(ImageFragment.class, () -> (AndroidInjector.Factory<ImageFragment>) fragment -> instance ->
                instance.viewModelFactory = LocationViewModel.Companion.factory(locationViewModelCreator, LocationDialogFragment.vendingIdOf(instance)));
        // A new members injector per receiver; it supplies only the event tracker.
        injectorFactories.put(MapAppBroadcastReceiver.class, () -> (AndroidInjector.Factory<MapAppBroadcastReceiver>) receiver ->
                new MapAppBroadcastReceiver_MembersInjector(() -> eventTracker)::injectMembers);
        injectorFactories.put(RegistrationTypeChoosingFragment.class,
                () -> (AndroidInjector.Factory<RegistrationTypeChoosingFragment>) fragment -> instance -> {
                    // The same router that mapPresenter takes from component.appCicerone.
                    instance.router = component.appCicerone.getRouter();
                    instance.botManager = messengerBotLauncher;
                    instance.analyticsManager = eventTracker;
                });
    }

    /**
     * The map screen's view models: the station loading of a location (MapViewModel), the map's
     * intents to its child views, and the charge button's state.
     */
    private final class MapViewModelFactory implements ViewModelProvider.Factory {
        private final ApiService apiService;

        MapViewModelFactory(ApiService apiService) {
            this.apiService = apiService;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Each MapViewModel gets newly built use cases, but the saver and clear use case wrap
            // the shared cachedLocations.
            if (modelClass == MapViewModel.class) {
                VendingsPresentationUseCase vendings = new VendingsPresentationUseCase(
                        new GetVendingsDtoByIdUseCase(apiService, profileManager, component.paymentZonePreferences),
                        new GetDistanceFromUserToLocationUseCase(userLocationManager),
                        new VendingMapper(vendingScheduleMapper));
                return (T) new MapViewModel(vendings, new CachedLocationSaver(cachedLocations),
                        new ClearCachedLocationUseCase(cachedLocations));
            }
            if (modelClass == MapIntentViewModel.class) {
                return (T) new MapIntentViewModel();
            }
            if (modelClass == DialogIntentViewModel.class) {
                return (T) new DialogIntentViewModel();
            }
            // Any class not checked above throws IllegalArgumentException, so a new view model
            // used on the map screen needs its own branch here.
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
