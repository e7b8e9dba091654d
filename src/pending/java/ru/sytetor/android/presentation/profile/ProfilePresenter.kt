package ru.sytetor.android.presentation.profile

import bt.FirebaseTokenManager
import bt.TokenManager
import e7.Router
import er.AmplitudeManager
import ew.ProfileManager
import ew.ProfileView
import fw.LocalCacheModel
import gs.ShouldShowAddCardBottomSheetInteractor
import ls.RealmHelper
import moxy.InjectViewState
import ms.BatteryManager
import my.AppFlavor
import my.AppUtils
import nv.PaymentManager
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.presentation.base.BasePresenter
import us.SocketManager
import vt.ChangePasswordScreen
import vt.HistoryScreen
import vt.MainScreen
import wi.WorkSchedulers
import io.reactivex.schedulers.Schedulers
import yw.SubscribeManager
import cu.CourierManager

@InjectViewState
class ProfilePresenter(
    private val router: Router,
    private val paymentManager: PaymentManager,
    private val tokenManager: TokenManager,
    private val realmHelper: RealmHelper,
    private val firebaseTokenManager: FirebaseTokenManager,
    private val amplitudeManager: AmplitudeManager,
    private val profileManager: ProfileManager,
    private val batteryManager: BatteryManager,
    private val socketManager: SocketManager,
    private val subscribeManager: SubscribeManager,
    private val courierManager: CourierManager,
    private val shouldShowAddCardBottomSheetInteractor: ShouldShowAddCardBottomSheetInteractor
) : BasePresenter<ProfileView>() {

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // observeOn moves delivery to the main thread, so the viewState calls below run there.
        val userAttributesMaybe = profileManager.getCurrentUser()
                .map(UserData::attributes)
                .observeOn(Schedulers.mainThread())

        userAttributesMaybe.subscribe(onNext = {
            viewState.setPhone("+${it.phone}")
            it.email?.let { viewState.setEmail(it) }
        })
    }

    fun goBack() {
        router.exit()
    }

    fun signOut() {
        // The cache delete sits before observeOn, so it runs on the io thread and only after a
        // successful sign out. doFinally hides the loader on success, error or dispose.
        val signOutSingle = profileManager.signOut()
            .doOnSuccess { realmHelper.delete(LocalCacheModel::class.java) }
            .subscribeOn(WorkSchedulers.io())
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }

        // Reset all session-bound state once the server confirms the sign out
        signOutSingle.subscribeSingle(onSuccess = {
            amplitudeManager.track("logout")

            firebaseTokenManager.clear()
            tokenManager.clear()
            socketManager.disconnect()
            paymentManager.reset()
            batteryManager.stop()
            subscribeManager.unsubscribeAll()
            courierManager.clear()

            router.newRootScreen(MainScreen())
        })
        // This runs as soon as sign out is subscribed. It does not wait for the server reply or
        // depend on its outcome.
        shouldShowAddCardBottomSheetInteractor.execute()
    }

    fun openChangePassword() {
        amplitudeManager.track("change_password_start")
        router.navigateTo(ChangePasswordScreen())
    }

    fun showRateAppIfAllowed() {
        // Only these app flavors offer the rate dialog
        if (AppUtils.isAnyOf(AppFlavor.SYTETOR, AppFlavor.SYTETOR_APP_GALLERY, AppFlavor.WE53_PRODUCTION)) {
            viewState.showRateAppDialog()
        }
    }

    fun openHistory() {
        amplitudeManager.track("history_menu")
        router.navigateTo(HistoryScreen())
    }
}
