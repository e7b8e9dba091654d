/*
 * Handles the feedback screen's two actions: closing resets the navigator, and sending tracks an
 * analytics event and then posts the review. The send chain loads the profile, picks its phone,
 * builds a request with the text and the current date, and sends it through the subscribe manager
 * on the io scheduler, with progress shown while the chain runs. Callbacks arrive on the main
 * thread, where success resets the navigator and failure shows an API error. The static accessors
 * and numbered static helpers let the local lambda classes reach private fields and adapt Kotlin
 * functions to RxJava callbacks.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import org.json.JSONObject;

import ru.sytetor.android.network.request.ReviewSubscriptionRequest;
import ru.sytetor.android.network.response.SubscribeResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorView;
import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ProfileManager;
import unnamed.ScreenNavigator;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SubscribeManager;
import unnamed.SubscriptionDetails;

@InjectViewState
public final class ReviewSubscriptionPresenter extends BasePresenter<ReviewSubscriptionView> {
    private final EventTracker analyticsManager;
    private final ProfileManager profileManager;
    private final ScreenNavigator router;
    private final SubscribeManager subscribeManager;

    public ReviewSubscriptionPresenter(ScreenNavigator router, ProfileManager profileManager, EventTracker analyticsManager, SubscribeManager subscribeManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(subscribeManager, "subscribeManager");
        this.router = router;
        this.profileManager = profileManager;
        this.analyticsManager = analyticsManager;
        this.subscribeManager = subscribeManager;
    }

    /**
     * Static accessor so local classes such as CloseOnSuccess can reach the private router.
     */
    public static final ScreenNavigator routerOf(ReviewSubscriptionPresenter presenter) {
        return presenter.router;
    }

    public static final SubscribeManager subscribeManagerOf(ReviewSubscriptionPresenter presenter) {
        return presenter.subscribeManager;
    }

    public final void closeScreen() {
        // reset is the same call that a successful send ends with.
        this.router.reset();
    }

    /**
     * Each numbered helper adapts a Kotlin Function1 to an RxJava callback, checking its arguments
     * are non-null and casting the result to the type the operator expects.
     */
    private static final String sendFeedback$lambda$0(Function1 function1, Object userData) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(userData, "userData");
        return (String) function1.invoke(userData);
    }

    private static final ReviewSubscriptionRequest sendFeedback$lambda$1(Function1 function1, Object phoneNumber) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return (ReviewSubscriptionRequest) function1.invoke(phoneNumber);
    }

    private static final SingleSource sendFeedback$lambda$2(Function1 function1, Object reviewRequest) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(reviewRequest, "reviewRequest");
        return (SingleSource) function1.invoke(reviewRequest);
    }

    private static final void sendFeedback$lambda$3(Function1 function1, Object disposable) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(disposable);
    }

    /**
     * Used by doFinally, so loading is cleared after success, after error, and after disposal.
     */
    private static final void sendFeedback$lambda$4(ReviewSubscriptionPresenter reviewSubscriptionPresenter) {
        Intrinsics.checkNotNullParameter(reviewSubscriptionPresenter, "this$0");
        reviewSubscriptionPresenter.getViewState().setLoading(false);
    }

    public final void sendFeedback(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            JSONObject jSONObject = new JSONObject();
            // The pending payment is read twice. If it is null, plan_title and plan_id are put as
            // null, and JSONObject.put removes a key for a null value, so the event then carries
            // only text.
            SubscriptionDetails pendingPayment = this.subscribeManager.getPendingPayment();
            jSONObject.put("plan_title", pendingPayment != null ? pendingPayment.getTitle() : null);
            SubscriptionDetails pendingPayment2 = this.subscribeManager.getPendingPayment();
            jSONObject.put("plan_id", pendingPayment2 != null ? pendingPayment2.getId() : null);
            jSONObject.put("text", text);
            // The event is tracked before the request chain is built, so it is recorded even if
            // the send later fails.
            this.analyticsManager.trackEventWithProperties("subscription_canceled_feedback_sent", jSONObject);
            // This only assembles the chain; its steps run once safeSubscribeSingle subscribes.
            Single profile = this.profileManager.getProfile();
            Function1 function1 = PhoneSelector.instance;
            Single phone = profile.map(userData -> sendFeedback$lambda$0(function1, userData));
            Function1 function12 = new ReviewRequestFactory(text);
            Single request = phone.map(phoneNumber -> sendFeedback$lambda$1(function12, phoneNumber));
            final class SendReview extends Lambda<SingleSource<? extends SubscribeResponse>>
                    implements Function1<ReviewSubscriptionRequest, SingleSource<? extends SubscribeResponse>> {
                SendReview() {
                    super(1);
                }

                @Override
                public final SingleSource<? extends SubscribeResponse> invoke(ReviewSubscriptionRequest it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return ReviewSubscriptionPresenter.subscribeManagerOf(ReviewSubscriptionPresenter.this).sendReviewSubscription(it);
                }
            }
            Function1 function13 = new SendReview();
            // flatMap hands the built request to the subscribe manager, and subscribeOn moves the
            // upstream subscription onto the io scheduler.
            Single scheduled = request.flatMap(reviewRequest -> sendFeedback$lambda$2(function13, reviewRequest)).subscribeOn(Schedulers.io());
            final class ShowProgress extends Lambda implements Function1 {
                ShowProgress() {
                    super(1);
                }

                public final void accept(Disposable disposable) {
                    ReviewSubscriptionPresenter.this.getViewState().setLoading(true);
                }

                @Override
                public Object invoke(Object disposable) {
                    accept((Disposable) disposable);
                    return Unit.INSTANCE;
                }
            }
            Function1 function14 = new ShowProgress();
            // Loading turns on when the chain is subscribed and turns off once it terminates or is
            // disposed.
            Single withProgress = scheduled.doOnSubscribe(disposable -> sendFeedback$lambda$3(function14, disposable)).doFinally(() -> sendFeedback$lambda$4(this));
            // observeOn delivers the success and error callbacks on the main thread, where view
            // and navigation calls are made.
            Single observed = withProgress.observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(observed, "observeOn(...)");
            final class ShowError extends Lambda implements Function1 {
                ShowError() {
                    super(1);
                }

                @Override
                public Object invoke(Object error) {
                    invoke((Throwable) error);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ApiErrorView viewState = ReviewSubscriptionPresenter.this.getViewState();
                    String localizedMessage = it.getLocalizedMessage();
                    // A throwable whose localized message is null fails this check inside the
                    // error callback, and no dialog is shown.
                    Intrinsics.checkNotNull(localizedMessage);
                    // The same code, 9000, is passed for every failure of this chain.
                    viewState.showErrorApi(localizedMessage, 9000);
                }
            }
            final class CloseOnSuccess extends Lambda implements Function1 {
                CloseOnSuccess() {
                    super(1);
                }

                public final void accept(SubscribeResponse subscribeResponse) {
                    // The response body is ignored; only its arrival matters.
                    ReviewSubscriptionPresenter.routerOf(ReviewSubscriptionPresenter.this).reset();
                }

                @Override
                public Object invoke(Object subscribeResponse) {
                    accept((SubscribeResponse) subscribeResponse);
                    return Unit.INSTANCE;
                }
            }
            safeSubscribeSingle(observed, new ShowError(), new CloseOnSuccess());
        } catch (Throwable th) {
            // Any throwable raised while tracking the event or building the chain is rethrown
            // unchanged, checked ones included.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(th), although this
        // method never returns normally.
        throw (T) thrown;
    }
}
