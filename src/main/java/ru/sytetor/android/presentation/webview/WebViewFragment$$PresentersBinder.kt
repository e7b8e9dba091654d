/*
 * Describes WebViewFragment's presenter field to Moxy. Moxy gets a WebViewPresenter from the
 * fragment's createPresenter, and bind stores it in the fragment's presenter property.
 */
package ru.sytetor.android.presentation.webview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for WebViewFragment: its one presenter field, from createPresenter.
 */
class `WebViewFragment$$PresentersBinder` : PresenterBinder<WebViewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WebViewFragment>> =
        mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<WebViewFragment>("presenter", null, WebViewPresenter::class.java) {
        override fun bind(target: WebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WebViewPresenter
        }

        // Unlike the other binders here, this calls createPresenter, so renaming that fragment
        // method breaks this binder.
        override fun providePresenter(target: WebViewFragment): MvpPresenter<*> = target.createPresenter()
    }
}
