/*
 * Lets Moxy fill the presenter field of CodeInputAuthFragment. A single field binding names that
 * field "presenter" and obtains the presenter from the fragment's providePresenter. On bind it
 * casts the presenter to CodeInputPresenter and stores it.
 */
package ru.sytetor.android.presentation.auth

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binder presenters for
 * @see [ru.sytetor.android.presentation.auth.CodeInputAuthFragment]
 */
class `CodeInputAuthFragment$$PresentersBinder` : PresenterBinder<CodeInputAuthFragment>() {

    inner class PresenterFieldBinding : PresenterField<CodeInputAuthFragment>(
        "presenter", null,
        CodeInputPresenter::class.java
    ) {

        override fun bind(target: CodeInputAuthFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CodeInputPresenter
        }

        override fun providePresenter(delegateTarget: CodeInputAuthFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }

    /**
     * The list is sized for, and holds, just the one binding, because the fragment has a single
     * injected presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<in CodeInputAuthFragment>> =
        ArrayList<PresenterField<in CodeInputAuthFragment>>(1).apply {
            add(PresenterFieldBinding())
        }
}
