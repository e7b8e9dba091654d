/*
 * Lets Moxy fill the presenter property of a ProfileFragment: the single field binder returned by
 * getPresenterFields gets an instance from the fragment's createPresenter and stores the presenter
 * Moxy hands back, cast to ProfilePresenter.
 */
package ru.sytetor.android.presentation.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> {
        val list = ArrayList<PresenterField<in ProfileFragment>>(1)
        list.add(PresenterFieldBinder())
        return list
    }

    inner class PresenterFieldBinder : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {

        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(target: ProfileFragment) = target.createPresenter()
    }
}
