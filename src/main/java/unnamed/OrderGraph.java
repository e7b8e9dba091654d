/*
 * Builds the presenters of the screens that follow an order and puts their injector factories into
 * the component's map, keyed by fragment class. One PartnerBannerRepository is made per graph and
 * handed to the take, return-by-number and partner-banner presenters, so a banner loaded by one of
 * them is the same one the others read. The injectors are found only through putInjectors, so it
 * has to run before any of these fragments is injected.
 */
package unnamed;


import android.app.Application;
import android.content.Context;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import retrofit2.Retrofit;

import ru.sytetor.android.presentation.orderfinish.OrderFinishFragment;
import ru.sytetor.android.presentation.orderfinish.OrderFinishPresenter;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishFragment;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishPresenter;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerFragment;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerPresenter;
import ru.sytetor.android.presentation.payment.error.ErrorStatusPresenter;
import ru.sytetor.android.presentation.payment.takebank.TakePowerBankFragment;
import ru.sytetor.android.presentation.payment.takebank.TakePowerBankPresenter;
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;
import ru.sytetor.android.presentation.review.ReviewFragment;
import ru.sytetor.android.presentation.review.ReviewPresenter;



/**
 * The order's part of the object graph (DaggerAppComponent, section "the order"): the screens after
 * an order is made: the release, why taking or returning failed, the return by number, the
 * thank-you screen and the review. The app's singletons come from the component.
 */
final class OrderGraph {
    private final DaggerAppComponent component;
    private final Application application;
    private final MessengerBotLauncher messengerBotLauncher;
    private final PreferenceStore2 preferencesLease;
    /** The partner's banner loaded for the station, until the screen after a take or return shows it. */
    final PartnerBannerRepository partnerBannerRepository;

    OrderGraph(DaggerAppComponent component, Application application, Retrofit retrofit, MessengerBotLauncher messengerBotLauncher,
            PreferenceStore2 preferencesLease) {
        this.component = component;
        this.application = application;
        this.messengerBotLauncher = messengerBotLauncher;
        this.preferencesLease = preferencesLease;
        // Built once here from the retrofit partner-banner API, so every presenter made by this
        // graph shares this instance.
        partnerBannerRepository = new PartnerBannerRepository(retrofit.create(ru.sytetor.android.network.api.PartnerBannersApi.class),
                new BannerMapper(), component.eventTracker());
    }

    /** One presenter per thank-you screen (Moxy keeps it across recreations). */
    SuccessFinishPresenter successFinishPresenter() {
        // Read once so that the presenter and its BannerController get the same review manager.
        ReviewManager reviewManager = component.paymentGraph.reviewManager;
        // The "main" preferences opened in private mode are the app's own file; within one
        // process, Android hands back the same instance for the same name.
        return new SuccessFinishPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                component.mapScreenGraph.locationsManager, application.getSharedPreferences("main", Context.MODE_PRIVATE),
                reviewManager, component.remoteConfigManager(),
                new BannerController(preferencesLease, reviewManager, component.profileManager()), component.profileManager(),
                component.orderSocketClient, yandexBannerUseCase(), messengerBotLauncher);
    }

    /**
     * Each call builds a new use case, so each thank-you presenter gets its own.
     */
    private YandexBannerUseCase yandexBannerUseCase() {
        return new YandexBannerUseCase(component.subscribeManager(), component.paymentManager, component.profileManager(),
                component.paymentGraph.paymentService, component.remoteConfigManager(), component.partnersSubscriptionStore,
                component.orderSocketClient);
    }

    /**
     * Each entry maps a fragment class to a provider of an injector factory. The factory ignores
     * the fragment it is given and returns an injector that fills in the presenter.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // Each injection builds a new ErrorStatusPresenter and writes it straight to the
        // fragment's field.
        injectorFactories.put(ShowErrorStatusFragment.class, () -> (AndroidInjector.Factory<ShowErrorStatusFragment>) fragment -> instance ->
                instance.presenter = new ErrorStatusPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        component.paymentGraph.paymentService));
        // Only a provider lambda is passed here, so a ReviewPresenter is built when the injector
        // calls it, not now.
        ReviewFragmentMembersInjector reviewInjector = new ReviewFragmentMembersInjector(() -> new ReviewPresenter(
                component.screenCicerone.getRouter(), component.profileManager(), component.paymentGraph.reviewManager, component.eventTracker()));
        // The same members injector is reused for every ReviewFragment.
        injectorFactories.put(ReviewFragment.class, () -> (AndroidInjector.Factory<ReviewFragment>) fragment -> reviewInjector::injectMembers);
        PartnersBannerFragmentMembersInjector partnersBannerInjector = new PartnersBannerFragmentMembersInjector(() ->
                new PartnersBannerPresenter(partnerBannerRepository, component.screenCicerone.getRouter(), component.powerBankManager,
                        component.sendAnalyticsUseCase, component.remoteConfigManager()));
        injectorFactories.put(PartnersBannerFragment.class, () -> (AndroidInjector.Factory<PartnersBannerFragment>) fragment -> partnersBannerInjector::injectMembers);
        // A new ApiErrorHandler is made for each injection; the partner banner repository passed
        // here is the shared one.
        injectorFactories.put(TakePowerBankFragment.class, () -> (AndroidInjector.Factory<TakePowerBankFragment>) fragment -> instance ->
                instance.presenter = new TakePowerBankPresenter(component.screenCicerone.getRouter(),
                        new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                        component.paymentManager, component.profileManager(), component.mapScreenGraph.locationsManager,
                        component.orderSocketClient, component.paymentGraph.reviewManager, component.eventTracker(), partnerBannerRepository));
        // Unlike the other screens, the presenter is set through
        // OrderFinishInjector.injectPresenter rather than by writing the field.
        injectorFactories.put(OrderFinishFragment.class, () -> (AndroidInjector.Factory<OrderFinishFragment>) fragment -> instance ->
                OrderFinishInjector.injectPresenter(instance, new OrderFinishPresenter(component.screenCicerone.getRouter(),
                        component.eventTracker(), component.paymentGraph.paymentService, component.paymentManager,
                        component.orderSocketClient, component.paymentGraph.reviewManager, partnerBannerRepository,
                        component.remoteConfigManager())));
        // successFinishPresenter serves as the provider, and AppUtils is rebuilt from the
        // application each time one is asked for.
        SuccessFinishFragmentMembersInjector successFinishInjector = new SuccessFinishFragmentMembersInjector(this::successFinishPresenter,
                () -> new AppUtils(application));
        injectorFactories.put(SuccessFinishFragment.class, () -> (AndroidInjector.Factory<SuccessFinishFragment>) fragment -> successFinishInjector::injectMembers);
    }
}
