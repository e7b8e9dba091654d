/*
 * Confirms a recovery password for a phone number through authManager, and stores the returned
 * profile before any success handling runs. On success it tracks an event, sets isAuthorized to
 * false and navigates to the main map screen. Failures go to errorHandler, which is given the view
 * state on the first view attach.
 */
package ru.sytetor.android.presentation.auth.phone

import unnamed.AuthManager
import unnamed.ApiErrorHandler
import unnamed.ChangePasswordView
import com.github.terrakok.cicerone.Router
import unnamed.EventTracker
import unnamed.ProfileManager
import moxy.InjectViewState
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.MainMapScreen
import io.reactivex.android.schedulers.AndroidSchedulers
@InjectViewState
class RecoveryPhonePasswordPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val amplitudeManager: EventTracker,
    private val errorHandler: ApiErrorHandler,
) : BasePresenter<ChangePasswordView>() {

    fun confirmPassword(phone: String, password: String) {
        // saveProfile runs inside map and blocks until the profile is stored, on the thread that
        // emits the response; observeOn then moves both callbacks to the main thread.
        safeSubscribeSingle(authManager.confirmPassword(phone, password)
                .map(::saveProfile)
                .observeOn(AndroidSchedulers.mainThread()),
                { errorHandler.handleError(it, "recovery_password_phone_finish") },
                {
                    amplitudeManager.trackEvent("recovery_password_phone_finish")
                    authManager.isAuthorized = false
                    router.navigateTo(MainMapScreen())
                })
    }

    private fun saveProfile(response: UserResponse) = profileManager.saveProfile(response.data).blockingAwait()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
    }
}
