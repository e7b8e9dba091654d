/*
 * Builds one filter manager and one filter bus per graph and registers injectors for the filter
 * sheet and the older station card. Every filter sheet presenter created here is handed those same
 * two objects, while each injection still gets a new presenter.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.map.filter.FilterModalBottomSheet;
import ru.sytetor.android.presentation.map.filter.FilterModalBottomSheetPresenter;
import ru.sytetor.android.presentation.map.viewpager.card.MapItemCardFragment;
import ru.sytetor.android.presentation.map.viewpager.card.MapItemCardPresenter;

/**
 * The older map screens' part of the object graph (DaggerAppComponent, section "legacy map"): the
 * filter sheet and the older station card, with their presenters. Nothing in the app opens them
 * (README); the map's managers are taken from the component and its map screen graph.
 */
final class LegacyMapGraph {
    private final DaggerAppComponent component;
    /**
     * Created once in the constructor, over the private "map_filter" SharedPreferences file.
     */
    private final FilterManager filterManager;
    /**
     * One bus for the graph's lifetime, given to every filter sheet presenter.
     */
    private final FilterAppliedMessageBus filterAppliedMessageBus = new FilterAppliedMessageBus();

    LegacyMapGraph(DaggerAppComponent component, Application application) {
        this.component = component;
        filterManager = new FilterManager(new PreferenceStore2(
                application.getSharedPreferences("map_filter", Context.MODE_PRIVATE)));
    }

    /**
     * Each injection builds a new presenter; only filterManager and the bus are reused across
     * injections.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(FilterModalBottomSheet.class,
                () -> (AndroidInjector.Factory<FilterModalBottomSheet>) fragment -> instance ->
                        instance.presenter = new FilterModalBottomSheetPresenter(component.profileManager(),
                                component.eventTracker(), filterManager, component.paymentManager,
                                filterAppliedMessageBus, component.resourceProvider));
        // Besides its presenter, the card gets four more fields: the app-level router, remote
        // config as its map settings, the tracker and the resources.
        injectorFactories.put(MapItemCardFragment.class,
                () -> (AndroidInjector.Factory<MapItemCardFragment>) fragment -> instance -> {
                    instance.presenter = new MapItemCardPresenter(component.paymentManager,
                            component.mapScreenGraph.userLocationManager, component.mapScreenGraph.locationsManager,
                            component.eventTracker());
                    instance.mapRouter = component.appCicerone.getRouter();
                    instance.mapSettings = component.remoteConfigManager();
                    instance.mapAnalytics = component.eventTracker();
                    instance.mapResources = component.resourceProvider;
                });
    }
}
