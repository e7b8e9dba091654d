/*
 * Drives the phone confirmation-code screen, keeping the current confirmation (phone plus method),
 * the next verification method and the resend-timer action as mutable state shared between calls.
 * startConfirmation or setConfirmation seeds that state, and the view then calls verifyCode with
 * the entered code or onCaptchaSuccess to request a new code. Both read the stored confirmation,
 * and verifyCode returns without any request while none is stored. A successful captcha-backed
 * login replaces all three fields from the server response. A verified code ends on the
 * number-entry route after profile and analytics updates.
 */
package ru.sytetor.android.presentation.registration.confirmation

import io.reactivex.Single
import java.util.concurrent.TimeUnit

import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.login.ConfirmResponse
import ru.sytetor.android.presentation.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ApiErrorHandler
import unnamed.AppDeeplinkHandler
import unnamed.AuthRequestType
import unnamed.CompanyData
import unnamed.EventTracker
import unnamed.Confirmation
import unnamed.LoginRepository
import unnamed.NavigateToVendingNumber
import unnamed.PaymentZonePreferences
import unnamed.ProfileManager
import unnamed.ScreenNavigator
import io.reactivex.schedulers.Schedulers
import unnamed.TokenManager
import unnamed.UserType
import unnamed.VerificationMethod
import unnamed.VerificationType

class ConfirmationAuthPresenter(
    private val router: ScreenNavigator,
    private val authManager: LoginRepository,
    private val deeplinkManager: AppDeeplinkHandler,
    private val tokenManager: TokenManager,
    private val regErrorHandler: ApiErrorHandler,
    private val analyticsManager: EventTracker,
    private val profileManager: ProfileManager,
    private val guestCountryPreferencesManager: PaymentZonePreferences,
) : BasePresenter<ConfirmationView>() {

    private var confirmation: Confirmation? = null
    /**
     * Next method to offer, used by onCaptchaSuccess to choose the view update; null there sends
     * the user back to number entry without a new request.
     */
    private var verificationType: VerificationType? = null
    /**
     * Starts as CALL and is replaced only after a successful captcha login; startConfirmation
     * shows its own resolved timer type but leaves this field unchanged.
     */
    private var timerAction = AuthRequestType.CALL

    fun trackEvent(event: String) {
        analyticsManager.trackEvent(event)
    }

    fun setConfirmation(confirmation: Confirmation) {
        this.confirmation = confirmation
    }

    /**
     * Stores the "BLR" payment zone in a coroutine tied to detachScope, and opens the main screen
     * whether or not saving throws, so a storage failure never blocks navigation.
     */
    fun handleRegistrationForbiddenError(message: String) {
        viewState.showProgressDialog(false)
        detachScope.launch {
            try {
                guestCountryPreferencesManager.savePaymentZone("BLR")
                openMainScreen()
            } catch (e: Exception) {
                Timber.e(e, "Failed to set Belarus zone")
                openMainScreen()
            }
        }
    }

    /**
     * The flag only selects which captcha analytics event is sent, visible or invisible.
     */
    fun onCaptchaSuccess(token: String, z: Boolean) {
        if (z) {
            analyticsManager.trackEvent("smartcaptcha_visible_success")
        } else {
            analyticsManager.trackEvent("smartcaptcha_invisible_success")
        }
        when (timerAction) {
            // Switching auth type needs no new code, so this goes straight to number entry without
            // calling the login API.
            AuthRequestType.CHANGE_AUTH_TYPE -> {
                router.pushScreen(NavigateToVendingNumber())
            }
            else -> {
                when (verificationType) {
                    VerificationType.CALL_CODE,
                    VerificationType.CALL_LAST_4 -> viewState.showLoading()
                    VerificationType.SMS -> viewState.showPhoneError(confirmation!!.phone)
                    else -> {
                        router.pushScreen(NavigateToVendingNumber())
                        return
                    }
                }
                when (confirmation?.type) {
                    VerificationType.CALL_CODE,
                    VerificationType.CALL_LAST_4 -> analyticsManager.trackEventWithPairs(
                        "sign_in_by_phone_input_code_repeat",
                        "types" to "phone",
                    )
                    VerificationType.SMS -> analyticsManager.trackEventWithPairs(
                        "sign_in_by_phone_input_code_repeat",
                        "types" to "sms",
                    )
                    else -> Timber.w("Can not determine typeVerification")
                }
                // Checked after the view updates, so with no stored confirmation the screen is
                // updated but no request is sent.
                val finalConfirmation =
                    confirmation ?: return
                // The second lambda only logs errors; the user-facing error handling already ran
                // in doOnError above.
                safeSubscribeSingle(
                    authManager.loginWithToken(finalConfirmation.phone, token)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { e ->
                            regErrorHandler.handleError(e, "product_error")
                        },
                    { Timber.d(it) },
                    { response ->
                        val remainingTimeMs = response?.let {
                            // Server timeout is in seconds, e.g. 45 becomes 45000 ms; the 30L
                            // fallback applies only to a null response and is used as is.
                            TimeUnit.SECONDS.toMillis(it.codeExpirationTimeout)
                        } ?: 30L
                        verificationType = response.nextConfirmationType?.let { VerificationType.fromString(it) }
                        // Recording the method actually used keeps later analytics and the
                        // verifyCode event label in line with the code just sent.
                        setConfirmation(finalConfirmation.copy(type = VerificationType.fromString(response.currentConfirmationType)))
                        // Recomputed from the current and next methods so the following captcha
                        // success branches on the new action.
                        timerAction = AuthRequestType.resolve(
                            VerificationType.fromString(response.currentConfirmationType),
                            response.nextConfirmationType?.let { VerificationType.fromString(it) },
                        )
                        viewState.showResendTimer(remainingTimeMs, timerAction)
                    }
                )
            }
        }
    }

    /**
     * Only reports the timeout per method; "phone" covers both call variants, and the view is then
     * told to show the code-sent state.
     */
    fun onCodeTimeUp() {
        when (confirmation?.type) {
            VerificationType.CALL_CODE,
            VerificationType.CALL_LAST_4 -> analyticsManager.trackEventWithPairs(
                "sign_in_by_phone_input_code_screen_time_is_up",
                "types" to "phone",
            )
            VerificationType.SMS -> analyticsManager.trackEventWithPairs(
                "sign_in_by_phone_input_code_screen_time_is_up",
                "types" to "sms",
            )
            else -> Timber.w("Can not determine typeVerification")
        }
        viewState.showCodeSent()
    }

    override fun attachView(view: ConfirmationView?) {
        super.attachView(view)
        // Runs after the base attach so the error handler receives the attached viewState.
        regErrorHandler.attachView(viewState)
    }

    fun startConfirmation(confirmationData: ConfirmationData) {
        confirmation =
            Confirmation(confirmationData.typeVerification, confirmationData.phoneNumber)
        // nextEventWait is in seconds, e.g. 60 becomes 60000 ms for the resend timer.
        val remainingTimeMs = TimeUnit.SECONDS.toMillis(confirmationData.nextEventWait)
        viewState.showProgressDialog(false)
        viewState.showResendTimer(
            remainingTimeMs,
            AuthRequestType.resolve(
                confirmationData.typeVerification,
                confirmationData.nextVerification,
            )
        )
        when (confirmationData.typeVerification) {
            VerificationType.CALL_CODE,
            VerificationType.CALL_LAST_4 -> viewState.showLoading()
            VerificationType.SMS -> viewState.showPhoneError(confirmation!!.phone)
            else -> {}
        }

        verificationType = confirmationData.nextVerification
        // Both call variants report "phone"; SMS and any other or null type report "sms".
        analyticsManager.trackEventWithPairs(
            "sign_in_by_phone_sms_input_code_screen",
            "types" to if (confirmationData.typeVerification == VerificationType.CALL_CODE ||
                confirmationData.typeVerification == VerificationType.CALL_LAST_4
            ) "phone" else "sms",
        )
    }

    fun openAuthScreen() {
        // Replaces the top of the stack with number entry, which is also what the back press does.
        router.replaceTopWithRoot(NavigateToVendingNumber())
    }

    fun onBackPressed() {
        openAuthScreen()
    }

    fun closeScreen() {
        router.reset()
    }

    /**
     * Confirms the code and loads company data in parallel, then combines the company data with
     * the profile to set the current phone and analytics properties. It then sends the
     * verification event and fetches the profile again, mapping its user type to UserType.NONE's
     * value when absent; the success handler ignores that value. The chain runs on the IO
     * scheduler and delivers results on the main thread.
     */
    fun verifyCode(code: String) {
        val currentConfirmation =
            confirmation ?: return
        safeSubscribeSingle(Single.zip(
            authManager.confirmPhone(currentConfirmation.phone, code),
            deeplinkManager.getCompanyDataSingle(),
        ) { _: ConfirmResponse, companyData: CompanyData -> companyData }.flatMap { companyData ->
            Single.just(companyData)
                .zipWith(profileManager.getProfile()) { campaignData: CompanyData, profileData: UserData ->
                    profileManager.setCurrentPhone(profileData.attributes.phone)
                    analyticsManager.setCompanyProperties(
                        profileData.attributes.isNewRegisteredUser,
                        companyData,
                        VerificationMethod.PHONE.toString(),
                        profileData.attributes.phone,
                    )
                    campaignData
                }
        }.flatMap {
            analyticsManager.trackEventWithPairs(
                "number_verificated",
                "verification_method" to currentConfirmation.type.toString().lowercase(),
            )
            profileManager.getProfile()
        }.map { profile ->
            profile.attributes.userType ?: UserType.NONE.value
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The progress dialog opens on subscribe; only the error path closes it here.
                viewState.showProgressDialog(true)
            },
            { error ->
                showVerificationError(error)
            },
            {
                // Runs only after every step succeeds, so a failure in any request leaves the
                // new-user and registered flags untouched.
                tokenManager.setNewUser(false)
                deeplinkManager.setRegistered()
                viewState.showNextStep()
                openAuthScreen()
            }
        )
    }

    /**
     * Closes the progress dialog before delegating, then reports under the "number_verificated"
     * key.
     */
    private fun showVerificationError(error: Throwable) {
        viewState.showProgressDialog(false)
        regErrorHandler.handleError(error, "number_verificated")
    }

    private fun openMainScreen() {
        // Unlike openAuthScreen, this route asks to skip the guest number step.
        router.replaceTopWithRoot(
            NavigateToVendingNumber(skipGuestNumber = true)
        )
    }

    companion object
}
