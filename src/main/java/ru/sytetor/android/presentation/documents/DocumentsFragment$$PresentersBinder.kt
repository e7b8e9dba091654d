/*
 * Lets Moxy build DocumentsPresenter through DocumentsFragment's providePresenter and then inject
 * it. getPresenterFields returns a new one-element list, and bind casts the presenter Moxy holds
 * and stores it in the fragment's presenter field.
 */
package ru.sytetor.android.presentation.documents

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DocumentsFragment$$PresentersBinder` : PresenterBinder<DocumentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DocumentsFragment>> {
        val pfs: MutableList<PresenterField<in DocumentsFragment>> = ArrayList(1)
        pfs.add(PresenterFieldBinding())
        return pfs
    }

    /**
     * The "presenter" tag keys the stored presenter. A null id means the default id.
     */
    inner class PresenterFieldBinding :
        PresenterField<DocumentsFragment>("presenter", null, DocumentsPresenter::class.java) {
        override fun bind(target: DocumentsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any presenter that is not a DocumentsPresenter.
            target.presenter = presenter as DocumentsPresenter
        }

        override fun providePresenter(fragment: DocumentsFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
