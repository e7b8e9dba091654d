/*
 * Lets Moxy fill the presenter property of a ChangePasswordFragment: getPresenterFields returns
 * one field binder, whose providePresenter asks the fragment's createPresenter for an instance and
 * whose bind stores the presenter Moxy hands back.
 */
package ru.sytetor.android.presentation.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ChangePasswordFragment$$PresentersBinder` : PresenterBinder<ChangePasswordFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ChangePasswordFragment>> {
        val list = ArrayList<PresenterField<in ChangePasswordFragment>>(1)
        list.add(PresenterFieldBinder())
        return list
    }

    inner class PresenterFieldBinder : PresenterField<ChangePasswordFragment>("presenter", null, ChangePasswordPresenter::class.java) {

        override fun bind(target: ChangePasswordFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as ChangePasswordPresenter
        }

        override fun providePresenter(target: ChangePasswordFragment) = target.createPresenter()
    }
}
