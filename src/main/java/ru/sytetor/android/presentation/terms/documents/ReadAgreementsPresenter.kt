/*
 * Loads one agreement document and shows it in the view, and handles closing that document.
 * Loading waits briefly, then fetches the agreement on the IO scheduler and delivers the result on
 * the main thread. The view shows a loader while the request runs and gets either the agreement or
 * an error message. Closing records an analytics event and emits on a shared subject.
 */
package ru.sytetor.android.presentation.terms.documents

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.Agreements
import timber.log.Timber
import unnamed.EventSubjects
import unnamed.EventTracker
import unnamed.StaticDataManager

class ReadAgreementsPresenter(
    private val analyticsManager: EventTracker,
    private val staticDataManager: StaticDataManager,
    private val termsBusEvent: EventSubjects
) : BasePresenter<TermsDocumentsView>() {

    companion object {
        private const val UI_DELAY_MILLIS = 250L
    }

    /**
     * Применяем небольшой таймаут,
     * после только запускаем нагрузку
     */
    suspend fun onArgsReceived(agreementId: String?) {
        delay(UI_DELAY_MILLIS)
        // The response's title and data attributes become an Agreements model, so the view never
        // sees the raw network shape.
        staticDataManager.getAgreement(agreementId)
            .map { Agreements(it.data.attributes.title, it.data.attributes.data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                {
                    // Errors are logged at debug level, and only their message reaches the view;
                    // the second argument is always null here.
                    Timber.d(it)
                    viewState.showErrorApi(it.message, null)
                },
                { model -> viewState.showAgreements(model) }
            )
    }

    /**
     * Routes this Single and both callbacks to safeSubscribeSingle from BasePresenter; the error
     * callback comes first, as at the call above.
     */
    private fun <T : Any> Single<T>.safeSubscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeSingle(this, onError, onSuccess)

    fun onCloseClicked() {
        analyticsManager.trackEvent("close_legal_doc")
        // Emits after the analytics event, so anyone listening on unitSubject reacts to the close
        // only after it is tracked.
        termsBusEvent.unitSubject.onNext(Unit)
    }
}
