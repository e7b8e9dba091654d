/*
 * Drives the phone registration screen as a Moxy presenter. On every attach it shows the resolved
 * country code and toggles the Russian phone options. On the first attach it applies any non-empty
 * deeplink params and binds the error handler to the view state. register sends the phone
 * registration request and shows loading while it runs. When the status is null or "not_approved",
 * it records the referral flags and opens the code screen with RecoveryCodeParams. API failures go
 * to ApiErrorHandler with a tag naming the step.
 */
package ru.sytetor.android.presentation.registration

import unnamed.EventTracker
import unnamed.AuthFlowType
import unnamed.AuthManager
import unnamed.RecoveryCodeParams
import unnamed.AppVariant
import unnamed.AppUtils
import ru.sytetor.android.presentation.country.CountryManager
import ru.sytetor.android.presentation.country.Country
import unnamed.AppDeeplinkHandler
import timber.log.Timber
import com.github.terrakok.cicerone.Router
import unnamed.ApiErrorHandler
import moxy.InjectViewState
import ru.sytetor.android.network.response.StaticData
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.OpenCountryPickerCommand
import unnamed.OpenLoginCommand
import unnamed.ShowRecoveryCodeCommand
import unnamed.StaticDataManager
import io.reactivex.android.schedulers.AndroidSchedulers
@InjectViewState
class PhoneRegistrationPresenter(
        val router: Router,
        private val registrationManager: AuthManager,
        private val staticDataManager: StaticDataManager,
        private val errorHandler: ApiErrorHandler,
        private val countriesManager: CountryManager,
        private val amplitudeManager: EventTracker,
        private val deeplinkManager: AppDeeplinkHandler,
        private val authManager: AuthManager
) : BasePresenter<PhoneRegistrationView>() {

    /**
     * Prefers the country already selected and falls back to detectCountry; the result can still
     * be null.
     */
    private fun resolveCountry(): Country? {
        return countriesManager.selectedCountry ?: countriesManager.detectCountry()
    }

    private fun showStaticData(staticData: StaticData) {
        viewState.showStaticContent(staticData.data.attributes.data)
    }

    private fun updateScreenState() {
        val country = resolveCountry()

        // A null country shows a null code, and since null never equals "7", the Russian options
        // stay hidden below.
        viewState.showCountryCode(country?.name)

        // Only the Sytetor flavors enable this, and only for the "7" phone code
        if (AppUtils.getAppFlavor() == AppVariant.SYTETOR || AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
            viewState.setRussianPhoneOptionsVisible(country?.name == "7")
        } else {
            viewState.setRussianPhoneOptionsVisible(false)
        }
    }

    /**
     * Runs on every attach, not only the first, so a country chosen while the view was detached
     * shows once it reattaches.
     */
    override fun attachView(view: PhoneRegistrationView?) {
        super.attachView(view)
        updateScreenState()
    }

    fun openLogin() {
        amplitudeManager.trackEvent("login_start")
        // replaceScreen swaps out the current screen instead of pushing, so the login screen does
        // not sit on top of registration.
        router.replaceScreen(OpenLoginCommand())
    }

    fun loadStaticData(content: String) {
        viewState.hideKeyboard()
        safeSubscribeSingle(staticDataManager.getStaticData(content)
                .observeOn(AndroidSchedulers.mainThread()),
                {
                    Timber.d(it)
                    // The tag passed with the error names the request that failed.
                    errorHandler.handleError(it, "load_static_data")
                }) { staticData -> showStaticData(staticData) }
    }

    fun openStartScreen() {
        router.navigateTo(OpenCountryPickerCommand())
    }

    fun register(phone: String, password: String, utm: String?, referral: String?) {
        amplitudeManager.trackEvent("register_step_2")
        safeSubscribeSingle(registrationManager.phoneRegistration(phone, password, utm, referral)
                .map { emailResponse -> emailResponse.data }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) },
                { errorHandler.handleError(it, "register_step_2") }) { registration ->
                    // Move on to code confirmation only while the registration is not approved yet
                    if (registration.attributes.status == null || registration.attributes.status == "not_approved") {
                        // The referral code is stored only when one was given; the used flag is
                        // always written, "yes" or "no", before navigating.
                        if (referral != null) {
                            authManager.setReferralCode(referral)
                            authManager.setReferralUsed("yes")
                        } else {
                            authManager.setReferralUsed("no")
                        }

                        // The wait and send time come from the response's smsAttempts, while
                        // phone, password and utm pass through from the caller. The last argument
                        // is null.
                        val recoveryCodeParams = RecoveryCodeParams.create(
                                registration.attributes.smsAttempts!!.nextEventWait,
                                AuthFlowType.REGISTRATION,
                                phone,
                                password,
                                utm,
                                registration.attributes.smsAttempts.sendTime,
                                null
                        )
                        // Any other status reaches no navigation here, so the user stays on this
                        // screen with loading turned off.
                        router.navigateTo(ShowRecoveryCodeCommand(recoveryCodeParams))
                    }
                }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Empty deeplink params are filtered out, so applyDeeplink only runs with content; the
        // other two callbacks do nothing or just log.
        safeSubscribeMaybe(deeplinkManager.loadDeeplinkParamsSingle(false)
                .filter { it.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread()),
                {}, { Timber.d(it) }, { viewState.applyDeeplink(it) })

        // Called once rather than in attachView; viewState is Moxy's proxy, so it stays one target
        // across view re-creation.
        errorHandler.attachView(viewState)
    }

}
