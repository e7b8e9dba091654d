package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The country picked in the phone code picker, for the sign-in screen that opened it. */
class PickCountryBusEvent {
    val subject: PublishSubject<CountryItem> = PublishSubject.create()

    fun observe(): Observable<CountryItem> = subject
}
