/*
 * Wires LocationPhotoDetailsFragment's presenter field to Moxy. getPresenterFields returns a new
 * list holding one PresenterFieldBinding, through which Moxy gets a LocationPhotoDetailsPresenter
 * from the fragment and later assigns it back.
 */
package ru.sytetor.android.presentation.location.photo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LocationPhotoDetailsFragment$$PresentersBinder` : PresenterBinder<LocationPhotoDetailsFragment>() {
    /**
     * The inferred type is ArrayList<PresenterFieldBinding>; it still fits the overridden return
     * type because Kotlin's List is covariant.
     */
    override fun getPresenterFields() = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<LocationPhotoDetailsFragment>(
        "presenter", null, LocationPhotoDetailsPresenter::class.java
    ) {
        override fun bind(target: LocationPhotoDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with the LocationPhotoDetailsPresenter
            // class.
            target.presenter = presenter as LocationPhotoDetailsPresenter
        }

        // Delegates to the fragment's @ProvidePresenter method.
        override fun providePresenter(target: LocationPhotoDetailsFragment): LocationPhotoDetailsPresenter =
            target.providePresenter()
    }
}
