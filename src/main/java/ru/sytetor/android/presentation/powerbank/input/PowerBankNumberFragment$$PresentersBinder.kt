package ru.sytetor.android.presentation.powerbank.input

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the single injected presenter field of PowerBankNumberFragment.
 */
open class `PowerBankNumberFragment$$PresentersBinder` : PresenterBinder<PowerBankNumberFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in PowerBankNumberFragment>> {
		val presenters = ArrayList<PresenterField<in PowerBankNumberFragment>>(1)

		presenters.add(PowerBankNumberPresenterField())
		return presenters
	}

	inner class PowerBankNumberPresenterField : PresenterField<PowerBankNumberFragment>(
	    "presenter", null,
	    PowerBankNumberPresenter::class.java
    ) {
		override fun bind(
            fragment: PowerBankNumberFragment,
            presenter: MvpPresenter<*>
        ) {
			// Unchecked cast, relying on Moxy passing an instance of PowerBankNumberPresenter, the
			// class registered above.
			fragment.presenter = presenter as PowerBankNumberPresenter
		}

		override fun providePresenter(fragment: PowerBankNumberFragment): MvpPresenter<*> = fragment.providePresenter()

	}

}
