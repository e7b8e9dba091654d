/*
 * Shows the user agreement text loaded by ReadAgreementsPresenter. newInstance stores a URL part
 * in the arguments, and onViewCreated passes it to the presenter. The presenter then calls back
 * showLoading, showAgreements or showErrorApi. The close button sends onCloseClicked to the
 * presenter.
 */
package ru.sytetor.android.presentation.terms.documents

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentReadAgreementsBinding
import unnamed.Agreements
import unnamed.BaseBindingFragment

class ReadAgreementsFragment :
    BaseBindingFragment<FragmentReadAgreementsBinding>(FragmentReadAgreementsBinding::inflate),
    TermsDocumentsView {

    @InjectPresenter
    lateinit var presenter: ReadAgreementsPresenter

    /**
     * Returning false leaves back presses to the default handling.
     */
    override fun interceptBackPress(): Boolean = false

    override fun showLoading(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    @ProvidePresenter
    fun providePresenter(): ReadAgreementsPresenter {
        return presenter
    }

    override fun showAgreements(agreementsData: Agreements) {
        with(binding) {
            bodyText.isVisible = true
            scrollView.isVisible = true
            bodyText.text = agreementsData.text
            // The title is parsed as HTML in compact mode, while the body text is set as plain
            // text.
            titleText.text = Html.fromHtml(agreementsData.html, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * message and code are ignored. Only the scroll view is revealed, with a fixed error string in
     * the title, and bodyText keeps its current visibility.
     */
    override fun showErrorApi(message: String?, code: Int?) {
        binding.scrollView.isVisible = true
        binding.titleText.text = getString(R.string.error_on_loading_agreements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { presenter.onCloseClicked() }
        // If the argument is missing, onArgsReceived is never called, so nothing gets loaded.
        arguments?.getString(STATIC_PART_URL)?.let { url ->
            viewLifecycleOwner.lifecycleScope.launch {
                presenter.onArgsReceived(url)
            }
        }
    }

    companion object {
        fun newInstance(staticPartUrl: String): ReadAgreementsFragment {
            return ReadAgreementsFragment().apply {
                // The value is stored under STATIC_PART_URL, which is the same key onViewCreated
                // reads.
                arguments = Bundle().apply { putString(STATIC_PART_URL, staticPartUrl) }
            }
        }

        const val STATIC_PART_URL = "STATIC_PART_URL"
    }
}
