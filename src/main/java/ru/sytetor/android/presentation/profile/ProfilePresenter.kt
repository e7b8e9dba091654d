/*
 * Drives the profile screen by loading the user's profile attributes when a view attaches, pushing
 * the phone and the email to the view, and routing navigation to history, password change, back,
 * or a guest map root. Sign-out asks the server first, deletes stored ProfileData and toggles a
 * loading flag around the request. Only after it succeeds does it reset tokens, the socket,
 * payment, battery, subscription and courier state, and then replace the navigation stack. Results
 * reach the view through safeSubscribeSingle, which is also given a Timber.d callback.
 */
package ru.sytetor.android.presentation.profile

import com.github.terrakok.cicerone.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.presentation.base.BasePresenter
import timber.log.Timber
import unnamed.AppUtils
import unnamed.AppVariant
import unnamed.ChangePasswordScreen
import unnamed.CourierManager
import unnamed.EventTracker
import unnamed.HistoryScreen
import unnamed.LowBatteryNotifier
import unnamed.MainMapScreen
import unnamed.OrderSocketClient
import unnamed.PaymentManager
import unnamed.ProfileData
import unnamed.ProfileManager
import unnamed.PushTokenManager
import unnamed.RealmRepository
import unnamed.SubscribeManager
import unnamed.TokenManager

@InjectViewState
class ProfilePresenter(
    private val router: Router,
    private val paymentManager: PaymentManager,
    private val tokenManager: TokenManager,
    private val realmHelper: RealmRepository,
    private val firebaseTokenManager: PushTokenManager,
    private val amplitudeManager: EventTracker,
    private val profileManager: ProfileManager,
    private val batteryManager: LowBatteryNotifier,
    private val socketManager: OrderSocketClient,
    private val subscribeManager: SubscribeManager,
    private val courierManager: CourierManager
) : BasePresenter<ProfileView>() {

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // The result is observed on the main thread so that the viewState calls run on the UI
        // thread, while fetching keeps whatever scheduler getProfile uses.
        val userAttributesMaybe = profileManager.getProfile()
                .map(UserData::attributes)
                .observeOn(AndroidSchedulers.mainThread())

        safeSubscribeSingle(userAttributesMaybe, { Timber.d(it) }) {
            // The phone gets a leading plus, so 79001234567 shows as +79001234567, and a null
            // email leaves the email field unchanged.
            viewState.setPhone("+${it.phone}")
            it.email?.let { viewState.setEmail(it) }
        }
    }

    fun goBack() {
        router.exit()
    }

    fun signOut() {
        // The stored ProfileData is deleted upstream of observeOn, before results move to the main
        // thread, and doFinally clears loading on success and on error alike.
        val signOutSingle = profileManager.signOut()
            .doOnSuccess { realmHelper.deleteAll(ProfileData::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }

        // Reset all session-bound state once the server confirms the sign out
        safeSubscribeSingle(signOutSingle, { Timber.d(it) }) {
            amplitudeManager.trackEvent("logout")

            firebaseTokenManager.clearSentFlag()
            tokenManager.clear()
            socketManager.disconnect()
            paymentManager.clearLeaseStatus()
            batteryManager.resetLastShowDate()
            subscribeManager.reset()
            courierManager.clear()

            // newRootScreen drops the back stack, so the user cannot navigate back to the
            // signed-in profile.
            router.newRootScreen(MainMapScreen(isGuest = true))
        }
    }

    fun openChangePassword() {
        amplitudeManager.trackEvent("change_password_start")
        router.navigateTo(ChangePasswordScreen())
    }

    fun showRateAppIfAllowed() {
        // Only these app flavors offer the rate dialog
        if (AppUtils.getAppFlavor() in listOf(AppVariant.SYTETOR, AppVariant.SYTETOR_APP_GALLERY, AppVariant.WE53_PRODUCTION)) {
            viewState.showRateAppDialog()
        }
    }

    fun openHistory() {
        amplitudeManager.trackEvent("history_menu")
        router.navigateTo(HistoryScreen())
    }
}
