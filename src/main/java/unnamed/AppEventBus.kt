package unnamed

import io.reactivex.subjects.PublishSubject

/** App-wide events (the legacy SMS code screen posts AuthorizedEvent once the user is signed in). */
class AppEventBus {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)
}

/** The user has signed in. */
class AuthorizedEvent
