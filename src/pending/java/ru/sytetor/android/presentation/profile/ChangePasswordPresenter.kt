package ru.sytetor.android.presentation.profile

import bt.AuthManager
import ct.ErrorHandler
import e7.Router
import er.AmplitudeManager
import ew.ChangePasswordView
import ew.ProfileManager
import io.reactivex.Completable
import moxy.InjectViewState
import nv.PaymentManager
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import wv.PowerBankManager
import io.reactivex.android.schedulers.AndroidSchedulers
@InjectViewState
class ChangePasswordPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val amplitudeManager: AmplitudeManager,
    private val errorHandler: ErrorHandler,
    private val paymentManager: PaymentManager,
    private val powerBankManager: PowerBankManager
) : BasePresenter<ChangePasswordView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The error handler is given the view state, so its errors reach any view that attaches
        // later as well.
        errorHandler.attach(viewState)
    }

    fun changePassword(password: String) {
        // The event is logged before the request is made, so it is recorded even when the change
        // fails.
        amplitudeManager.logEvent("change_password_finish")
        val single = authManager.changePassword(password)
            .map { response -> saveProfile(response) }
            .observeOn(AndroidSchedulers.mainThread())
        subscribe(
            single,
            { errorHandler.handleError(it, null) },
            {
                // The screen is closed only on success; on failure the user stays here with the
                // error shown.
                router.goBack()
            }
        )
    }

    private fun saveProfile(response: UserResponse): Completable =
        profileManager.saveProfile(response.data)
}
