/*
 * Handles the dialog where a user gives a reason for cancelling a subscription. sendCancelReason
 * logs the reason with the pending plan's id and title, then builds an Rx chain. The chain loads
 * the profile, takes its phone number, wraps the phone, reason and current date in a review
 * request, and sends it through SubscribeManager on the io scheduler, with results handled on the
 * main thread. Success closes the view and resets the router, and failure shows an API error. The
 * error handler is bound to the view on the first attach.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import io.reactivex.Single;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import org.json.JSONObject;

import ru.sytetor.android.network.request.ReviewSubscriptionRequest;
import ru.sytetor.android.network.response.SubscribeResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorView;
import unnamed.ApiErrorHandler;
import unnamed.EventTracker;
import unnamed.NavigateToVendingNumber;
import unnamed.NextScreen;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ProfileManager;
import unnamed.ScreenNavigator;
import unnamed.SubscribeManager;
import unnamed.SubscriptionDetails;
import unnamed.UserSubscriptionMapper;

/** Экран отзыва об отмене подписки */
@InjectViewState
public final class SaySubscriptionPresenter extends BasePresenter<SaySubscriptionView> {
    private final EventTracker analyticsManager;
    private final SubscribeManager subscribeManager;
    private final UserSubscriptionMapper subscriptionUiMapper;
    private final ApiErrorHandler errorHandler;
    private final ScreenNavigator router;
    private final ProfileManager profileManager;

    public SaySubscriptionPresenter(EventTracker analyticsManager, SubscribeManager subscribeManager,
            UserSubscriptionMapper subscriptionUiMapper, ApiErrorHandler errorHandler, ScreenNavigator router,
            ProfileManager profileManager) {
        super();
        this.analyticsManager = analyticsManager;
        this.subscribeManager = subscribeManager;
        this.subscriptionUiMapper = subscriptionUiMapper;
        this.errorHandler = errorHandler;
        this.router = router;
        this.profileManager = profileManager;
    }

    public final void navigateToNext() {
        // Moves on without sending any review; the destination is built with a null first argument
        // and all four flags false.
        router.navigateTo(new NavigateToVendingNumber(null, false, false, false, false), new NextScreen());
    }

    public final void sendCancelReason(String text) {
        try {
            JSONObject object = new JSONObject();
            SubscriptionDetails subscription = subscribeManager.getPendingPayment();
            object.put("plan_title", subscription != null ? subscription.getTitle() : null);
            SubscriptionDetails current = subscribeManager.getPendingPayment();
            object.put("plan_id", current != null ? current.getId() : null);
            object.put("reason", text);
            // The event is logged before the network chain is built, so it is recorded even if the
            // review request later fails.
            analyticsManager.trackEventWithProperties("subscription_canceled_reason", object);
            Single single = profileManager.getProfile();
            Function1 phoneExtractor = PhoneExtractor.instance;
            // Each map stage runs only after the previous one emits, and an exception thrown
            // inside a stage becomes an error signal that ends in onError.
            Single single1 = single.map(o -> (String) phoneExtractor.invoke(o));
            Function1 requestMapper = new ReviewRequestMapper(text);
            Single single2 = single1.map(o -> (ReviewSubscriptionRequest) requestMapper.invoke(o));
            Single single3 = single2
                    .flatMap(o -> subscribeManager.sendReviewSubscription((ReviewSubscriptionRequest) o))
                    .subscribeOn(Schedulers.io());
            // setLoading(true) runs when the chain is subscribed, and doFinally turns loading off
            // once success, error or disposal ends it.
            Single single4 = single3
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(o -> getViewState().setLoading(true))
                    .doFinally(() -> getViewState().setLoading(false));
            Function1<Throwable, Unit> onError = it -> {
                ApiErrorView viewState = getViewState();
                // For example, an exception whose getLocalizedMessage is null shows its toString
                // instead, which at least holds the class name, so the text passed on is never
                // null.
                String localizedMessage = it.getLocalizedMessage() != null ? it.getLocalizedMessage() : it.toString();
                // A failure without a localized message falls back to the exception's description.
                Objects.requireNonNull(localizedMessage);
                // Every failure is reported with the same fixed code 9000, whatever the exception.
                viewState.showErrorApi(localizedMessage, 9000);
                return Unit.INSTANCE;
            };
            Function1<SubscribeResponse, Unit> onSuccess = response -> {
                // The response body is not used; a successful send only closes the view and resets
                // the router.
                getViewState().close();
                router.reset();
                return Unit.INSTANCE;
            };
            safeSubscribeSingle(single4, onError, onSuccess);
        } catch (Throwable thrown) {
            // Any exception from building the JSON payload or tracking is rethrown unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The error handler gets the view state on the first attach only, once for each presenter.
        errorHandler.attachView(getViewState());
    }

    // Пробрасывает проверяемое исключение без объявления в throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
