package unnamed

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Tells whoever listens that the filter sheet applied new filters (FilterManager holds them). */
class FilterAppliedMessageBus {
    private val subject: Subject<Unit> = PublishSubject.create()

    fun subject(): Subject<Unit> = subject
}
