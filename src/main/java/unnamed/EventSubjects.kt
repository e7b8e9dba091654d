package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * The legal documents' bus, shared by their three screens: a close or back (unitSubject) and a tap
 * on a document (eventSubject).
 */
class EventSubjects {
    val unitSubject: PublishSubject<Unit> = PublishSubject.create()
    val eventSubject: PublishSubject<TermClickEvent> = PublishSubject.create()
}
