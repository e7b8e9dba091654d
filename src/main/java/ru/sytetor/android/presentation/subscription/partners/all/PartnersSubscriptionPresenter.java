/*
 * Loads the user's partner subscriptions when the view attaches, and handles the screen's buttons.
 * On attach it checks the network first. With a connection it zips the active and full
 * subscription lists, splits them through SubscriptionMerger, and rejects an empty result through
 * SubscriptionValidator. It shows the result with progress visible meanwhile. Failures go to
 * ApiErrorHandler, which is bound to the view state first.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.R;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorHandler;
import unnamed.EventTracker;
import unnamed.InfoScreen;
import unnamed.InfoSection;
import unnamed.AppLogger;
import unnamed.NetworkHelper;
import unnamed.PartnerSubscription;
import unnamed.PartnersSubscriptionData;
import unnamed.PartnersSubscriptionRepository;
import unnamed.ResourceProvider;
import unnamed.ScreenNavigator;

public final class PartnersSubscriptionPresenter extends BasePresenter<PartnersSubscriptionView> {

    private final EventTracker analyticsManager;
    private final ScreenNavigator router;
    private final ResourceProvider resourcesManager;
    private final ApiErrorHandler errorHandler;
    private final PartnersSubscriptionRepository partnersSubscriptionInteractor;
    private final NetworkHelper networkHelper;

    public PartnersSubscriptionPresenter(EventTracker analyticsManager,
                                         ScreenNavigator router,
                                         ResourceProvider resourcesManager,
                                         ApiErrorHandler errorHandler,
                                         PartnersSubscriptionRepository partnersSubscriptionInteractor,
                                         NetworkHelper networkHelper) {
        this.analyticsManager = analyticsManager;
        this.router = router;
        this.resourcesManager = resourcesManager;
        this.errorHandler = errorHandler;
        this.partnersSubscriptionInteractor = partnersSubscriptionInteractor;
        this.networkHelper = networkHelper;
    }

    /**
     * Runs on every attach, so each reattach of a view starts a new load.
     */
    @Override
    public void attachView(PartnersSubscriptionView view) {
        super.attachView(view);

        // Bound before the request starts so errors from the chain below can reach this screen's
        // view state.
        errorHandler.attachView(getViewState());

        if (networkHelper.isNetworkAvailable()) {
            Single<List<PartnerSubscription>> listActiveSubscriptions = PartnersSubscriptionRepository
                    .loadCurrentSubscriptions$default(partnersSubscriptionInteractor, false, 1, null);
            Single<List<PartnerSubscription>> allSubscriptions = partnersSubscriptionInteractor
                    .fetchUsersSubscriptions();

            // zip emits only after both requests succeed; if either fails, the whole Single fails
            // and nothing is shown.
            Single<PartnersSubscriptionData> subscriptions = Single
                    .zip(listActiveSubscriptions, allSubscriptions,
                            (active, all) -> SubscriptionMerger.INSTANCE.invoke(active, all))
                    .map(data -> { SubscriptionValidator.INSTANCE.validate(data); return data; })
                    .doOnError(throwable -> {
                        errorHandler.handleError(throwable, null);
                        AppLogger.Companion.error(throwable);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> getViewState().showProgress(true))
                    .doFinally(() -> getViewState().showProgress(false));

            // The success callback passes the merged data to the view; errors were already
            // reported by doOnError above.
            BasePresenter.safeSubscribe(this, subscriptions, null,
                    (Function1<PartnersSubscriptionData, Unit>) data -> {
                        getViewState().showSubscriptions(data);
                        return Unit.INSTANCE;
                    }, 1, null);
        } else {
            // Without a network no request is made; the view only gets the localized network error
            // text.
            getViewState().showErrorApi(resourcesManager.getString(R.string.network_error), null);
        }
    }

    public final void onBackClick() {
        router.reset();
    }

    /**
     * The tap is tracked before the info screen about partner subscriptions replaces the
     * navigation root.
     */
    public final void onHowItWorksClick() {
        analyticsManager.trackEvent("partner_subscriptions_how_it_works");

        router.setRootScreen(new InfoScreen(InfoSection.PARTNERS_SUBSCRIPTION.toString(),
                resourcesManager.getString(R.string.text_about_subscriptions_title)));
    }
}
