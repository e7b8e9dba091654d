/*
 * Handles taps in the main menu. onMenuItemClick matches the tapped item, may fire an analytics
 * event, and opens the matching screen through openScreen, which checks the routing stack so a
 * screen already on top is not opened again. The pricing item first loads the user profile off the
 * main thread and picks a web page from the user type or zone. The subscription item picks a
 * screen from the subscription status string. For several items the analytics call is a Function0
 * passed to openScreen, so it fires only when navigation really happens; the static accessors let
 * those callback classes reach the presenter's private collaborators.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.github.terrakok.cicerone.Screen;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.sytetor.android.network.response.UserAttributes;
import ru.sytetor.android.network.response.UserData;
import ru.sytetor.android.presentation.main.MainView;

public final class MainMenuPresenter {
    private final TokenManager tokenManager;
    private final ScreenNavigator router;
    private final ProfileManager profileManager;
    private final SubscribeManager subscriptionManager;
    private final ResourceProvider resourcesManager;
    private final EventTracker analyticsManager;
    private final SendAnalyticsUseCase sendAnalUseCase;
    /**
     * Only read, to find the screen now on top; openScreen compares screen keys against it.
     */
    private final RoutingStackHolder routingStackHolder;
    /**
     * Nullable because the constructor does not check it; when null, a subscription tap with a
     * status other than NONE logs analytics but opens no screen.
     */
    private final SubscriptionDetails subscriptionInfo;
    /**
     * Only used to call refresh when the support item is tapped.
     */
    private final MainView viewState;

    /**
     * Every collaborator except subscriptionInfo is null-checked, so a missing one throws here at
     * construction rather than on the first tap.
     */
    public MainMenuPresenter(TokenManager tokenManager, ScreenNavigator screenNavigator, ProfileManager profileManager, SubscribeManager subscribeManager, ResourceProvider resourcesManager, EventTracker analyticsManager, SendAnalyticsUseCase analyticsTracker, RoutingStackHolder routingStackHolder, SubscriptionDetails subscriptionInfo, MainView viewState) {
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(subscribeManager, "subscriptionManager");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(analyticsTracker, "sendAnalUseCase");
        Intrinsics.checkNotNullParameter(routingStackHolder, "routingStackHolder");
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        this.tokenManager = tokenManager;
        this.router = screenNavigator;
        this.profileManager = profileManager;
        this.subscriptionManager = subscribeManager;
        this.resourcesManager = resourcesManager;
        this.analyticsManager = analyticsManager;
        this.sendAnalUseCase = analyticsTracker;
        this.routingStackHolder = routingStackHolder;
        this.subscriptionInfo = subscriptionInfo;
        this.viewState = viewState;
    }

    /**
     * Static bridges that let the local callback classes and PricingRouteA/B reach the private
     * tracker and resources.
     */
    public static final EventTracker getAnalytics(MainMenuPresenter presenter) {
        return presenter.analyticsManager;
    }

    public static final ResourceProvider getResources(MainMenuPresenter presenter) {
        return presenter.resourcesManager;
    }

    /**
     * Lets the pricing consumer call the private openScreen with its follow-up action.
     */
    public static final void navigate(MainMenuPresenter presenter, Screen screen, Function0 action) {
        presenter.openScreen(screen, action);
    }

    /**
     * Login does not use openScreen or its same-screen check; it always calls replaceTopWithRoot
     * with a NavigateToVendingNumber screen.
     */
    private final void openLogin() {
        this.router.replaceTopWithRoot(new NavigateToVendingNumber(null, true, false, false, false));
    }

    /**
     * Returns early when the top screen has the same key, so tapping the item for the screen
     * already shown neither navigates nor runs the action, and no analytics is sent.
     */
    private final void openScreen(Screen screen, Function0<Unit> action) {
        Screen currentScreen = this.routingStackHolder.currentScreen();
        if (Intrinsics.areEqual(currentScreen != null ? currentScreen.getScreenKey() : null, screen.getScreenKey())) {
            return;
        }
        // A screen opened while the NavigateToVendingNumber screen is on top is set as root;
        // otherwise it replaces the top screen. Example: tapping History with Settings on top
        // replaces Settings, but with the vending-number screen on top, History becomes the root.
        // A fresh instance is built only to get that screen's key.
        Screen currentScreen2 = this.routingStackHolder.currentScreen();
        if (Intrinsics.areEqual(currentScreen2 != null ? currentScreen2.getScreenKey() : null, new NavigateToVendingNumber(null, false, false, false, false).getScreenKey())) {
            this.router.setRootScreen(screen);
        } else {
            this.router.replaceScreen(screen);
        }
        // The action runs after the router call and may be null.
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Bit 2 of the mask marks the action as omitted and swaps in null; every caller here passes
     * mask 2 with null, so those items navigate without a follow-up action.
     */
    static void openScreen$default(MainMenuPresenter mainMenuPresenter, Screen screen, Function0 action, int i, Object obj) {
        if ((i & 2) != 0) {
            action = null;
        }
        mainMenuPresenter.openScreen(screen, action);
    }

    /**
     * Adapt Kotlin Function1 values to the Rx lambdas in the pricing chain; a null function throws
     * before it is invoked.
     */
    private static final void forwardSuccess(final Function1 onSuccess, final Object data) {
        Intrinsics.checkNotNullParameter(onSuccess, "");
        onSuccess.invoke(data);
    }

    private static final void forwardError(final Function1 onError, final Object data) {
        Intrinsics.checkNotNullParameter(onError, "");
        onError.invoke(data);
    }

    /**
     * At most one branch runs per tap, since each one returns; an item that matches no check is
     * ignored.
     */
    public final void onMenuItemClick(final MenuItemPresentationModel menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.PartnerOffers.INSTANCE)) {
            this.analyticsManager.trackEvent("menu_partner_offers");
            openScreen$default(this, new PartnersScreen(), null, 2, null);
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.About.INSTANCE)) {
            // About analytics is deferred into this callback so it fires only if openScreen
            // actually navigates.
            final class AboutMenuAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    MainMenuPresenter.getAnalytics(MainMenuPresenter.this).trackEvent("about");
                }

                AboutMenuAction() {
                    super(0);
                }
            }
            openScreen(new AboutScreenFactory(), new AboutMenuAction());
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Login.INSTANCE)) {
            this.analyticsManager.trackEvent("login_start");
            openLogin();
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Pricing.INSTANCE)) {
            // Guests get no pricing page and no event.
            if (this.tokenManager.isGuest()) {
                return;
            }
            // The profile is loaded on the io scheduler and the result is delivered on the Android
            // main thread, so the navigation in the consumer runs there.
            Single single = this.profileManager.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final class UserDataConsumer extends Lambda implements Function1 {
                UserDataConsumer() {
                    super(1);
                }

                public final void accept(UserData userData) {
                    UserAttributes attributes;
                    String userType;
                    // userType stays null when the profile or its attributes are missing, which
                    // sends the tap down the zone branch.
                    if (userData != null && (attributes = userData.getAttributes()) != null) {
                        userType = attributes.getUserType();
                    } else {
                        userType = null;
                    }
                    // Only the courier UserType gets the PRICING_PRO page followed by
                    // PricingRouteA; every other user gets a URL from PricingTypes.fromZone
                    // followed by PricingRouteB. Both pages take their title from the menu item's
                    // string resource.
                    if (Intrinsics.areEqual(userType, UserType.YANDEX_EATS_COURIER.getValue())) {
                        MainMenuPresenter.navigate(MainMenuPresenter.this, new WebViewScreenKey(PageType.PRICING_PRO.toString(), MainMenuPresenter.getResources(MainMenuPresenter.this).getString(menu.getTitleRes())),
                                new PricingRouteA(MainMenuPresenter.this));
                    } else {
                        // fromZone receives null when the profile or its attributes are missing.
                        String url = PricingTypes.INSTANCE.fromZone(userData != null && userData.getAttributes() != null ? userData.getAttributes().getZone() : null);
                        MainMenuPresenter presenter = MainMenuPresenter.this;
                        MainMenuPresenter.navigate(presenter, new WebViewScreenKey(url, MainMenuPresenter.getResources(presenter).getString(menu.getTitleRes())), new PricingRouteB(MainMenuPresenter.this));
                    }
                }

                @Override
                public Object invoke(Object o) {
                    accept((UserData) o);
                    return Unit.INSTANCE;
                }
            }
            Function1 consumer = new UserDataConsumer();
            // The consumer runs as a doOnSuccess side effect, so navigation happens before the
            // empty subscribe callback is reached.
            Single withSuccess = single.doOnSuccess(o -> forwardSuccess(consumer, o));
            Function1 error = ErrorLogger.INSTANCE;
            // The error is logged above and taken here, so it never reaches the app's uncaught handler.
            withSuccess.doOnError(o -> forwardError(error, o)).subscribe(o -> { }, o -> { });
            return;
        }
        // Bonuses is matched with instanceof, so any instance of that type qualifies; the other
        // items are compared by equality with their singleton INSTANCE.
        if (menu instanceof MenuItemPresentationModel.Bonuses) {
            final class BonusMenuAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    MainMenuPresenter.getAnalytics(MainMenuPresenter.this).trackEvent("bonus_menu");
                }

                BonusMenuAction() {
                    super(0);
                }
            }
            openScreen(new BonusScreen(), new BonusMenuAction());
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Faq.INSTANCE)) {
            final class FaqMenuAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    MainMenuPresenter.getAnalytics(MainMenuPresenter.this).trackEvent("");
                }

                FaqMenuAction() {
                    super(0);
                }
            }
            openScreen(new WebViewScreenKey(PageType.FAQ.toString(), ""), new FaqMenuAction());
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Login.INSTANCE)) {
            this.analyticsManager.trackEvent("login_start");
            openLogin();
            return;
        }
        // History and Settings open without any analytics event.
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.History.INSTANCE)) {
            openScreen$default(this, new HistoryScreen(), null, 2, null);
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.PaymentMethods.INSTANCE)) {
            this.analyticsManager.trackEvent("my_payment_method");
            openScreen$default(this, new PaymentMethodsScreen(), null, 2, null);
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Settings.INSTANCE)) {
            openScreen$default(this, new SettingsScreen(), null, 2, null);
            return;
        }
        // Support does not navigate; it sends menu_support through the use case's default-argument
        // overload and asks the view to refresh.
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.Support.INSTANCE)) {
            SendAnalyticsUseCase.sendEvent$default(this.sendAnalUseCase, "menu_support", null, 2, null);
            this.viewState.refresh();
            return;
        }
        // The status maps to an analytics state: NONE gives available, PAYMENT_FAILS gives
        // not_paid, and FINISHED_CAP or ACTIVE give active. Any other value returns before
        // tracking and opens nothing.
        if (menu instanceof MenuItemPresentationModel.Subscription) {
            String subscriptionStatus = this.subscriptionManager.getSubscriptionStatus();
            String state;
            if (Intrinsics.areEqual(subscriptionStatus, SubscriptionStatus.NONE.getValue())) {
                state = "available";
            } else if (Intrinsics.areEqual(subscriptionStatus, SubscriptionStatus.PAYMENT_FAILS.getValue())) {
                state = "not_paid";
            } else {
                if (!Intrinsics.areEqual(subscriptionStatus, SubscriptionStatus.FINISHED_CAP.getValue())
                        && !Intrinsics.areEqual(subscriptionStatus, SubscriptionStatus.ACTIVE.getValue())) {
                    return;
                }
                state = "active";
            }
            this.analyticsManager.trackEventWithPairs("subscriptionMenu", TuplesKt.to("state", state));
            // Only NONE opens the purchase screen. For example, PAYMENT_FAILS tracks not_paid and
            // then opens the details screen built from subscriptionInfo's bundle, or nothing if
            // that info or its bundle is null.
            if (Intrinsics.areEqual(subscriptionStatus, SubscriptionStatus.NONE.getValue())) {
                openScreen$default(this, new SubscriptionScreen(true, false, "menu"), null, 2, null);
                return;
            }
            SubscriptionDetails subscriptionInfo3 = this.subscriptionInfo;
            if (subscriptionInfo3 == null) {
                return;
            }
            Bundle bundle = subscriptionInfo3.toBundle();
            if (bundle == null) {
                return;
            }
            openScreen$default(this, new SubscriptionDetailsScreen(bundle, false), null, 2, null);
            return;
        }
        if (Intrinsics.areEqual(menu, MenuItemPresentationModel.PartnerSubscriptions.INSTANCE)) {
            final class PartnerSubscriptionsAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    MainMenuPresenter.getAnalytics(MainMenuPresenter.this).trackEvent("partner_subscriptions");
                }

                PartnerSubscriptionsAction() {
                    super(0);
                }
            }
            openScreen(new PartnersSubscriptionScreen(), new PartnerSubscriptionsAction());
        }
    }

    /**
     * Factory contract that takes the two values that vary per presenter: the subscription details
     * and the view.
     */
    public interface Creator {
        MainMenuPresenter create(SubscriptionDetails subscriptionInfo, MainView viewState);
    }
}
