/*
 * Lists the sheet's one presenter field for Moxy: through the binding, Moxy has the sheet build a
 * FilterModalBottomSheetPresenter via providePresenter and then stores that instance in the
 * sheet's presenter property, which is set only after binding.
 */
package ru.sytetor.android.presentation.map.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FilterModalBottomSheet$$PresentersBinder` : PresenterBinder<FilterModalBottomSheet>() {
    override fun getPresenterFields() = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<FilterModalBottomSheet>(
        "presenter", null, FilterModalBottomSheetPresenter::class.java
    ) {
        override fun bind(target: FilterModalBottomSheet, presenter: MvpPresenter<*>) {
            // The field registers FilterModalBottomSheetPresenter, so the instance passed here is
            // cast to that type.
            target.presenter = presenter as FilterModalBottomSheetPresenter
        }

        // Delegates to the sheet's @ProvidePresenter method.
        override fun providePresenter(target: FilterModalBottomSheet): FilterModalBottomSheetPresenter =
            target.providePresenter()
    }
}
