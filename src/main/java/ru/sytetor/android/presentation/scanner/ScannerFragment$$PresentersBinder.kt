package ru.sytetor.android.presentation.scanner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the single injected presenter field of ScannerFragment.
 */
open class `ScannerFragment$$PresentersBinder` : PresenterBinder<ScannerFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in ScannerFragment>> {
		val presenters = ArrayList<PresenterField<in ScannerFragment>>(1)

		presenters.add(ScannerPresenterField())
		return presenters
	}

	inner class ScannerPresenterField : PresenterField<ScannerFragment>(
	    "presenter", null,
	    ScannerPresenter::class.java
    ) {
		override fun bind(
            fragment: ScannerFragment,
            presenter: MvpPresenter<*>
        ) {
			// Unchecked cast, relying on Moxy passing an instance of ScannerPresenter, the
			// class registered above.
			fragment.presenter = presenter as ScannerPresenter
		}

		override fun providePresenter(fragment: ScannerFragment): MvpPresenter<*> = fragment.createPresenter()

	}

}
