/*
 * Registers ReplenishmentFragment's presenter field with Moxy: the presenter is created by the
 * fragment's createPresenter and stored by bind with a cast.
 */
package ru.sytetor.android.presentation.replenishment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Lets Moxy bind ReplenishmentFragment.presenter (tag "presenter") from the fragment's @ProvidePresenter. */
class `ReplenishmentFragment$$PresentersBinder` : PresenterBinder<ReplenishmentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReplenishmentFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<ReplenishmentFragment>("presenter", null, ReplenishmentPresenter::class.java) {
        override fun bind(target: ReplenishmentFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for anything other than a ReplenishmentPresenter; the
            // field must stay visible to this class.
            target.presenter = presenter as ReplenishmentPresenter
        }

        override fun providePresenter(delegate: ReplenishmentFragment): MvpPresenter<*> = delegate.createPresenter()
    }
}
