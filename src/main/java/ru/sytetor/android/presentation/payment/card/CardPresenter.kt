/*
 * Runs a card-entry screen. It checks the card number, expiry date and CVV as they are typed,
 * turns accepted data into a cryptogram for the current payment zone, and sends it to the payment
 * service to add or update a card. It also handles the 3-D Secure follow-ups and mobile pay
 * charges. Typed text goes through two relays that are debounced by observers started in
 * onFirstViewAttach. submitCard resolves the zone from the profile and then calls payment. The
 * region and cardStatus fields written by submitCard are read later by post3ds and
 * chargeMobilePay, so those should run after a submit.
 */
package ru.sytetor.android.presentation.payment.card

import android.text.TextUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import moxy.InjectViewState

import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.payments.AddCardOldPost3dsResult
import ru.sytetor.android.payments.AddCardOldResult
import ru.sytetor.android.payments.ChargePaymentResult
import ru.sytetor.android.payments.CreateOrderOldResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import ru.quasavia.sdk.card.Card

import unnamed.SendAnalyticsUseCase
import unnamed.ScreenNavigator
import unnamed.BePaidManager
import unnamed.BooleanConstants
import unnamed.PaymentStatus
import unnamed.Environment
import unnamed.ApiErrorHandler
import unnamed.ErrorType
import unnamed.EventTracker
import unnamed.Flavor
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber
import unnamed.PaymentManager
import unnamed.PaymentResultScreen
import unnamed.PowerBankManager
import unnamed.ProfileManager
import unnamed.PublicKeys
import unnamed.RemoteConfigManager
import io.reactivex.schedulers.Schedulers
import unnamed.UiUtils
import unnamed.VendingMapper
import unnamed.VendingRepository
import unnamed.toEditable

@InjectViewState
class CardPresenter(
    private val router: ScreenNavigator,
    private val analyticsManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ApiErrorHandler,
    private val paymentService: PaymentService,
    private val paymentManager : PaymentManager,
    private var bePaidManager: BePaidManager,
    private var profileManager: ProfileManager,
    private val remoteManager: RemoteConfigManager,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val vendingRepository: VendingRepository,
    private val vendingMapper: VendingMapper
) : BasePresenter<CardView>() {

    /**
     * Written by the debounced card-number observer. updateCardNumberState reads it, so an earlier
     * bad number overrides the success flag the view passes in.
     */
    private var cardNumberInvalid = false
    /**
     * Written by the debounced expiry observer. updateExpirationState checks it before the view's
     * success flag.
     */
    private var expDateInvalid = false
    private var disposable: Disposable? = null
    /**
     * submitCard replaces this with the status it is given. post3ds compares it to UPDATE_CARD to
     * pick the last argument of showErrorDialog.
     */
    private var cardStatus: String = PaymentStatus.PAYMENT.value
    /**
     * submitCard overwrites this with the vending zone. If there is no current vending, Kotlin's
     * toString on the null gives the text "null". chargeMobilePay and post3ds convert it with
     * PaymentZone.fromString.
     */
    private var region: String = defaultRegion()
    /**
     * A PublishRelay never terminates and drops values sent before anything subscribes, so its
     * observer must be started in onFirstViewAttach.
     */
    private val cardNumberSubject = PublishRelay.create<String>()
    private val expirationSubject = PublishRelay.create<String>()
    private val exceptionHandler = CoroutineExceptionHandler { _, exception -> Timber.d(exception) }
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope, and the handler
     * above logs the exception. onDestroy cancels this job.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(exceptionHandler + job)

    /**
     * Errors from the profile sync are logged and then turned into completion, so the success
     * steps still run when the sync fails.
     */
    private fun refreshCardAfterUpdate() {
        profileManager.syncProfile()
            .compose(paymentManager.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Timber.d(it) }
            .onErrorComplete()
            .subscribeSafe {
                analyticsManager.trackEvent("change_payment_finish")
                // Passes a result under this key through the router, then switches the screen to
                // its success state.
                router.sendResult("key_card_updated_successfully", Unit)
                viewState.hideLoading()
                viewState.showSuccess()
            }
    }

    /**
     * Filters the zone, picks the public key, builds the cryptogram, then asks the service to add
     * the card. The result either finishes the update or hands a 3-D Secure transaction to the
     * view.
     */
    private fun payment(region: String?, cardNumber: String, expDate: String, cvvCode: String) {

        // A null or empty region becomes "RUS_SBER". That is not one of the four accepted zones,
        // so the method returns at once, with no request and no error dialog.
        val reg = region.takeIf { (it?.length ?: 0) > 0 } ?: defaultRegion()

        // Any other zone is left without a card request
        when (reg) {
            "KAZ", "RUS", "KZBZ", "KZ_CHARGE" -> Unit
            else -> return
        }

        var eccCrypto: String? = null

        try {
            var pubKey = ""
            if (BooleanConstants.PROD_KEY) {
                // A zone key is chosen only when the current flavor matches the Google store
                // flavor; otherwise pubKey stays as initialised. reg is already limited to the
                // four listed zones, so the else arm is not reached.
                if (arrayOf(Flavor.Store.GOOGLE).map { it.flavorName }.contains(Environment.current().flavorName)) {
                    pubKey = when (reg) {
                        "KAZ" -> PublicKeys.kazKey()
                        "RUS" -> PublicKeys.rusKey()
                        "KZBZ" -> PublicKeys.kzbzKey()
                        "KZ_CHARGE" -> PublicKeys.kzChargeKey()
                        else -> PublicKeys.rusKey()
                    }
                }
            } else {
                if (arrayOf(Flavor.Store.GOOGLE).map { it.flavorName }.contains(Environment.current().flavorName)) {
                    pubKey = when (reg) {
                        "KAZ" -> PublicKeys.kazKey()
                        "RUS" -> PublicKeys.rusKey()
                        "KZBZ" -> PublicKeys.kzbzKey()
                        "KZ_CHARGE" -> PublicKeys.kzChargeKey()
                        else -> PublicKeys.rusKey()
                    }
                }
            }

            // KZ_CHARGE builds the cryptogram with the tiptoppay SDK's Card. All other accepted
            // zones use the QuasaVia Card.
            eccCrypto = if(reg=="KZ_CHARGE") inc.tiptoppay.sdk.card.Card.cardCryptogram(
                cardNumber,
                expDate,
                cvvCode,
                pubKey
            ) else Card.cardCryptogram(
                cardNumber,
                expDate,
                cvvCode,
                    pubKey
            )
        } catch (e: UnsupportedEncodingException) {
            // If any of these exceptions is thrown, eccCrypto stays null. The let block below is
            // then skipped, so no request is sent and an error dialog is shown instead.
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // This runs only when every catch above left the cryptogram unset.
        if (eccCrypto == null) {
            hasError = true
            viewState.showErrorDialog(powerBankManager.currentVendingId(), null, true)
            viewState.showCardHelp()
        }

        eccCrypto?.let { cryptogram ->
            val token = PaymentZone.valueOf(reg)
            // rxSingle runs the suspend call as a Single. The loading indicator appears on
            // subscribe, and doFinally hides it after either success or error.
            rxSingle { paymentService.addCardOld( token, cryptogram ) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showLoading(true)
                }
                .doFinally { viewState.showLoading(false) }
                .safeSubscribeSingle({
                        // The ApiException's error detail goes to the dialog when there is one.
                        // Any other throwable gives null.
                        hasError = true
                        errorHandler.handleError(it, "Error")

                        val vendingId = powerBankManager.currentVendingId()
                        viewState.showErrorDialog(vendingId, (it as? ApiException)?.error, true)
                        viewState.showCardHelp()
                    }, { result ->
                        when (result) {
                            is AddCardOldResult.Success -> refreshCardAfterUpdate()
                            is AddCardOldResult.Show3ds -> viewState.showTransaction(result.transaction)
                        }
                    })
        }
    }

    /**
     * Set to true on the failure paths here, and nothing in this class resets it.
     */
    private var hasError = false


    private fun observeCardNumber() {
        // throttleWithTimeout emits only after 500 ms without new text. If the user types several
        // digits quickly and then pauses, only the final string is checked.
        cardNumberSubject.hide()
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .map { cardNumber -> isCardNumberFormatValid(cardNumber) && Card.isValidNumber(cardNumber) }
                .observeOn(AndroidSchedulers.mainThread())
                .map { isCardNumberCorrect ->
                    cardNumberInvalid = !isCardNumberCorrect
                    // A correct number needs both the 16/18/19-digit length check and
                    // Card.isValidNumber.
                    if (isCardNumberCorrect) viewState.showCardDeclined() else viewState.showCardNumberError()
                }
                .safeSubscribe()
    }

    private fun observeExpirationDate() {
        // Empty input is filtered out, so clearing the field shows no error and expDateInvalid
        // keeps its last value.
        expirationSubject.hide()
                .filter { it.isNotEmpty() }
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { expirationDate -> isExpirationValid(expirationDate) }
                .map { isExpDateCorrect ->
                    expDateInvalid = !isExpDateCorrect
                    if (isExpDateCorrect) viewState.showCardForm() else viewState.showBankError()
                }
                .safeSubscribe()

    }

    /**
     * The checks short-circuit in order, so the Card number check and the date checks are skipped
     * once an earlier one fails.
     */
    private fun isCardDataValid(cardNumber: String, expirationDate: String, secureCode: String) = isCardNumberFormatValid(cardNumber) &&
            Card.isValidNumber(cardNumber) &&
            isExpirationValid(expirationDate) &&
            isCvvValid(secureCode)

    private fun isCardNumberFormatValid(cardNumber: String): Boolean {
        // Whitespace is stripped before counting. "4111 1111 1111 1111" becomes 16 characters and
        // passes, while 17 characters fail. The characters themselves are not checked here.
        val number = cardNumber.filter{ !it.isWhitespace() }
        return (number.length == 16) || (number.length == 18) || (number.length == 19)
    }

    private fun isCvvValid(cvv: String): Boolean {
        // Exactly three digits are required. "123" passes; "1234", "12a" and "" fail.
        return TextUtils.isDigitsOnly(cvv) && cvv.length == 3
    }

    private fun isExpirationValid(expirationDate: String): Boolean {
        // Only the exact five-character "MM/YY" shape gets past this step.
        val isDateFormatMatched = expirationDate.length == 5 && UiUtils.matchesPattern(expirationDate.toEditable(), 5, 3, '/')
        if (!isDateFormatMatched) return false

        // An unparsable month becomes 1 and passes. Values outside 1..12 are rejected, so "00/25"
        // fails this check.
        val month = expirationDate.substringBefore("/").toIntOrNull() ?: 1
        if (month < 1 || month > 12) return false

        // The year is two digits. An unparsable year becomes 0 and fails. A date before the
        // current month fails.
        val year = expirationDate.substringAfter("/").toIntOrNull() ?: 0
        val now = Calendar.getInstance()
        // Four-digit years are cut to two digits to match the input, so 2025 becomes 25 and
        // "12/24" then fails.
        val currentYear = now.get(Calendar.YEAR) % 100
        if (year < currentYear) return false
        // Calendar.MONTH starts at 0, hence the +1. In March (MONTH 2) of the current year,
        // "02/YY" fails and "03/YY" passes, so a card stays valid through its expiry month.
        if (year == currentYear && month < now.get(Calendar.MONTH) + 1) return false

        return true
    }

    /**
     * An earlier invalid result wins over the success flag. Without either, the default expiry
     * state is shown.
     */
    fun updateExpirationState(success: Boolean) = when {
        expDateInvalid -> viewState.showBankError()
        success -> viewState.showCardForm()
        else -> viewState.showExpirationDefault()
    }

    fun updateCardNumberState(success: Boolean) = when {
        cardNumberInvalid -> viewState.showCardNumberError()
        success -> viewState.showCardDeclined()
        else -> viewState.showProcessing()
    }

    /**
     * The zone comes from the region set by the last submitCard, or from the default if there was
     * none. Errors are only reported to analytics through reportAuthorizeError; no dialog is
     * shown.
     */
    fun chargeMobilePay(token: String) {
        val zone = PaymentZone.fromString(region)

                rxSingle { paymentService.chargeMobilePay( zone, token ) }
                .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        viewState.showLoading(true)
                    }
                    .doFinally { viewState.showLoading(false) }
                    .safeSubscribeSingle({
                reportAuthorizeError(it)
            }, { result ->
                when (result) {
                    is ChargePaymentResult.Success -> router.replaceTopWithRoot(PaymentResultScreen(from3ds = false))
                    is ChargePaymentResult.Show3ds -> viewState.showTransaction(result.transaction)
                }
            })
    }

    fun onExpirationDateChanged(expirationDate: String) {
        expirationSubject.accept(expirationDate)
    }

    /**
     * Runs the full synchronous check on each change, with no debounce, unlike the two relays.
     */
    fun onCardDataChanged(cardNumber: String, expirationDate: String, cvv: String) {
        if (isCardDataValid(cardNumber, expirationDate, cvv)) {
            viewState.onCardAccepted()
        } else {
            viewState.hideProcessing()
        }
    }

    fun sendGooglePayChosen() {
        analyticsManager.trackEventWithPairs("choose_googlepay", "order_number" to paymentService.lastOrderId.toString())
    }

    /**
     * Invalid card data is ignored silently. The profile is loaded on the io scheduler, so the
     * region writes inside map happen on that thread before payment runs on the main thread.
     */
    fun submitCard(cardNumber: String, cardDate: String, cardCVC: String, statusCard:String) {

        if (isCardDataValid(cardNumber, cardDate, cardCVC)) {

            cardStatus = statusCard


            val vendingId = powerBankManager.currentVending()
            region = vendingId?.zone.toString()

            profileManager.getProfile()
                .map { it ->
                    when(statusCard){
                        // For a card update, the profile's zone replaces the vending zone. A null
                        // profile zone falls back to the default, which payment then rejects.
                        PaymentStatus.UPDATE_CARD.value ->{//обновление карты
                            sendAnalUseCase.sendEvent("set_card", mapOf("order_number" to paymentService.lastOrderId.toString()))
                            region =  it.attributes.zone   ?: defaultRegion()
                            region }

                        PaymentStatus.PAYMENT.value ->{
                            sendAnalUseCase.sendEvent("set_card", mapOf("order_number" to paymentService.lastOrderId.toString()))
                            region
                         }

                        else-> ""
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .safeSubscribeSingle({
                    hasError = true
                    errorHandler.handleError(it, powerBankManager.currentVendingId().toString())
                    val vendingId = powerBankManager.currentVendingId()
                    viewState.showErrorDialog(vendingId, (it as? ApiException)?.error, true)
                    viewState.showCardHelp()
                } , {
                    // Receives the zone string chosen in map above.
                    payment(it, cardNumber, cardDate, cardCVC)
                })
        }

    }

    fun reportUnexpectedResponse(message: String) {
        // Logs the message as an unexpected response, with the remaining fields left at the
        // helper's defaults.
        EventTracker.trackErrorWithDefaults(analyticsManager, message, ErrorType.UNEXPECTED_RESPONSE, null, null, null, 28, null)
    }

    fun showCardNumberChanged(text: String) {
        cardNumberSubject.accept(text)
    }

    fun showExpirationState(success: Boolean) {
        if (success) {
            viewState.showFormCompleted()
        } else {
            viewState.showRetry()
        }
    }

    fun reportAuthorizeError(ioException: Throwable? = null) {
        // The throwable is optional, so the logged message may be null.
        EventTracker.trackErrorWithDefaults(analyticsManager, ioException?.message, ErrorType.GOOGLE_PAY_AUTHORIZE_FAILED, null, null, null, 28, null)
    }

    fun onCardFormCleared() {
    }

    /**
     * Finishes a 3-D Secure step from a transaction id. A request error and a Fail result both set
     * hasError and show the dialog with false as its last argument. Success refreshes the profile
     * and shows success.
     */
    fun post3DSbe(transactionId: String){

        rxSingle { paymentService.post3dsOldBePaid( transactionId ) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribeSingle({   hasError = true
                errorHandler.handleError(it, "Error")

                val vendingId = powerBankManager.currentVendingId()
                viewState.showErrorDialog(vendingId, (it as? ApiException)?.error, false)
                viewState.showCardHelp()}, { result -> when (result) {
                is AddCardOldPost3dsResult.Success -> refreshCardAfterUpdate()
                is AddCardOldPost3dsResult.Fail -> {
                    hasError = true
                    viewState.showErrorDialog(powerBankManager.currentVendingId(), null, false)
                    viewState.showCardHelp()
                }
            } })


    }


    /**
     * Finishes the 3-D Secure step for the zone in region. The service receives paReq first and
     * then md, so keep that order. The dialog's last argument is true only when the last submit
     * was a card update.
     */
    fun post3ds(md: String, paReq: String) {

        val status = PaymentZone.fromString(region)

        rxSingle { paymentService.post3dsOld(paReq, md, status) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .doFinally { viewState.showLoading(false) }
                .safeSubscribeSingle({   hasError = true
                                errorHandler.handleError(it, "Error")

                                val vendingId = powerBankManager.currentVendingId()
                                viewState.showErrorDialog(vendingId, (it as? ApiException)?.error, cardStatus == PaymentStatus.UPDATE_CARD.value)
                                viewState.showCardHelp()}, { result -> when (result) {
                                is AddCardOldPost3dsResult.Success -> refreshCardAfterUpdate()
                                is AddCardOldPost3dsResult.Fail -> {
                                    viewState.showErrorDialog(powerBankManager.currentVendingId(), null, cardStatus == PaymentStatus.UPDATE_CARD.value)
                                    viewState.showCardHelp()
                                }
                            } })

    }

    /**
     * Does nothing without a current vending id. The vending refresh coroutine and the order
     * request start together and are not ordered, so the order call does not wait for the
     * refreshed vending.
     */
    fun reCreateOrder() {
        val vendingId = powerBankManager.currentVendingId()
        if (vendingId != null) {
            scope.launch {

                val vendingDto = vendingRepository.getVending(vendingId)
                powerBankManager.setCurrentVending(vendingMapper.map(vendingDto))
            }

            rxSingle { paymentService.createOrderOld(vendingId.toString()) }
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribeSingle({
                    hasError = true
                    // currentVendingId is read again when the error arrives, so the label may
                    // already reflect the refreshed vending.
                    errorHandler.handleError(it, powerBankManager.currentVendingId().toString())
                }, { result ->
                    when (result) {
                        is CreateOrderOldResult.Success -> router.replaceTopWithRoot(PaymentResultScreen(from3ds = true))
                    }
                })
        }
    }

    /**
     * Cancelling the job stops a vending refresh that reCreateOrder may still be running.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        job.cancel()
    }

    /**
     * The error handler is attached to the view before the observers start. The relays have
     * subscribers from this point on, so earlier input events are lost.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
        bePaidManager.init()
        observeCardNumber()
        observeExpirationDate()
        analyticsManager.trackEvent("add_card_screen")


    }


    companion object

    /**
     * This default is not one of the zones payment accepts, so any flow that falls back to it
     * sends no card request.
     */
    private fun defaultRegion() = "RUS_SBER"

    /**
     * Gives the extension its own JVM name. As a JVM method it has the same (Single, Function1,
     * Function1) parameters as the safeSubscribeSingle it delegates to.
     */
    @JvmName("safeSubscribeSingleReceiver")
    private fun <T : Any> Single<T>.safeSubscribeSingle(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeSingle(this, onError, onSuccess)

    /**
     * Errors are logged and the other callbacks do nothing. The observers above do their work
     * inside map.
     */
    private fun <T : Any> Observable<T>.safeSubscribe() = safeSubscribeObservable(this, {}, { Timber.d(it) }, {})

    /**
     * Errors are logged, and only completion reaches the callback.
     */
    private fun Completable.subscribeSafe(onComplete: () -> Unit) = safeSubscribeCompletable(this, { Timber.d(it) }, onComplete)
}
