/*
 * Tells Moxy that the fragment's presenter field holds a SupportPresenter, which comes from the
 * fragment's providePresenter and is assigned through bind.
 */
package ru.sytetor.android.presentation.support

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for SupportBottomDialogFragment: its one presenter field, from providePresenter.
 */
class `SupportBottomDialogFragment$$PresentersBinder` : PresenterBinder<SupportBottomDialogFragment>() {
    /**
     * Builds a new one-item list on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SupportBottomDialogFragment>> =
        mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<SupportBottomDialogFragment>("presenter", null, SupportPresenter::class.java) {
        override fun bind(target: SupportBottomDialogFragment, presenter: MvpPresenter<*>) {
            // This cast is unchecked and fails with ClassCastException for any other presenter
            // type.
            target.presenter = presenter as SupportPresenter
        }

        override fun providePresenter(target: SupportBottomDialogFragment): MvpPresenter<*> = target.providePresenter()
    }
}
