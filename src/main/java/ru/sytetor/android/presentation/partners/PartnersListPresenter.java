/*
 * Presenter for the partner list screen. On the first view attach it logs a screen event, requests
 * partners from PartnersManager and keeps the view's loading flag on for the length of that
 * request. It then shows either the list or a generic API error. The request, its loading
 * callbacks and its result handlers are all wired in onFirstViewAttach and handed to
 * BasePresenter's safeSubscribeSingle, and Moxy calls that method once per presenter.
 * choosePartner logs the chosen partner's title and id and then sets the root screen to that
 * partner's screen.
 */
package ru.sytetor.android.presentation.partners;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.json.JSONObject;

import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.SelectedPartnerScreen;
import unnamed.PartnersManager;
import unnamed.ScreenNavigator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

@InjectViewState
@StateStrategyType(SkipStrategy.class)
public final class PartnersListPresenter extends BasePresenter<PartnersView> {
    private final EventTracker analytics;
    private final ScreenNavigator router;
    private final PartnersManager partners;

    /**
     * All three collaborators are required; a null one fails the Kotlin null check before any
     * field is set.
     */
    public PartnersListPresenter(ScreenNavigator screenNavigator, EventTracker eventTracker, PartnersManager partnersManager) {
        super();
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsManager");
        Intrinsics.checkNotNullParameter(partnersManager, "partnersManager");
        this.router = screenNavigator;
        this.analytics = eventTracker;
        this.partners = partnersManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.analytics.trackEvent("partner_offers_screen_show");
        // observeOn comes before doOnSubscribe and doFinally here, so setLoading(false) runs on
        // the AndroidSchedulers.mainThread() scheduler.
        Single partnersRequest = this.partners.loadPartners().observeOn(AndroidSchedulers.mainThread());
        // Runs when the request is subscribed, so the loading state appears before any result
        // arrives. It is wrapped as a Function1 so it can be called through
        // onFirstViewAttach$forwardNext.
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PartnersListPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        PartnersListPresenter presenter = this;
        // doFinally fires on success, on error and on disposal, so the loading flag is cleared in
        // every outcome, including a disposed subscription.
        Single request = partnersRequest.doOnSubscribe(o -> onFirstViewAttach$forwardNext(showLoading, o))
                .doFinally(() -> onFirstViewAttach$hideLoading(presenter));
        Intrinsics.checkNotNullExpressionValue(request, "doFinally(...)");

        final class PartnersFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The throwable is ignored: the view gets an empty message and code 0 whatever
                // failed.
                PartnersListPresenter.this.getViewState().showErrorApi("", 0);
            }

            PartnersFailure() {
                super(1);
            }
        }

        final class PartnersLoaded extends Lambda implements Function1 {
            PartnersLoaded() {
                super(1);
            }

            public final void onSuccess(PartnersResponse partnersResponse) {
                PartnersView viewState = PartnersListPresenter.this.getViewState();
                Intrinsics.checkNotNull(partnersResponse);
                viewState.showPartners(partnersResponse);
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((PartnersResponse) o);
                return Unit.INSTANCE;
            }
        }

        // The error handler is passed before the success handler. Swapping them would hand each
        // callback the wrong type and fail the casts in invoke.
        safeSubscribeSingle(request, new PartnersFailure(), new PartnersLoaded());
    }

    /**
     * Adapts the Function1 to the consumer that doOnSubscribe expects; the Unit it returns is
     * discarded.
     */
    private static final void onFirstViewAttach$forwardNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Clears the flag that ShowLoading set; doFinally calls it once per subscription.
     */
    private static final void onFirstViewAttach$hideLoading(PartnersListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    public final void choosePartner(String id, String title) {
        // JSONObject.put declares the checked JSONException, so the whole body sits in a try. Its
        // catch rethrows any throwable unchanged and undeclared, including a failed null check.
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            JSONObject properties = new JSONObject();
            properties.put("title", title);
            properties.put("partnerID", id);
            // The event is tracked before navigating, so it is recorded even if setRootScreen then
            // throws.
            this.analytics.trackEventWithProperties("partner_choose", properties);
            this.router.setRootScreen(new SelectedPartnerScreen(id, title));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
