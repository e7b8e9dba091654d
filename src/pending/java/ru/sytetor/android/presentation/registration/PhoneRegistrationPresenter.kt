package ru.sytetor.android.presentation.registration

import analytics.AmplitudeManager
import auth.AuthFlowType
import auth.AuthManager
import auth.RecoveryCodeParams
import config.AppFlavor
import config.AppUtils
import countries.CountriesManager
import countries.Country
import deeplink.DeeplinkManager
import dz.a_2
import e7.Router
import errors.ErrorHandler
import moxy.InjectViewState
import registration.PhoneRegistrationView
import registration.RegistrationManager
import ru.sytetor.android.network.response.StaticData
import ru.sytetor.android.presentation.base.BasePresenter
import screens.OpenCountryPickerCommand
import screens.OpenLoginCommand
import screens.ShowRecoveryCodeCommand
import staticdata.StaticDataManager
import io.reactivex.android.schedulers.AndroidSchedulers
@InjectViewState
class PhoneRegistrationPresenter(
        val router: Router,
        private val registrationManager: RegistrationManager,
        private val staticDataManager: StaticDataManager,
        private val errorHandler: ErrorHandler,
        private val countriesManager: CountriesManager,
        private val amplitudeManager: AmplitudeManager,
        private val deeplinkManager: DeeplinkManager,
        private val authManager: AuthManager
) : BasePresenter<PhoneRegistrationView>() {

    /**
     * Prefers the user's selected country and falls back to the default; the result can still be
     * null.
     */
    private fun resolveCountry(): Country? {
        val country = countriesManager.getSelectedCountry() ?: countriesManager.getDefaultCountry()
        return country
    }

    private fun showStaticData(staticData: StaticData) {
        viewState.showStaticContent(staticData.data.attributes.data)
    }

    /**
     * Runs on every attach, not once, so the code and options follow whichever country is selected
     * at that moment.
     */
    private fun updateScreenState() {
        val country = resolveCountry()

        viewState.showCountryCode(country?.phoneCode())

        // Only the Sytetor flavors enable this, and only for the "7" phone code
        if (AppUtils.flavor == AppFlavor.SYTETOR || AppUtils.flavor == AppFlavor.SYTETOR_APP_GALLERY) {
            // A null country compares unequal to "7", so the options stay hidden.
            viewState.setRussianPhoneOptionsVisible(country?.phoneCode() == "7")
        } else {
            viewState.setRussianPhoneOptionsVisible(false)
        }
    }

    override fun attachView(view: PhoneRegistrationView?) {
        super.attachView(view)
        updateScreenState()
    }

    fun openLogin() {
        amplitudeManager.logEvent("login_start")
        router.j(OpenLoginCommand())
    }

    fun loadStaticData(content: String) {
        // The keyboard is hidden before the request starts, not when the content arrives.
        viewState.hideKeyboard()
        staticDataManager.getStaticData(content)
                .z(AndroidSchedulers.mainThread())
                .runSingle { staticData -> showStaticData(staticData) }
    }

    fun openStartScreen() {
        router.g(OpenCountryPickerCommand())
    }

    fun register(phone: String, password: String, utm: String?, referral: String?) {
        amplitudeManager.logEvent("register_step_2")
        // Any status other than null or "not_approved" hides loading and then does nothing, with
        // no navigation and no message.
        registrationManager.phoneRegistration(phone, password, utm, referral)
                .map { emailResponse -> emailResponse.data }
                .z(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .i { viewState.showLoading(false) }
                .subscribeSingle({ errorHandler.handleError(it, "register_step_2") }) { registration ->
                    // Move on to code confirmation only while the registration is not approved yet
                    if (registration.attributes.status == null || registration.attributes.status == "not_approved") {
                        // The referral flag is stored only on this path; an absent referral
                        // records "no" and leaves any stored code untouched.
                        if (referral != null) {
                            authManager.setReferralCode(referral)
                            authManager.setReferralUsed("yes")
                        } else {
                            authManager.setReferralUsed("no")
                        }

                        // smsAttempts must be present for a pending registration, or the !!
                        // throws; the later sendTime read relies on that check.
                        val recoveryCodeParams = RecoveryCodeParams.create(
                                registration.attributes.smsAttempts!!.nextEventWait,
                                AuthFlowType.REGISTRATION,
                                phone,
                                password,
                                utm,
                                registration.attributes.smsAttempts.sendTime,
                                null
                        )
                        router.g(ShowRecoveryCodeCommand(recoveryCodeParams))
                    }
                }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter; empty deeplinks are filtered out, so applyDeeplink only ever
        // receives a non-empty value.
        deeplinkManager.pullDeeplink(false)
                .filter { it.isNotEmpty() }
                .o(AndroidSchedulers.mainThread())
                .subscribeMaybe(onError = a_2::d, onSuccess = { viewState.applyDeeplink(it) })

        errorHandler.attach(viewState)
    }

}
