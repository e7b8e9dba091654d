/*
 * All instances expose the same companion subject.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The device's language changed (LocaleChangeReceiver). */
class LocalisationChangeBusEvent {
    fun observe(): Observable<Unit> = changes

    companion object {
        /**
         * A PublishSubject replays nothing, so subscribers see only later changes.
         */
        internal val changes: PublishSubject<Unit> = PublishSubject.create()
    }
}
