/*
 * Drives the phone registration screen: when the view attaches it connects the error handler, logs
 * the screen, shows the VPN container state, fills in a default phone code and starts listening
 * for picked countries. Submission takes two steps. validatePhone checks the number and asks the
 * view to set up the captcha web view, and the view then calls onPhoneSubmitted with the captcha
 * token. That call joins the code and number and requests a login, maps the reply to
 * ConfirmationData and makes the confirmation screen the root. A separate path saves a payment
 * zone and then opens the vending number screen.
 */
package ru.sytetor.android.presentation.registration.calling

import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.sytetor.android.R
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import ru.sytetor.android.presentation.country.CountryManager
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationData
import unnamed.EventTracker
import timber.log.Timber
import unnamed.ApiErrorHandler
import unnamed.ConfirmationScreen
import unnamed.CountryFlags
import unnamed.LoginRepository
import unnamed.NavigateToVendingNumber
import unnamed.VerificationType
import unnamed.NetworkCapabilityChecker
import unnamed.PaymentZonePreferences
import unnamed.PhoneCodeData
import unnamed.PhoneRegistrationView
import unnamed.ScreenNavigator
import unnamed.PickCountryBusEvent
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PhoneRegistrationPresenter(
    private val router: ScreenNavigator,
    private val countryManager: CountryManager,
    private val authManager: LoginRepository,
    private val analyticsManager: EventTracker,
    private val regErrorHandler: ApiErrorHandler,
    private val pickCountryBusEvent: PickCountryBusEvent,
    private val vpnStatusManager: NetworkCapabilityChecker,
    private val guestCountryPreferencesManager: PaymentZonePreferences
) : BaseSupportPresenter<PhoneRegistrationView>() {

    companion object {}

    override fun attachView(view: PhoneRegistrationView?) {
        super.attachView(view)

        // The error handler gets viewState here, so failures passed to handleError from
        // requestConfirmation have a view to report to.
        regErrorHandler.attachView(viewState)
        analyticsManager.trackEvent("sign_in_by_phone_get_call_screen")
        showVpnStatus()

        // The default code is shown before the subscription starts, so any country picked later
        // replaces it through the same showPhoneCode call.
        applyDefaultCountry()
        observePickedCountry()
    }

    fun logEvent(event: String) {
        analyticsManager.trackEvent(event)
    }

    private fun showVpnStatus() {
        val isVpn = vpnStatusManager.isVpnActive()
        viewState.setContainerVisible(isVpn)
    }

    private fun observePickedCountry() {
        // Each picked country replaces the shown code with "+" and the country's name, plus the
        // flag looked up by its langCode. For example, a name of "7" shows as "+7".
        safeViewSubscribe(pickCountryBusEvent
            .observe(), {}, { Timber.d(it) }) { country ->
                val code = addPlusPrefix(country.name)
                val flagResId = CountryFlags.getFlagResId(country.langCode)
                val phoneCodeItem = PhoneCodeData(code, flagResId)
                viewState.showPhoneCode(phoneCodeItem)
            }
    }

    private fun applyDefaultCountry() {
        // A stored selection wins over detection; if both give null, no code is shown and the
        // field keeps whatever the view had.
        val country = countryManager.selectedCountry ?: countryManager.detectCountry()

        if (country != null) {
            val code = addPlusPrefix(country.name)
            val flagResId = CountryFlags.getFlagResId(country.code)
            val phoneCodeItem = PhoneCodeData(code, flagResId)
            viewState.showPhoneCode(phoneCodeItem)
        }
    }

    fun validatePhone(displayedPhone: String) {
        val phone = stripSpaces(displayedPhone)
        // Length is counted after spaces are removed, so "12 34 56" becomes "123456", has 6
        // characters, shows the error and never reaches the captcha setup.
        if (phone.length < 7) {
            viewState.showErrorMessage(R.string.error_enter_correct_phone_number, null)
            return
        }

        viewState.setupCaptchaWebView()
    }

    fun onPhoneSubmitted(
        displayedPhoneCode: String,
        displayedPhone: String,
        token: String,
        isCaptchaVisible: Boolean
    ) {
        // Records whether the captcha succeeded while shown to the user or invisibly, based on the
        // flag the view passes in.
        if (isCaptchaVisible) {
            analyticsManager.trackEvent("smartcaptcha_visible_success")
        } else {
            analyticsManager.trackEvent("smartcaptcha_invisible_success")
        }

        // The code loses every "+" and the number loses every space before they are joined. For
        // example, "+7" and "912 345 67 89" give "79123456789".
        val phone = stripPlus(displayedPhoneCode) + stripSpaces(displayedPhone)
        requestConfirmation(phone, token)
    }

    fun goBack() {
        router.reset()
    }

    fun onCountryCodeClick() {
        analyticsManager.trackEvent("country_phone_code")
        viewState.showCountryPicker()
    }

    private fun addPlusPrefix(phoneCode: String): String {
        return "+$phoneCode"
    }

    private fun stripPlus(phoneCode: String): String {
        return phoneCode.replace("+", "")
    }

    private fun stripSpaces(phone: String): String {
        return phone.replace(" ", "")
    }

    private fun requestConfirmation(phone: String, token: String) {
        authManager
            .loginWithToken(phone, token)
            .map {
                val type = VerificationType.fromString(it.currentConfirmationType)
                // nextType stays null when the reply has no next confirmation type.
                val nextType = it.nextConfirmationType?.let { VerificationType.fromString(it) }
                ConfirmationData(
                    phone,
                    type,
                    nextType,
                    it.codeExpirationTimeout,
                    it.getSentCodeAt().toString()
                )
            }
            .map {
                // Both call-based types are reported as "phone" and SMS as "sms"; any other type
                // sends no event.
                when (it.typeVerification) {
                    VerificationType.CALL_CODE,
                    VerificationType.CALL_LAST_4 -> {
                        analyticsManager.trackEventWithPairs(
                            "sign_in_by_phone_start_confirmation ",
                            "types" to "phone"
                        )
                    }
                    VerificationType.SMS -> {
                        analyticsManager.trackEventWithPairs(
                            "sign_in_by_phone_start_confirmation ",
                            "types" to "sms"
                        )
                    }
                    else -> {}
                }

                // The mapped value is returned unchanged, so this step only logs. The stream then
                // switches to the main thread, shows loading while subscribed and hides it on
                // success or error.
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .let { safeSubscribeSingle(it, { regErrorHandler.handleError(it, null) }, { data ->
                router.setRootScreen(ConfirmationScreen(data))
            }) }
    }

    /**
     * Установить зону оплаты для BLR и продолжить авторизацию
     */
    fun handleRegistrationForbiddenError(errorMessage: String?) {
        detachScope.launch {
            try {
                // Устанавливаем зону оплаты для BLR
                guestCountryPreferencesManager.savePaymentZone("BLR")

                // Переходим на главный экран
                navigateToMain()
            } catch (e: Exception) {
                // The failure is only logged and navigation still happens, so the user moves on
                // whether or not the zone was saved.
                Timber.e(e,"Failed to set Belarus zone")
                // В случае ошибки все равно переходим на главный экран
                navigateToMain()
            }
        }
    }

    private fun navigateToMain() {

        // The vending number screen replaces the top of the stack and gets fromAuth set to true.
        router.replaceTopWithRoot(
            NavigateToVendingNumber(
                fromAuth = true
            )
        )
    }
}
