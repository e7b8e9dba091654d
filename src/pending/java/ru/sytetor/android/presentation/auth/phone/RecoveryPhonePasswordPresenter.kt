package ru.sytetor.android.presentation.auth.phone

import bt.AuthManager
import ct.ErrorHandler
import ct.RecoveryPhonePasswordView
import e7.Router
import er.AmplitudeManager
import ew.ProfileManager
import moxy.InjectViewState
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import vt.NavigationCommand
import io.reactivex.schedulers.Schedulers
@InjectViewState
class RecoveryPhonePasswordPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val amplitudeManager: AmplitudeManager,
    private val errorHandler: ErrorHandler,
) : BasePresenter<RecoveryPhonePasswordView>() {

    fun confirmPassword(phone: String, password: String) {
        // saveProfile runs inside the chain, so the user is stored before the success callback
        // logs, changes auth state and navigates.
        subscribe(authManager.confirmPassword(phone, password)
                .map(::saveProfile)
                .observeOn(Schedulers.mainThread()),
                { errorHandler.handleError(it, "recovery_password_phone_finish") },
                {
                    amplitudeManager.logEvent("recovery_password_phone_finish")
                    authManager.setAuthorized(false)
                    router.navigateTo(NavigationCommand())
                })
    }

    private fun saveProfile(response: UserResponse) = profileManager.saveUser(response.data)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attached once, on the first view, so handled errors reach the screen through the view
        // state.
        errorHandler.attachView(viewState)
    }
}
