/*
 * Displays the terms item layout, and a tap on its root layout asks the Moxy-injected
 * TermsPresenter to open the agreement. It reports every back press as intercepted and does
 * nothing else with it.
 */
package ru.sytetor.android.presentation.modal.terms

import android.os.Bundle
import android.view.View
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.TermItemBinding
import unnamed.BaseBindingFragment

class TermsFragment : BaseBindingFragment<TermItemBinding>(
    TermsFragmentBindingInflater
), MvpView {

    @InjectPresenter
    lateinit var presenter: TermsPresenter

    override fun interceptBackPress(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method reference ignores which view was tapped, so any tap on the layout has the
        // same effect.
        binding.layout.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        presenter.openAgreement()
    }

    @ProvidePresenter
    fun providePresenter(): TermsPresenter {
        return presenter
    }

    companion object {
    }
}
