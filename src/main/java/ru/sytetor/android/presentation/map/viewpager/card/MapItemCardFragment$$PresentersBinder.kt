/*
 * Lists MapItemCardFragment's one presenter field for Moxy: Moxy gets a MapItemCardPresenter from
 * the fragment's providePresenter, then bind assigns it to the fragment's presenter property,
 * which stays unset until then.
 */
package ru.sytetor.android.presentation.map.viewpager.card

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MapItemCardFragment$$PresentersBinder` : PresenterBinder<MapItemCardFragment>() {
    override fun getPresenterFields() = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<MapItemCardFragment>(
        "presenter", null, MapItemCardPresenter::class.java
    ) {
        override fun bind(target: MapItemCardFragment, presenter: MvpPresenter<*>) {
            // Narrowed to the class this field registers with Moxy.
            target.presenter = presenter as MapItemCardPresenter
        }

        // Delegates to the fragment's @ProvidePresenter method.
        override fun providePresenter(target: MapItemCardFragment): MapItemCardPresenter =
            target.providePresenter()
    }
}
