/*
 * Decides what the congratulation screen shows and where continue leads. On the first view attach
 * it loads the profile and extracts its UserAttributes. On the main thread it then shows either
 * the courier welcome, with a balance taken from remote config, or the bonus info. The courier
 * case is remembered in userType, so onContinueClick adds a courier analytics event before
 * replacing the top screen with the vending-number root.
 */
package ru.sytetor.android.presentation.registration;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.UserAttributes;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.CourierManager;
import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigateToVendingNumber;
import unnamed.ProfileManager;
import unnamed.RemoteConfigManager;
import unnamed.ScreenNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserType;

@InjectViewState
public final class CongratulationPresenter extends BasePresenter<CongratulationView> {
    private final ScreenNavigator router;
    private final ProfileManager profileManager;
    private final EventTracker analyticsManager;
    private final CourierManager courierManager;
    /**
     * Starts as UserType.NONE's value and is changed only in the courier branch below, so it holds
     * the courier value only after that branch has run.
     */
    private String userType;
    private final RemoteConfigManager remoteManager;

    public CongratulationPresenter(
            ScreenNavigator router,
            ProfileManager profileManager,
            EventTracker analyticsManager,
            CourierManager courierManager,
            RemoteConfigManager remoteManager
    ) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(courierManager, "courierManager");
        Intrinsics.checkNotNullParameter(remoteManager, "remoteManager");
        this.router = router;
        this.profileManager = profileManager;
        this.analyticsManager = analyticsManager;
        this.courierManager = courierManager;
        this.remoteManager = remoteManager;
        this.userType = UserType.NONE.getValue();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Single<UserAttributes> single = profileManager.getProfile()
            .map(UserAttributesExtractor.INSTANCE::invoke)
            .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "observeOn(...)");
        BasePresenter.safeSubscribe(this, single, null, new Function1<UserAttributes, Unit>() {
            @Override
            public Unit invoke(UserAttributes userAttributes) {
                showAttributes(userAttributes);
                return Unit.INSTANCE;
            }

            public final void showAttributes(UserAttributes attributes) {
                // Courier branch: userType is recorded, the welcome event and
                // courierManager.onWelcomeScreenShown fire, and the balance shown comes from
                // remoteManager rather than from the profile.
                if (Intrinsics.areEqual(attributes.getUserType(), UserType.YANDEX_EATS_COURIER.getValue())) {
                    userType = attributes.getUserType();
                    analyticsManager.trackEvent("courier_welcome_screen");
                    courierManager.onWelcomeScreenShown();
                    getViewState().showUserBalance(remoteManager.getWelcomeBalance());
                    return;
                }
                // Any other user type: the flag is bonusScope != 0, e.g. 200 gives (true, 200) and
                // 0 gives (false, 0).
                getViewState().showBonusInfo(attributes.getBonusScope() != 0, attributes.getBonusScope());
            }
        }, 1, null);
    }

    public final void onContinueClick() {
        if (Intrinsics.areEqual(this.userType, UserType.YANDEX_EATS_COURIER.getValue())) {
            this.analyticsManager.trackEvent("courier_welcome_ok");
        }
        // Navigation happens for every user type; only the analytics event above depends on
        // userType.
        this.router.replaceTopWithRoot(new NavigateToVendingNumber(null, false, false, false, false));
    }
}
