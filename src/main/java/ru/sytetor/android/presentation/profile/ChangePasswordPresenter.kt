/*
 * Changes the user's password through AuthManager, stores the profile the server returns through
 * ProfileManager, and then leaves the screen via the router, handing failures to ApiErrorHandler.
 */
package ru.sytetor.android.presentation.profile

import unnamed.AuthManager
import unnamed.ApiErrorHandler
import com.github.terrakok.cicerone.Router
import unnamed.EventTracker
import unnamed.ChangePasswordView
import unnamed.ProfileManager
import io.reactivex.Completable
import moxy.InjectViewState
import unnamed.PaymentManager
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.PowerBankManager
import io.reactivex.android.schedulers.AndroidSchedulers
@InjectViewState
class ChangePasswordPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val amplitudeManager: EventTracker,
    private val errorHandler: ApiErrorHandler,
    private val paymentManager: PaymentManager,
    private val powerBankManager: PowerBankManager
) : BasePresenter<ChangePasswordView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Binding the handler to viewState here lets handleError report through the view state.
        errorHandler.attachView(viewState)
    }

    fun changePassword(password: String) {
        // The event is tracked before the request is made, so failed attempts are counted too.
        amplitudeManager.trackEvent("change_password_finish")
        val single = authManager.changePassword(password)
            .flatMap { response -> saveProfile(response).toSingleDefault(response) }
            .observeOn(AndroidSchedulers.mainThread())
        safeSubscribeSingle(
            single,
            { errorHandler.handleError(it, null) },
            {
                router.exit()
            }
        )
    }

    private fun saveProfile(response: UserResponse): Completable =
        profileManager.saveProfile(response.data)
}
