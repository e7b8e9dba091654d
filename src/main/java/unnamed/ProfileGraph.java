/*
 * Builds the profile area's presenters and registers how each of its fragments is injected. The
 * constructor keeps the component and the singletons shared with the rest of the graph.
 * putInjectors fills the component's map from fragment class to injector factory, and each
 * factory, once run for a fragment, builds that fragment's presenter from component fields and
 * stores it in the fragment. Presenters are built anew on injection. HistoryManager alone is
 * created once, on first use, and is then shared by the rent history and order info screens.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.about.AboutFragment;
import ru.sytetor.android.presentation.about.AboutPresenter;
import ru.sytetor.android.presentation.profile.ChangePasswordFragment;
import ru.sytetor.android.presentation.profile.ChangePasswordPresenter;
import ru.sytetor.android.presentation.profile.ProfileFragment;
import ru.sytetor.android.presentation.profile.ProfilePresenter;
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryFragment;
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryPresenter;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoPresenter;
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;
import ru.sytetor.android.presentation.support.SupportPresenter;
import ru.sytetor.android.presentation.technical.TechicalPresenter;
import ru.sytetor.android.presentation.technical.TechnicalSupportFragment;
import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.AuthApiServiceICharge;
import ru.sytetor.android.network.api.TechApi;
import ru.sytetor.android.presentation.webview.WebViewFragment;
import ru.sytetor.android.presentation.webview.WebViewPresenter;

/**
 * The profile's part of the object graph (DaggerAppComponent, section "profile"): the support
 * sheet, the profile, the rent history and the info screens, with their presenters. The main
 * screen's singletons are taken from the component.
 */
final class ProfileGraph {
    private final DaggerAppComponent component;
    private final Application application;
    private final TokenManager tokenManager;
    private final RealmRepository realmRepository;
    private final LowBatteryNotifier lowBatteryNotifier;
    private final CourierManager courierManager;
    /**
     * Not final because historyManager() creates it lazily; it stays null until that first call.
     */
    private HistoryManager historyManager;

    ProfileGraph(DaggerAppComponent component, Application application, TokenManager tokenManager,
            RealmRepository realmRepository, LowBatteryNotifier lowBatteryNotifier, CourierManager courierManager) {
        this.component = component;
        this.application = application;
        this.tokenManager = tokenManager;
        this.realmRepository = realmRepository;
        this.lowBatteryNotifier = lowBatteryNotifier;
        this.courierManager = courierManager;
    }

    /** One presenter per profile screen (Moxy keeps it across recreations). */
    ProfilePresenter profilePresenter() {
        // Each call returns a new ProfilePresenter, so calling this twice gives two presenters
        // with separate state over the same shared managers.
        return new ProfilePresenter(component.appCicerone.getRouter(), component.paymentManager, tokenManager,
                realmRepository, component.pushTokenManager, component.eventTracker(), component.profileManager(),
                lowBatteryNotifier, component.orderSocketClient, component.subscribeManager(), courierManager);
    }

    /** The user's rents, read through the app's API. */
    HistoryManager historyManager() {
        // The first call builds the manager over an ApiService created from the component's
        // Retrofit. Later calls return that same instance, so PurchaseHistoryPresenter and
        // OrderInfoPresenter work on one HistoryManager.
        if (historyManager == null) {
            historyManager = new HistoryManager(component.retrofit.create(ApiService.class));
        }
        return historyManager;
    }

    /**
     * Only adds map entries, replacing any earlier entry for the same class. Each factory ignores
     * its fragment argument and returns an injector lambda, so component fields are read when a
     * fragment is injected, not at registration.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The support sheet gets its presenter through SupportPresenterInjector rather than a
        // field assignment, with a new SupportPresenter on each injection.
        injectorFactories.put(SupportBottomDialogFragment.class,
                () -> (AndroidInjector.Factory<SupportBottomDialogFragment>) fragment -> instance ->
                        SupportPresenterInjector.injectPresenter(instance, new SupportPresenter(component.paymentManager,
                                component.eventTracker(), component.supportManager)));
        injectorFactories.put(ProfileFragment.class, () -> (AndroidInjector.Factory<ProfileFragment>) fragment -> instance ->
                instance.presenter = profilePresenter());
        // This presenter gets its own AuthManager over a freshly created AuthApiServiceICharge and
        // its own ApiErrorHandler; neither is shared with other screens here.
        injectorFactories.put(ChangePasswordFragment.class, () -> (AndroidInjector.Factory<ChangePasswordFragment>) fragment -> instance ->
                instance.presenter = new ChangePasswordPresenter(component.appCicerone.getRouter(),
                        new AuthManager(component.retrofit.create(AuthApiServiceICharge.class)), component.profileManager(),
                        component.eventTracker(), new ApiErrorHandler(component.networkHelper, component.resourceProvider,
                        component.eventTracker()), component.paymentManager, component.powerBankManager));
        // AboutPresenter uses screenCicerone's router, as the purchase history and technical
        // support presenters do; the profile and change-password presenters use appCicerone's
        // router instead.
        injectorFactories.put(AboutFragment.class, () -> (AndroidInjector.Factory<AboutFragment>) fragment -> instance ->
                instance.presenter = new AboutPresenter(component.eventTracker(), component.screenCicerone.getRouter()));
        injectorFactories.put(WebViewFragment.class, () -> (AndroidInjector.Factory<WebViewFragment>) fragment -> instance ->
                instance.presenter = new WebViewPresenter());
        // Uses the shared historyManager() and a new AppUtils over the application for the
        // OrderInfoMapper.
        injectorFactories.put(PurchaseHistoryFragment.class, () -> (AndroidInjector.Factory<PurchaseHistoryFragment>) fragment -> instance ->
                instance.presenter = new PurchaseHistoryPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        historyManager(), new OrderInfoMapper(new AppUtils(application)), component.subscribeManager(),
                        new HistorySubscriptionUiMapper(), component.paymentGraph.paymentService));
        // OrderInfoFragment is filled through OrderInfoMembersInjector with a provider lambda;
        // each get on that lambda builds a new OrderInfoPresenter over the shared HistoryManager.
        injectorFactories.put(OrderInfoFragment.class, () -> (AndroidInjector.Factory<OrderInfoFragment>) fragment -> instance ->
                new OrderInfoMembersInjector(() -> new OrderInfoPresenter(component.eventTracker(), historyManager(),
                        new OrderInfoUiMapper(application, new AppUtils(application)), new OpenUrlUseCase(application)))
                        .injectMembers(instance));
        // A new TechApi is created from Retrofit on each injection of this fragment.
        injectorFactories.put(TechnicalSupportFragment.class, () -> (AndroidInjector.Factory<TechnicalSupportFragment>) fragment -> instance ->
                instance.presenter = new TechicalPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        component.paymentGraph.paymentService, component.paymentManager, component.retrofit.create(TechApi.class),
                        component.remoteConfigManager()));
    }
}
