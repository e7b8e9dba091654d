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
import unnamed.PartnerInfoScreen;
import unnamed.PartnersManager;
import unnamed.ScreenNavigator;
import unnamed.f83;
import unnamed.qx2;
import unnamed.rg;

/**
 * Loads the partner list once, on first attach, and routes a chosen partner to its info screen.
 */
@InjectViewState
@StateStrategyType(SkipStrategy.class)
public final class PartnersListPresenter extends BasePresenter<PartnersView> {
    private final EventTracker analytics;
    private final ScreenNavigator router;
    private final PartnersManager partners;

    public PartnersListPresenter(ScreenNavigator screenNavigator, EventTracker eventTracker, PartnersManager partnersManager) {
        super();
        qx2.f(screenNavigator, "router");
        qx2.f(eventTracker, "analyticsManager");
        qx2.f(partnersManager, "partnersManager");
        this.router = screenNavigator;
        this.analytics = eventTracker;
        this.partners = partnersManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.analytics.trackEvent("partner_offers_screen_show");
        // observeOn comes before doOnSubscribe and doFinally here, so setLoading(false) runs on
        // the rg.a() scheduler.
        Single partnersRequest = this.partners.loadPartners().observeOn(rg.a());
        final class ShowLoading extends f83 implements Function1 {
            ShowLoading() {
                super(1);
            }

            /**
             * The loading state turns on when the request is subscribed. doFinally turns it off
             * again after success, error or dispose.
             */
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
        Single request = partnersRequest.doOnSubscribe(o -> onFirstViewAttach$forwardNext(showLoading, o))
                .doFinally(() -> onFirstViewAttach$hideLoading(presenter));
        qx2.e(request, "doFinally(...)");

        final class PartnersFailure extends f83 implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                qx2.f(it, "it");
                // The throwable is not passed on. The view always gets an empty message and code
                // 0.
                PartnersListPresenter.this.getViewState().showApiError("", 0);
            }

            PartnersFailure() {
                super(1);
            }
        }

        final class PartnersLoaded extends f83 implements Function1 {
            PartnersLoaded() {
                super(1);
            }

            public final void onSuccess(PartnersResponse partnersResponse) {
                PartnersView viewState = PartnersListPresenter.this.getViewState();
                qx2.c(partnersResponse);
                viewState.showPartners(partnersResponse);
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((PartnersResponse) o);
                return Unit.INSTANCE;
            }
        }

        // In this call the failure handler comes first and the success handler second.
        safeSubscribeSingle(request, new PartnersFailure(), new PartnersLoaded());
    }

    private static final void onFirstViewAttach$forwardNext(Function1 function, Object value) {
        qx2.f(function, "$tmp0");
        function.invoke(value);
    }

    private static final void onFirstViewAttach$hideLoading(PartnersListPresenter presenter) {
        qx2.f(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    /**
     * Logs the choice with title and partnerID, then replaces the root screen with the info screen
     * for this partner.
     */
    public final void choosePartner(String id, String title) {
        // JSONObject.put declares JSONException. The catch rethrows any throwable as it is,
        // without wrapping it.
        try {
            qx2.f(id, "id");
            qx2.f(title, "title");
            JSONObject properties = new JSONObject();
            properties.put("title", title);
            properties.put("partnerID", id);
            this.analytics.trackEventWithProperties("partner_choose", properties);
            this.router.setRootScreen(new PartnerInfoScreen(id, title, null, 4, null));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
