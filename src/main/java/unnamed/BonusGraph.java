/*
 * Builds by hand the injectors for the bonus and banner screens and puts them in the class-keyed
 * injector map. The constructor makes one BonusManager, one profile use case and one view model
 * factory, and all later injections share them. Presenters are made fresh on each injection from
 * singletons read off the component. putInjectors must run after the main activity's injector is
 * in the map, because it wraps that entry: the wrapper runs the old injector, then watches the
 * activity's fragments so the bonus view model is in the activity's store before the activation
 * screen attaches.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.presentation.banner.BannerFragment;
import ru.sytetor.android.presentation.banner.BannerPresenter;
import ru.sytetor.android.presentation.bonus.banner.GiftBannerFragment;
import ru.sytetor.android.presentation.bonus.banner.GiftBannerPresenter;
import ru.sytetor.android.presentation.bonus.edit.BonusEditFragment;
import ru.sytetor.android.presentation.bonus.edit.BonusEditPresenter;
import ru.sytetor.android.presentation.bonus.modal.BonusInfoFragment;
import ru.sytetor.android.presentation.bonus.modal.BonusInfoPresenter;
import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment;
import ru.sytetor.android.presentation.bonus.webview.GiftTildaPresenter;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * The bonuses' and banners' part of the object graph (DaggerAppComponent, section "bonuses"): the
 * presenters of the full-screen banner, the bonus info, the gift banner, the gift page and the promo code edit; the bonus view model, which the bonus screens share through the
 * main activity (the bonus screen makes it with the factory injected; it is put there before the
 * activation screen attaches). The main screen's singletons are
 * taken from the component.
 */
final class BonusGraph {
    private final DaggerAppComponent component;
    /**
     * Shared by BonusFragment and the activity hook below; it casts whatever it builds to the
     * asked class, so it must only be asked for BonusViewModel.
     */
    private final ViewModelProvider.Factory viewModelFactory;

    BonusGraph(DaggerAppComponent component, Application application, ApiService apiService, RealmRepository realmRepository) {
        this.component = component;
        // Reads the pending promo code from the private "promo" preferences file.
        BonusManager bonusManager = new BonusManager(new PromoPreferences(application.getSharedPreferences("promo", Context.MODE_PRIVATE)));
        // Built once here, so every BonusViewModel from the factory shares this use case and the
        // BonusManager above.
        GetProfileRemoteUseCase getProfileRemoteUseCase = new GetProfileRemoteUseCase(apiService, new ProfileUiMapper(),
                realmRepository, new ProfileDataMapper());
        viewModelFactory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Each create makes new bonus and activation use cases and reads the router,
                // analytics and profile manager from the component at that moment.
                return (T) new BonusViewModel(bonusManager, new GetBonusesUseCase(apiService), getProfileRemoteUseCase,
                        component.sendAnalyticsUseCase, new ActivateBonusUseCase(component.profileManager()),
                        component.screenCicerone.getRouter());
            }
        };
    }

    /**
     * A new handler on each call, so each presenter that takes one gets its own.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker());
    }

    /**
     * Each put replaces any earlier entry for the same class; the providers build a new injector
     * factory each time they are asked.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(BonusFragment.class, () -> (AndroidInjector.Factory<BonusFragment>) fragment -> instance ->
                instance.setViewModelFactory(viewModelFactory));
        // Each injection makes a new presenter and sets it straight into the fragment's field.
        injectorFactories.put(BannerFragment.class, () -> (AndroidInjector.Factory<BannerFragment>) fragment -> instance ->
                instance.presenter = new BannerPresenter(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.sendAnalyticsUseCase));
        injectorFactories.put(GiftTildaFragment.class, () -> (AndroidInjector.Factory<GiftTildaFragment>) fragment -> instance ->
                instance.presenter = new GiftTildaPresenter(component.screenCicerone.getRouter(), component.eventTracker()));
        injectorFactories.put(GiftBannerFragment.class, () -> (GiftBannerFragmentSubcomponent.Builder) fragment -> instance ->
                instance.presenterGift = new GiftBannerPresenter(component.screenCicerone.getRouter(), component.sendAnalyticsUseCase));
        injectorFactories.put(BonusInfoFragment.class, () -> (AndroidInjector.Factory<BonusInfoFragment>) fragment -> instance ->
                instance.presenter = new BonusInfoPresenter(component.eventTracker(), component.screenCicerone.getRouter(), errorHandler()));
        injectorFactories.put(BonusEditFragment.class, () -> (BonusEditComponent.Builder) fragment -> instance ->
                instance.presenter = new BonusEditPresenter(component.deeplinkHandler, component.profileManager(), errorHandler()));
        // Read before the put below overwrites it; if the map has no activity entry yet, this is
        // null and injecting the activity throws.
        Provider<AndroidInjector.Factory<?>> activityInjector = injectorFactories.get(DrawerMainActivity.class);
        injectorFactories.put(DrawerMainActivity.class, () -> (AndroidInjector.Factory<DrawerMainActivity>) activity -> instance -> {
            ((AndroidInjector.Factory<DrawerMainActivity>) activityInjector.get()).create(activity).inject(instance);
            // true makes the callbacks also watch nested child fragments; they are registered
            // again on every injection of the activity.
            instance.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull Context context) {
                    if (fragment instanceof ActivationBonusFragment) {
                        // Pre-attach runs before the fragment's own onAttach, so the view model
                        // exists in the activity's store when the fragment looks it up; if
                        // BonusFragment already made it, get returns that one.
                        new ViewModelProvider(instance, viewModelFactory).get(BonusViewModel.class);
                    }
                }
            }, true);
        });
    }
}
