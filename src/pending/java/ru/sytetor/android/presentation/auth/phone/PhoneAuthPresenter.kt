package ru.sytetor.android.presentation.auth.phone

import bt.AuthFlowType
import bt.AuthManager
import bt.RecoveryCodeParams
import ct.ErrorHandler
import ct.PhoneAuthView
import e7.Router
import er.AmplitudeManager
import ew.ProfileManager
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import nv.PaymentManager
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.presentation.base.BasePresenter
import vt.OpenCountryPickerCommand
import vt.OpenHomeCommand
import vt.OpenPasswordRecoveryCommand
import vt.OpenRegistrationCommand
import vt.ShowRecoveryCodeCommand
import wt.Country
import wt.CountriesManager
import wv.PowerBankManager
import yh.AppSchedulers

@InjectViewState
class PhoneAuthPresenter(
    private val router: Router,
    private val authManager: AuthManager,
    private val amplitudeManager: AmplitudeManager,
    private val profileManager: ProfileManager,
    private val errorHandler: ErrorHandler,
    private val countriesManager: CountriesManager,
    private val paymentManager: PaymentManager,
    private val powerBankManager: PowerBankManager,
) :
    BasePresenter<PhoneAuthView>() {

    /**
     * Falls back to the default country when none is selected; both lookups may still give null.
     */
    private val selectedCountry: Country?
        get() = countriesManager.selectedCountry() ?: countriesManager.defaultCountry()

    override fun attachView(view: PhoneAuthView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so a country picked elsewhere appears when the
        // view returns.
        updateCountryCode()
    }

    fun openPasswordRecovery() {
        router.navigate(OpenPasswordRecoveryCommand())
    }

    fun openCountryPicker() {
        router.navigate(OpenCountryPickerCommand())
    }

    fun signIn(phone: String, password: String) {
        amplitudeManager.logEvent("login_start_phone")
        authManager
            .signIn(phone, password)
            .map { extractUserData(it) }
            .subscribeOn(AppSchedulers.main())
            .filter { handleSignInResult(phone, password, it) }
            .observeOn(AppSchedulers.main())
            .doOnSubscribe { showLoadingStart(it) }
            .doFinally { hideLoading() }
            .subscribeAndObserveOnMainThread(
                onError = {
                    errorHandler.handleError(it, "login_finish_phone")
                },
            ) {
                authManager.isAuthorized = false
                router.replace(OpenHomeCommand())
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
        viewState.setCountryPrefix(country?.phoneCode())
    }

    private fun extractUserData(signInResponse: UserResponse): UserData {
        return signInResponse.data
    }

    // Returns true when sign-in may proceed; otherwise opens SMS confirmation.
    private fun handleSignInResult(phone: String, password: String, data: UserData): Boolean {
        return when (data.attributes.status) {
            "approved" -> {
                // A null phone on an approved user throws here, and the error ends up in onError.
                amplitudeManager.setUserId(data.attributes.phone!!)
                amplitudeManager.logEvent("login_finish_phone")

                authManager.isAuthorized = false
                profileManager.saveUser(data)
                true
            }

            // A missing status is handled like "not_approved"; smsAttempts must then be present or
            // this throws.
            null, "not_approved" -> {
                val params = RecoveryCodeParams.create(
                    data.attributes.smsAttempts!!.nextEventWait,
                    AuthFlowType.AUTHORIZATION,
                    phone,
                    password,
                    null,
                    data.attributes.smsAttempts.sendTime,
                    null
                )
                router.navigate(ShowRecoveryCodeCommand(params))
                false
            }

            else -> true
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attached only once, on the first attach of this presenter.
        errorHandler.attach(viewState)
    }

    fun openRegistration() {
        amplitudeManager.logEvent("register_step_1")
        router.navigateForward(OpenRegistrationCommand())
    }
}
