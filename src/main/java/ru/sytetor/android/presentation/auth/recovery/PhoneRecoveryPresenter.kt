/*
 * Drives the phone step of password recovery. On every view attach it pushes the current or
 * detected country to the view. On request it sends the phone number to AuthManager, wraps the
 * call in loading on/off, and on success routes to the recovery-code screen. Failures go to
 * ApiErrorHandler, which is bound to the view state on first attach.
 */
package ru.sytetor.android.presentation.auth.recovery

import unnamed.EventTracker
import unnamed.AuthFlowType
import unnamed.AuthManager
import unnamed.RecoveryCodeParams
import unnamed.OpenCountryPickerCommand
import unnamed.ShowRecoveryCodeCommand
import ru.sytetor.android.presentation.country.Country
import ru.sytetor.android.presentation.country.CountryManager
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import com.github.terrakok.cicerone.Router
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.PhoneRecoveryView

@InjectViewState
class PhoneRecoveryPresenter(private val router: Router,
                             private val authManager: AuthManager,
                             private val amplitudeManager: EventTracker,
                             private val errorHandler: ApiErrorHandler,
                             private val countriesManager: CountryManager) : BasePresenter<PhoneRecoveryView>() {

    private fun updatePrefix() {
        val country = selectedCountry
        viewState.setCountryPrefix(country?.name)
    }

    /**
     * Prefers the country already chosen in CountryManager and falls back to detection; if both
     * yield null, the view receives a null prefix.
     */
    private val selectedCountry: Country?
        get() {
            val country = countriesManager.selectedCountry
            return country ?: countriesManager.detectCountry()
        }

    /**
     * Runs on each attach, so the prefix always reflects CountryManager's selection at that
     * moment.
     */
    override fun attachView(view: PhoneRecoveryView?) {
        super.attachView(view)
        updatePrefix()
    }

    fun requestRecovery(phone: String) {
        // Inputs of three characters or fewer send no request and only clear the loading state.
        if (phone.length > 3) {
            // Plus signs are removed before sending, so "+79991234567" goes out as "79991234567";
            // loading is cleared in doFinally on both success and error.
            safeSubscribeSingle(authManager.recoveryPhone(phone.replace("+", ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable: Disposable? ->
                        viewState.setLoading(true)
                        // Tracked at subscription, so every attempt is counted whether or not it
                        // succeeds.
                        amplitudeManager.trackEvent("recovery_password_phone_step_1")
                    }
                    .doFinally { viewState.setLoading(false) }
                    .doOnSubscribe { },
                    { t: Throwable -> errorHandler.handleError(t, "recovery_password_phone_step_1") },
                    { response: UserResponse? ->
                        // Default wait when the response carries no SMS attempt data
                        val nextEventWait = response?.data?.attributes?.smsAttempts?.nextEventWait ?: 120
                        // Passes the same plus-free phone, the recovery flow type, the wait value
                        // (120 when absent) and sendTime, which stays null when the response lacks
                        // SMS attempt data.
                        router.navigateTo(ShowRecoveryCodeCommand(RecoveryCodeParams.create(nextEventWait,
                                AuthFlowType.AUTHORIZATION_PHONE_RECOVERY,
                                phone.replace("+", ""),
                                "",
                                "",
                                response?.data?.attributes?.smsAttempts?.sendTime, null
                        )))
                    })
        } else viewState.setLoading(false)
    }

    fun openCountryPicker() {
        router.navigateTo(OpenCountryPickerCommand())
    }

    /**
     * Runs once per presenter, so the error handler is bound to the view state a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
    }
}
