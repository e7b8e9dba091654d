/*
 * Tells Moxy how to supply and attach OrderFinishFragment's presenter. The list holds exactly one
 * field, named "presenter" with no tag. Its presenter comes from the fragment's providePresenter,
 * and bind writes it back into the fragment.
 */
package ru.sytetor.android.presentation.orderfinish

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `OrderFinishFragment$$PresentersBinder` : PresenterBinder<OrderFinishFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in OrderFinishFragment>> {
		val presenters = ArrayList<PresenterField<in OrderFinishFragment>>(1)

		presenters.add(OrderFinishPresenterField())
		return presenters
	}

	inner class OrderFinishPresenterField : PresenterField<OrderFinishFragment>(
	    "presenter", null,
	    OrderFinishPresenter::class.java
    ) {
		override fun bind(
            fragment: OrderFinishFragment,
            presenter: MvpPresenter<*>
        ) {
			// This unchecked cast throws if any other presenter type is passed in.
			fragment.presenter = presenter as OrderFinishPresenter
		}

		override fun providePresenter(fragment: OrderFinishFragment): MvpPresenter<*> = fragment.providePresenter()

	}

}
