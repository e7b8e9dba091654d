package unnamed

import android.content.res.Resources
import android.location.Location
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The station number screen (PowerBankNumberFragment, VendingNumberViewModel): what it shows, what
 * the user does there, and the one-off effects. Where the screen and its view model name the same
 * thing differently, one stands for the other (the screen's Submit is the view model's
 * NumberChanged, its state's number the view model's numberText, ...).
 */
data class PowerBankNumberState(
    val phone: String = "",
    val numberText: String = "",
    val isValid: Boolean = false,
    val isLoading: Boolean = false,
    val fromBank: Boolean = false,
) : CountrySelectionStateHolder {
    val number: String get() = numberText
    val isSubmitEnabled: Boolean get() = isValid
}

sealed class PowerBankNumberIntent {
    /** A number given to the screen; checked at once when isValid (a deep link). */
    open class BankNumberReceived(val bankNumber: String, val fromBank: Boolean, val isValid: Boolean) : PowerBankNumberIntent()
    class Init(id: String, modeTake: Boolean, isDeepLink: Boolean) : BankNumberReceived(id, modeTake, isDeepLink)
    /** A typed number: with valid, checked once it is complete; without, checked at once. */
    open class NumberChanged(val text: String, val valid: Boolean? = null) : PowerBankNumberIntent()
    class Submit(number: String, autoCheck: Boolean? = null) : NumberChanged(number, autoCheck)
    object Close : PowerBankNumberIntent()
    object OpenMap : PowerBankNumberIntent()
    class ClusterTap(val cluster: ClusterUiEntity) : PowerBankNumberIntent()
    class TrackEvent(val event: String) : PowerBankNumberIntent()
    object ChangeToQr : PowerBankNumberIntent()
    object TryAgainSupportTap : PowerBankNumberIntent()
    object TryAgainClose : PowerBankNumberIntent()
    object ActionClicked : PowerBankNumberIntent()
    object Retry : PowerBankNumberIntent()
    class LocationResult(val location: Location?) : PowerBankNumberIntent()
    class GpsResult(val location: Location?) : PowerBankNumberIntent()

    companion object {
        val BackClicked: PowerBankNumberIntent get() = Close
        val HelpClicked: PowerBankNumberIntent get() = ChangeToQr
        val SupportOpened: PowerBankNumberIntent get() = TryAgainSupportTap
        val SupportClosed: PowerBankNumberIntent get() = TryAgainClose
        fun Confirm(place: ClusterUiEntity): PowerBankNumberIntent = ClusterTap(place)
    }
}

sealed class PowerBankNumberEffect : UiEffect {
    object DoNothing : PowerBankNumberEffect()
    object OpenSupport : PowerBankNumberEffect()
    object RequestLocation : PowerBankNumberEffect()
    class SetButtonVisible(val visible: Boolean) : PowerBankNumberEffect()
    class SetMaxLength(val max: Int) : PowerBankNumberEffect()
    object ShowGenericError : PowerBankNumberEffect()
    class ShowGpsDialog(val place: ClusterUiEntity?) : PowerBankNumberEffect()
    class ShowLocationDialog(val place: ClusterUiEntity?) : PowerBankNumberEffect()
    class ShowError(val message: String?, val code: Int?) : PowerBankNumberEffect()
    class ShowSubscriptionInfo(val info: String) : PowerBankNumberEffect()
    object ActionClicked : PowerBankNumberEffect()

    companion object {
        fun SetNumberMaxLength(max: Int): PowerBankNumberEffect = SetMaxLength(max)
        val ShowTryAgain: PowerBankNumberEffect get() = OpenSupport
        val ShowServerError: PowerBankNumberEffect get() = ShowGenericError
    }
}

/** Subscribes, logging an error. */
internal fun <T : Any> Single<T>.safeSubscribe(onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess) { Timber.d(it) }

/** Subscribes to the clicks, logging an error. */
internal fun <T : Any> Observable<T>.subscribeWithDefaults(onNext: (T) -> Unit): Disposable =
    subscribe(onNext) { Timber.d(it) }

/** Puts the cursor in this field. */
internal fun View.focusView() {
    isFocusableInTouchMode = true
    requestFocus()
}

internal fun View.setVisibleOrInvisible(visible: Boolean) {
    isInvisible = !visible
}

internal val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** A short message at the bottom of the screen, raised by bottomMargin (an error in red). */
internal fun Fragment.showMessage(text: String, isError: Boolean = false, bottomMargin: Int = 0) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).apply {
        setGravity(Gravity.BOTTOM, 0, bottomMargin)
    }.show()
}
