package ru.sytetor.android.presentation.terms.documents

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.Agreements
import unnamed.AnalyticsTracker
import unnamed.EventSubjects
import unnamed.StaticDataManager
import unnamed.m76
import unnamed.t67

class ReadAgreementsPresenter(
    private val analyticsManager: AnalyticsTracker,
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
        // The delay comes before the request is built, so nothing loads for the first 250 ms, and
        // cancelling the coroutine during it starts no request.
        delay(UI_DELAY_MILLIS)
        // doFinally hides loading after success, error or disposal alike.
        staticDataManager.getAgreement(agreementId)
            .map { Agreements(it.data.attributes.title, it.data.attributes.data) }
            .subscribeOn(m76.c())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                {
                    t67.a.d(it)
                    // Throwable.message can be null, so showError may get null text.
                    viewState.showError(it.message, null)
                },
                { model -> viewState.showAgreements(model) }
            )
    }

    fun onCloseClicked() {
        analyticsManager.trackEvent("close_legal_doc")
        // Every subscriber of termsBusEvent.unitSubject sees the close as a Unit emission.
        termsBusEvent.unitSubject.onNext(Unit)
    }
}
