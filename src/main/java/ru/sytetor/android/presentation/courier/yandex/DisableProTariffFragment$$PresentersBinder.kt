/*
 * Lets Moxy attach a DisableProTariffPresenter to DisableProTariffFragment. It declares one
 * presenter field named "presenter", gets the instance from the fragment's providePresenter and
 * writes it back into that field.
 */
package ru.sytetor.android.presentation.courier.yandex

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class DisableProTariffFragmentPresentersBinder : PresenterBinder<DisableProTariffFragment>() {
    override fun getPresenterFields() = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<DisableProTariffFragment>(
        "presenter", null, DisableProTariffPresenter::class.java
    ) {
        override fun bind(target: DisableProTariffFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            target.presenter = presenter as DisableProTariffPresenter
        }

        override fun providePresenter(target: DisableProTariffFragment): DisableProTariffPresenter =
            target.providePresenter()
    }
}
