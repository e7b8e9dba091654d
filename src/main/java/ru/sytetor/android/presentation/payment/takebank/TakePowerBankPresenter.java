/*
 * Drives the screen shown while a power bank rental starts, turning order status updates from the
 * socket into view changes and navigation. On first attach it shows the loader, binds the error
 * handler and asks the socket client to connect. Each attach then subscribes to the order stream,
 * and detach clears that subscription. The stream styles the view by machine type and handles
 * BROKEN, PAID and FINISHED in a filter, leaving other statuses to the subscriber. The first
 * ACTIVE status in each attach raises the banner count, then loads the profile to choose which
 * bonus and partner screens sit above the vending screen.
 */
package ru.sytetor.android.presentation.payment.takebank;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.UserData;
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;
import ru.sytetor.android.presentation.base.BasePresenter;
import ru.sytetor.android.presentation.base.BaseSupportPresenter;

import unnamed.OrderSocketClient;
import unnamed.TakePowerBankView;
import unnamed.BonusReminderScreen;
import unnamed.PartnerBannerRepository;
import unnamed.PaymentManager;
import unnamed.EventTracker;
import unnamed.NavigateToVendingNumber;
import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.PartnersBannerScreen;
import unnamed.LeaseStatus;
import unnamed.ApiErrorHandler;
import unnamed.OrderSubStatus;
import unnamed.ScreenNavigator;
import unnamed.BonusInfoFragmentFactory;
import unnamed.ProfileManager;
import unnamed.LocationsManager;
import unnamed.ErrorType;
import unnamed.PaymentFailedScreen;
import unnamed.ErrorStatusScreen;
import unnamed.ColorItem;
import unnamed.ReviewManager;

@InjectViewState
public final class TakePowerBankPresenter extends BaseSupportPresenter<TakePowerBankView> {

    private final ScreenNavigator router;
    private final ApiErrorHandler errorHandler;
    private final PaymentManager paymentManager;
    private final ProfileManager profileManager;
    private final LocationsManager locationsManager;
    private final OrderSocketClient socketManager;
    private final ReviewManager reviewManager;
    private final EventTracker analyticsManager;
    private final PartnerBannerRepository partnersBannerInteractor;

    // True until the first ACTIVE or PAID status hides the loader
    private boolean initialStatePending = true;
    // Set once per attach when the order first turns ACTIVE
    private boolean socketRetried;

    public TakePowerBankPresenter(
            ScreenNavigator router,
            ApiErrorHandler errorHandler,
            PaymentManager paymentManager,
            ProfileManager profileManager,
            LocationsManager locationsManager,
            OrderSocketClient socketManager,
            ReviewManager reviewManager,
            EventTracker analyticsManager,
            PartnerBannerRepository partnersBannerInteractor
    ) {
        // Rejects any null dependency at once, before any field is set.
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(locationsManager, "locationsManager");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(partnersBannerInteractor, "partnersBannerInteractor");
        this.router = router;
        this.errorHandler = errorHandler;
        this.paymentManager = paymentManager;
        this.profileManager = profileManager;
        this.locationsManager = locationsManager;
        this.socketManager = socketManager;
        this.reviewManager = reviewManager;
        this.analyticsManager = analyticsManager;
        this.partnersBannerInteractor = partnersBannerInteractor;
    }

    @Override
    public void detachView(TakePowerBankView view) {
        super.detachView(view);
        // Clearing the shared subscriptions stops the order stream and any profile load still
        // running, and attachView subscribes again. The cancel also runs the stream's doFinally,
        // which hides the loader.
        subscriptions.clear();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().setLoading(true);
        errorHandler.attachView(getViewState());
        // Connecting is requested only here, once per presenter, while each attach only subscribes
        // to the stream this feeds.
        socketManager.observeAuthAndConnect();
    }

    @Override
    public void attachView(TakePowerBankView view) {
        super.attachView(view);
        // Reset on every attach, so after a reattach the next ACTIVE status runs the banner count
        // and bonus check again.
        socketRetried = false;
        // Order lists are read on the io scheduler and reduced to their first order, then moved to
        // the main thread before any view or router call.
        Flowable<OrderSocket> paymentStatus = socketManager
                .getOrdersFlowable()
                .subscribeOn(Schedulers.io())
                // RxJava takes no null: a list without orders (the socket reconnecting) is skipped
                .filter(orders -> !orders.isEmpty())
                .map(orders -> FirstOrderExtractor.INSTANCE.invoke(orders))
                .observeOn(AndroidSchedulers.mainThread())
                .map(order -> {
                    // Every order restyles the view by its machine type's color, even one the next
                    // filter drops.
                    if (ColorItem.Companion.fromMachineType(order.getMachineType()).isAccent()) {
                        getViewState().applyAccentStyle();
                    } else {
                        getViewState().applyDefaultStyle();
                    }
                    return order;
                })
                // BROKEN, PAID and FINISHED are handled here and stop; every other status goes on to the subscriber
                .filter(order -> {
                    boolean pass = true;

                    // ACTIVE passes on to the subscriber, and only the first one hides the loader,
                    // shows the started state and refreshes locations.
                    if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.ACTIVE.getKey())) {
                        if (initialStatePending) {
                            initialStatePending = false;
                            getViewState().setLoading(false);
                            getViewState().showOrderStarted();
                            locationsManager.refresh();
                        }
                    } else if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.BROKEN.getKey())) {
                        pass = false;
                        router.replaceScreen(new PaymentFailedScreen());
                    } else if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.PAID.getKey())) {
                        pass = false;
                        if (initialStatePending) {
                            initialStatePending = false;
                            getViewState().setLoading(false);
                            getViewState().showOrderStarted();
                        }
                    } else if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.FINISHED.getKey())) {
                        pass = false;
                        router.replaceTopWithRoot(new NavigateToVendingNumber(null, false, false, false, false));
                        locationsManager.refresh();
                    }

                    return pass;
                })
                .doFinally(() -> getViewState().setLoading(false));

        // Stream errors go only to the logger and end this subscription until the next attach.
        ErrorForwarder errorForwarder = new ErrorForwarder(AppLogger.Companion);
        subscriptions.add(paymentStatus.subscribe(
                order -> {
                    // This case must come before the generic sub-status check below, which would
                    // otherwise send it to ErrorStatusScreen.
                    if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.PAYMENT_FAILS.getKey()) && Intrinsics.areEqual(order.getSubStatus(), OrderSubStatus.SHOW_ERROR_PAGE.getValue())) {
                        router.replaceTopWithRoot(new PaymentFailedScreen());
                        return;
                    }

                    // Any other non-blank sub-status wins over the status itself. For example, an
                    // ACTIVE order with a sub-status opens the error status screen and skips the
                    // ACTIVE work below.
                    if (order.getSubStatus() != null && !StringsKt.isBlank(order.getSubStatus())) {
                        router.replaceTopWithRoot(new ErrorStatusScreen(order.getSubStatus()));
                        return;
                    }

                    // Every ACTIVE update records the order time, refreshes locations, informs the
                    // review manager and stores the status, but only the first one in each attach
                    // goes on to the bonus check.
                    if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.ACTIVE.getKey())) {
                        reviewManager.updateLastOrderTime(Calendar.getInstance(), true);
                        locationsManager.refresh();
                        reviewManager.onOrderStarted();
                        paymentManager.setLeaseStatus(order.getStatusOrder());

                        if (!socketRetried) {
                            socketRetried = true;
                            // The count is raised before the bonus check reads it. For example, a
                            // stored 2 becomes 3 and the reminder shows.
                            paymentManager.setBannerCount(paymentManager.getBannerCount() + 1);
                            checkBonusesAndShowPayment();
                        }

                    } else if (Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.BROKEN.getKey()) ||
                            Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.FINISHED.getKey()) ||
                            Intrinsics.areEqual(order.getStatusOrder(), LeaseStatus.PAYMENT_FAILS.getKey())) {
                        // Records an analytics error before replacing the stack with the payment
                        // failed screen.
                        EventTracker.trackErrorWithDefaults(analyticsManager, "orderFinishedManually", ErrorType.ORDER_FINISHED_MANUALLY, null, null, null, 28, null);
                        router.replaceTopWithRoot(new PaymentFailedScreen());
                    }
                },
                errorForwarder::invoke)
        );
    }

    /**
     * Loads the profile and chooses the screens stacked above the vending number screen. Bonus
     * info appears the first time bonuses are available, the reminder on certain counts, and the
     * partner banner whenever one exists.
     */
    private void checkBonusesAndShowPayment() {
        Single<UserData> single = profileManager.getProfile();

        // Adding the disposable on subscribe lets detachView cancel a profile load still in
        // flight. The result comes back on the main thread for the router.
        Single<Boolean> observable = single
                .doOnSubscribe(disposable -> subscriptions.add(disposable))
                .map(user -> BonusAvailabilityMapper.INSTANCE.invoke(user))
                .observeOn(AndroidSchedulers.mainThread());

        Function1<Boolean, Unit> onBonusesChecked = areBonusesAvailable -> {
            NavigateToVendingNumber screen = new NavigateToVendingNumber(null, false, false, true, false);
            boolean hasPartnersBanner = partnersBannerInteractor.hasBanner();

            // Bonus info is shown once, because the flag is set before navigating. Later orders
            // fall through to the reminder and plain cases.
            if (!paymentManager.isInfoShown() && areBonusesAvailable) {
                paymentManager.setInfoShown(true);

                if (hasPartnersBanner)
                    router.setScreens(screen, new BonusInfoFragmentFactory(), new PartnersBannerScreen());
                else router.setScreens(screen, new BonusInfoFragmentFactory());
                return Unit.INSTANCE;
            }

            if (areBonusesAvailable) {
                int count = paymentManager.getBannerCount();
                // The reminder is shown on the third, sixth and ninth order
                if (count == 3 || count == 6 || count == 9) {
                    if (hasPartnersBanner)
                        router.setScreens(screen, new BonusReminderScreen(), new PartnersBannerScreen());
                    else router.setScreens(screen, new BonusReminderScreen());
                    return Unit.INSTANCE;
                }

                // Only this path clears the banner-shown flag. The info and reminder paths leave
                // it as stored.
                paymentManager.setBannerShown(false);

                if (hasPartnersBanner)
                    router.setScreens(screen, new PartnersBannerScreen());
                else router.replaceTopWithRoot(screen);

                return Unit.INSTANCE;
            }

            // With bonuses unavailable, only the partner banner can sit above the vending screen.
            // Without a banner the vending screen simply becomes root.
            if (hasPartnersBanner)
                router.setScreens(screen, new PartnersBannerScreen());
            else router.replaceTopWithRoot(screen);
            return Unit.INSTANCE;
        };

        // Runs the profile Single through the base presenter, with onBonusesChecked as its success
        // callback.
        BasePresenter.safeSubscribe(this, observable, null, onBonusesChecked, 1, null);
    }

}
