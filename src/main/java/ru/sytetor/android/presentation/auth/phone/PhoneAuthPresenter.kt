/*
 * Handles the phone sign-in screen's actions, both Cicerone navigation to recovery, registration
 * or the country picker and the sign-in request itself. signIn unwraps the user data from
 * authManager's Maybe and lets handleSignInResult decide whether the flow goes on or stops at the
 * SMS code screen. The view gets loading state around the request and its country prefix on each
 * attach.
 */
package ru.sytetor.android.presentation.auth.phone

import unnamed.AuthFlowType
import unnamed.AuthManager
import unnamed.RecoveryCodeParams
import unnamed.ApiErrorHandler
import unnamed.PhoneAuthView
import com.github.terrakok.cicerone.Router
import unnamed.EventTracker
import unnamed.ProfileManager
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import unnamed.PaymentManager
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.OpenCountryPickerCommand
import unnamed.MainMapScreen
import unnamed.OpenPasswordRecoveryCommand
import unnamed.OpenRegistrationCommand
import unnamed.ShowRecoveryCodeCommand
import ru.sytetor.android.presentation.country.Country
import ru.sytetor.android.presentation.country.CountryManager
import unnamed.PowerBankManager
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PhoneAuthPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val amplitudeManager: EventTracker,
    private val profileManager: ProfileManager,
    private val errorHandler: ApiErrorHandler,
    private val countriesManager: CountryManager,
    private val paymentManager: PaymentManager,
    private val powerBankManager: PowerBankManager,
) :
    BasePresenter<PhoneAuthView>() {

    /**
     * Read fresh on every access. When no country has been chosen, detectCountry supplies one, and
     * the result may still be null.
     */
    private val selectedCountry: Country?
        get() = countriesManager.selectedCountry ?: countriesManager.detectCountry()

    override fun attachView(view: PhoneAuthView?) {
        super.attachView(view)
        // Runs on every attach, so the prefix reflects whatever country is currently selected.
        updateCountryCode()
    }

    fun openPasswordRecovery() {
        router.navigateTo(OpenPasswordRecoveryCommand())
    }

    fun openCountryPicker() {
        router.navigateTo(OpenCountryPickerCommand())
    }

    fun signIn(phone: String, password: String) {
        amplitudeManager.trackEvent("login_start_phone")
        // doOnSubscribe and doFinally show the loader for the whole request and hide it after
        // success, empty completion, error or disposal. When handleSignInResult returns false, the
        // Maybe completes without a value.
        safeSubscribeMaybe(authManager
            .signIn(phone, password)
            .map { extractUserData(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter { handleSignInResult(phone, password, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingStart(it) }
            .doFinally { hideLoading() },
            {},
                {
                    // Errors reach errorHandler along with the finish event name, including any
                    // error thrown inside the map or filter steps.
                    errorHandler.handleError(it, "login_finish_phone")
                },
            ) {
                authManager.isAuthorized = false
                router.replaceScreen(MainMapScreen())
            }
    }

    private fun showLoadingStart(disposable: Disposable) {
        viewState.showLoading(true)
    }

    private fun hideLoading() {
        viewState.showLoading(false)
    }

    private fun updateCountryCode() {
        val country = selectedCountry
        viewState.setCountryPrefix(country?.name)
    }

    private fun extractUserData(signInResponse: UserResponse): UserData {
        return signInResponse.data
    }

    // Returns true when sign-in may proceed; otherwise opens SMS confirmation.
    private fun handleSignInResult(phone: String, password: String, data: UserData): Boolean {
        return when (data.attributes.status) {
            "approved" -> {
                amplitudeManager.setUserId2(data.attributes.phone!!)
                amplitudeManager.trackEvent("login_finish_phone")

                authManager.isAuthorized = false
                // blockingAwait makes the profile save finish before true is returned, so the item
                // passes the filter only after the profile is stored.
                profileManager.saveProfile(data).blockingAwait()
                true
            }

            null, "not_approved" -> {
                // A null or not_approved status takes the wait time and send time from
                // smsAttempts, which must be present. Returning false then drops the result so the
                // chain completes empty.
                val params = RecoveryCodeParams.create(
                    data.attributes.smsAttempts!!.nextEventWait,
                    AuthFlowType.AUTHORIZATION,
                    phone,
                    password,
                    null,
                    data.attributes.smsAttempts.sendTime,
                    null
                )
                router.navigateTo(ShowRecoveryCodeCommand(params))
                false
            }

            else -> true
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Done once per presenter, since Moxy keeps the same viewState across reattaches.
        errorHandler.attachView(viewState)
    }

    fun openRegistration() {
        amplitudeManager.trackEvent("register_step_1")
        router.navigateTo(OpenRegistrationCommand())
    }
}
