package unnamed

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Carries the receipt (cheque) address of a subscription payment whose receipt link was tapped to
 * the payments screen, which opens it.
 */
class ChequeGenerateBus {
    private val subject: Subject<String> = PublishSubject.create()

    fun stream(): Subject<String> = subject
}
