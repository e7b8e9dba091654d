package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Asks for the courier (PRO) status to be checked again: the map emits, MainPresenter observes and
 * opens the courier screens.
 */
class NeedCheckProUserBus {
    private val subject: Subject<Unit> = PublishSubject.create()

    fun events(): Subject<Unit> = subject

    fun observe(): Observable<Unit> = subject
}
