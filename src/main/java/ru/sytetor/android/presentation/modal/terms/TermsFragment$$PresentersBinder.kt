package ru.sytetor.android.presentation.modal.terms

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the single injected presenter field of TermsFragment.
 */
open class `TermsFragment$$PresentersBinder` : PresenterBinder<TermsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TermsFragment>> {
		val presenters = ArrayList<PresenterField<in TermsFragment>>(1)

		presenters.add(TermsPresenterField())
		return presenters
	}

	inner class TermsPresenterField : PresenterField<TermsFragment>(
	    "presenter", null,
	    TermsPresenter::class.java
    ) {
		override fun bind(
            fragment: TermsFragment,
            presenter: MvpPresenter<*>
        ) {
			// Unchecked cast, relying on Moxy passing an instance of the class registered above.
			fragment.presenter = presenter as TermsPresenter
		}

		override fun providePresenter(fragment: TermsFragment): MvpPresenter<*> = fragment.providePresenter()

	}

}
