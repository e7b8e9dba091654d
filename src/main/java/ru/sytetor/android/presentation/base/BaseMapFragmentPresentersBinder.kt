/*
 * Lets Moxy manage the fragment's single presenter field: providePresenter asks the fragment to
 * build a MapPresenter, and bind writes the instance Moxy hands back into the fragment's presenter
 * property.
 */
package ru.sytetor.android.presentation.base

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.sytetor.android.presentation.map.MapPresenter

class `BaseMapFragment$$PresentersBinder` : PresenterBinder<BaseMapFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BaseMapFragment>> =
        mutableListOf(
            MapPresenterField()
        )

    inner class MapPresenterField : PresenterField<BaseMapFragment>(
        "presenter",
        null,
        MapPresenter::class.java,
    ) {
        override fun bind(`object`: BaseMapFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter other than MapPresenter.
            `object`.presenter = presenter as MapPresenter
        }

        override fun providePresenter(`object`: BaseMapFragment): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }
}
