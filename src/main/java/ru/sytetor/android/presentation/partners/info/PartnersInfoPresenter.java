/*
 * Presenter for the partner details screen. showPartner picks one of two load paths. Each path
 * fetches details from PartnersManager, with results on the main thread and the view's loading
 * flag on from subscription until the request ends. The PartnerInfo path takes the title from the
 * response and passes a promotion id; on failure it shows the error and sets the root screen to
 * NavigateToVendingNumber. The id path keeps the caller's title, shows the details with no
 * promotion id and, on failure, only shows the error. trackEvent forwards analytics events from
 * the view.
 */
package ru.sytetor.android.presentation.partners.info;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.json.JSONObject;

import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.NavigateToVendingNumber;
import unnamed.ScreenNavigator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PartnersManager;
import unnamed.EventTracker;

@InjectViewState
@StateStrategyType(SkipStrategy.class)
public final class PartnersInfoPresenter extends BasePresenter<PartnerInfoView> {
    private final EventTracker analytics;
    private final Gson gson;
    private final ScreenNavigator router;
    private final PartnersManager partners;

    /**
     * All four constructor arguments are required; a null one fails the Kotlin null check before
     * any field is set.
     */
    public PartnersInfoPresenter(ScreenNavigator screenNavigator, EventTracker eventTracker, PartnersManager partnersManager, Gson gson) {
        super();
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsManager");
        Intrinsics.checkNotNullParameter(partnersManager, "partnersManager");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.router = screenNavigator;
        this.analytics = eventTracker;
        this.partners = partnersManager;
        this.gson = gson;
    }

    /**
     * Static accessor for the private router; InfoFailure reaches the router through it.
     */
    public static final ScreenNavigator routerOf(PartnersInfoPresenter presenter) {
        return presenter.router;
    }

    /**
     * partnerInfo wins whenever it is present, even if id and title are also given. id and title
     * are used only when both are non-null and partnerInfo is null. For example, ("7", null, null)
     * matches neither branch, so nothing is loaded or shown.
     */
    public final void showPartner(String id, String title, PartnerInfo partnerInfo) {
        if (id != null && title != null && partnerInfo == null) {
            loadPartnerById(id, title);
        } else if (partnerInfo != null) {
            loadPartnerInfo(partnerInfo);
        }
    }

    private final void loadPartnerInfo(PartnerInfo partnerInfo) {
        // The partner id is turned into the request key with String.valueOf.
        Single detailsRequest = this.partners.loadPartnerDetails(String.valueOf(partnerInfo.getPartnerId()));
        final class ShowInfoLoading extends Lambda implements Function1 {
            ShowInfoLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PartnersInfoPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowInfoLoading();
        PartnersInfoPresenter presenter = this;
        // observeOn comes first, so setLoading(false) in doFinally runs on the main thread.
        Single request = detailsRequest.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> loadPartnerInfo$forwardNext(showLoading, o))
                .doFinally(() -> loadPartnerInfo$hideLoadingInfo(presenter));
        Intrinsics.checkNotNullExpressionValue(request, "observeOn(...)");

        final class InfoFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The message comes from the throwable and may be null; no code is passed.
                PartnersInfoPresenter.this.getViewState().showErrorApi(it.getMessage(), null);
                // Only this path navigates on failure; the by-id path leaves the user on the same
                // screen.
                PartnersInfoPresenter.routerOf(PartnersInfoPresenter.this)
                        .setRootScreen(new NavigateToVendingNumber(null, false, false, false, false));
            }

            InfoFailure() {
                super(1);
            }
        }

        final class InfoLoaded extends Lambda implements Function1 {
            InfoLoaded() {
                super(1);
            }

            public final void onSuccess(PartnersDetailsResponse partnersDetailsResponse) {
                MvpView viewState = PartnersInfoPresenter.this.getViewState();
                PartnerInfoView view = (PartnerInfoView) viewState;
                // The title shown here is the one in the response, not one supplied by the caller.
                view.showTitle(partnersDetailsResponse.getTitle());
                Intrinsics.checkNotNull(partnersDetailsResponse);
                // The promotion id goes through String.valueOf, so the view always receives a
                // non-null string from this path.
                view.showDetails(partnersDetailsResponse, String.valueOf(partnerInfo.getPromotionId()));
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((PartnersDetailsResponse) o);
                return Unit.INSTANCE;
            }
        }

        // The failure handler comes first and the success handler second, as in the other load
        // path.
        safeSubscribeSingle(request, new InfoFailure(), new InfoLoaded());
    }

    /**
     * Adapts ShowInfoLoading to the consumer that doOnSubscribe takes; its Unit result is dropped.
     */
    private static final void loadPartnerInfo$forwardNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * doFinally runs this after success, error or disposal, so the loading flag does not stay on.
     */
    private static final void loadPartnerInfo$hideLoadingInfo(PartnersInfoPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    /**
     * id is passed to loadPartnerDetails as given; title is used only for display.
     */
    private final void loadPartnerById(String id, String title) {
        Single detailsRequest = this.partners.loadPartnerDetails(id);
        final class ShowByIdLoading extends Lambda implements Function1 {
            ShowByIdLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PartnersInfoPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowByIdLoading();
        PartnersInfoPresenter presenter = this;
        // The chain has the same order as in loadPartnerInfo: observeOn comes first, so the result
        // handlers and the doFinally that clears loading run on the main thread.
        Single request = detailsRequest.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> loadPartnerById$forwardNext(showLoading, o))
                .doFinally(() -> loadPartnerById$hideLoadingById(presenter));
        Intrinsics.checkNotNullExpressionValue(request, "observeOn(...)");

        final class ByIdFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike InfoFailure, this handler only reports the error and does not change the
                // screen.
                PartnersInfoPresenter.this.getViewState().showErrorApi(it.getMessage(), null);
            }

            ByIdFailure() {
                super(1);
            }
        }

        final class ByIdLoaded extends Lambda implements Function1 {
            ByIdLoaded() {
                super(1);
            }

            public final void onSuccess(PartnersDetailsResponse partnersDetailsResponse) {
                MvpView viewState = PartnersInfoPresenter.this.getViewState();
                PartnerInfoView view = (PartnerInfoView) viewState;
                // Uses the caller's title, not the one in the response.
                view.showTitle(title);
                Intrinsics.checkNotNull(view);
                Intrinsics.checkNotNull(partnersDetailsResponse);
                // Mask 2 makes showDetails$default pass a null promotion id, and the null marker
                // makes it a plain call rather than a super call.
                PartnerInfoView.PartnerInfoViewDefaults.showDetails$default(view, partnersDetailsResponse, null, 2, null);
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((PartnersDetailsResponse) o);
                return Unit.INSTANCE;
            }
        }

        safeSubscribeSingle(request, new ByIdFailure(), new ByIdLoaded());
    }

    /**
     * Adapts ShowByIdLoading to the consumer that doOnSubscribe takes; its Unit result is dropped.
     */
    private static final void loadPartnerById$forwardNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Clears the loading flag that ShowByIdLoading set, whatever the outcome.
     */
    private static final void loadPartnerById$hideLoadingById(PartnersInfoPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    /**
     * Both arguments must be non-null; the event goes to the same tracker the presenter uses.
     */
    public final void trackEvent(String event, JSONObject property) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(property, "property");
        this.analytics.trackEventWithProperties(event, property);
    }
}
