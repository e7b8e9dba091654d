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

import ru.sytetor.android.network.api.LocationApi;

/**
 * The renting part of the object graph (DaggerAppComponent, section "renting"): the station
 * number screen's view model and injector. The app's singletons come from the component.
 */
final class RentGraph {
    private final DaggerAppComponent component;
    private final Application application;
    private final VendingRepository vendingRepository;
    private final VendingMapper vendingMapper;
    private final ViewModelProvider.Factory viewModelFactory = new RentViewModelFactory();

    RentGraph(DaggerAppComponent component, Application application, Retrofit retrofit) {
        this.component = component;
        this.application = application;
        vendingRepository = new VendingRepository(retrofit.create(LocationApi.class));
        vendingMapper = new VendingMapper(component.mapScreenGraph.vendingScheduleMapper);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        ProfileMembersInjector numberInjector = new ProfileMembersInjector(() -> new AppUtils(application));
        injectorFactories.put(PowerBankNumberFragment.class, () -> (AndroidInjector.Factory<PowerBankNumberFragment>) fragment -> instance -> {
            instance.viewModelFactory = viewModelFactory;
            numberInjector.injectMembers(instance);
        });
    }

    /** The renting screens' view models. */
    private final class RentViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (modelClass == VendingNumberViewModel.class) {
                ScreenNavigator router = component.screenCicerone.getRouter();
                EventTracker eventTracker = component.eventTracker();
                return modelClass.cast(new VendingNumberViewModel(router, vendingRepository, eventTracker,
                        component.powerBankManager, component.paymentGraph.paymentService, component.remoteConfigManager(),
                        component.profileManager(), component.subscribeManager(),
                        new ApiErrorHandler2(component.networkHelper, component.resourceProvider, eventTracker, router),
                        component.resourceProvider, component.analyticsTracker2, component.networkHelper,
                        new GeoLocationPermissionDialog(), new MainStore(application.getSharedPreferences("main", Context.MODE_PRIVATE)),
                        vendingMapper));
            }
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
