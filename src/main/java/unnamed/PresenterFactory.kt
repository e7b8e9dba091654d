package unnamed

import moxy.MvpPresenter

/**
 * Makes the presenters of screens opened from the map; the object graph provides it.
 */
interface PresenterFactory {
    fun <P : MvpPresenter<*>> create(presenterClass: Class<P>): P
}
