package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the latest value of a state flag; readers get the value set last, or the initial one, and
 * observers get the current value first and then every change.
 */
open class StateSubject<T : Any>(initial: T) {
    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

    val value: T?
        get() = subject.value

    fun set(value: T) {
        subject.onNext(value)
    }

    fun asObservable(): Observable<T> = subject
}
