/*
 * Binds MainPresenter to DrawerMainActivity for Moxy: one field named "presenter" gets its
 * presenter from the activity and injects it back.
 */
package ru.sytetor.android.presentation.main

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy looks the binder up by the view class name plus "$$PresentersBinder".
class `DrawerMainActivity$$PresentersBinder` : PresenterBinder<DrawerMainActivity>() {
    class MainPresenterField : PresenterField<DrawerMainActivity>(
            "presenter",
            null,
            MainPresenter::class.java
        ) {
        override fun bind(view: DrawerMainActivity, presenter: MvpPresenter<*>) {
            // The cast only succeeds for a MainPresenter; any other presenter type here throws
            // ClassCastException.
            view.presenter = presenter as MainPresenter
        }

        override fun providePresenter(view: DrawerMainActivity): MvpPresenter<*> = 
            view.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in DrawerMainActivity>> {
        // Capacity 1 matches the single field added; a new list is built on each call.
        val fields = ArrayList<PresenterField<in DrawerMainActivity>>(1)
        fields.add(MainPresenterField())
        return fields
    }
}
