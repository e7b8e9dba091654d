/*
 * Lets Moxy create the fragment's one presenter and inject it. getPresenterFields hands Moxy a
 * single PresenterFieldBinder registered under the tag "presenter" with a null presenter id. Moxy
 * asks that binder's providePresenter for an instance, then passes the instance it keeps to bind,
 * which stores it in the fragment's presenter field.
 */
package ru.sytetor.android.presentation.call

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CallInfoFragment$$PresentersBinder` : PresenterBinder<CallInfoFragment>() {
    inner class PresenterFieldBinder : PresenterField<CallInfoFragment>(
        "presenter",
        null,
        CallInfoPresenter::class.java
    ) {
        override fun bind(target: CallInfoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field was declared with CallInfoPresenter::class.java.
            target.presenter = presenter as CallInfoPresenter
        }

        override fun providePresenter(target: CallInfoFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    private val presenterBinders: MutableList<PresenterField<in CallInfoFragment>>
        private get() {
            // A fresh one-element list is built on every read of this property.
            val presenterBinders: MutableList<PresenterField<in CallInfoFragment>> =
                ArrayList<PresenterField<in CallInfoFragment>>(1)
            presenterBinders.add(PresenterFieldBinder())
            return presenterBinders
        }

    override fun getPresenterFields(): MutableList<PresenterField<in CallInfoFragment>> {
        return presenterBinders
    }
}
