package ru.sytetor.android.presentation.documents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import fu.DocumentType
import fu.DocumentsView
import gt.BaseBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import my.AppFlavor
import my.AppUtils
import my.setVisible
import py.ErrorDialog
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentDocumentsBinding
import st.BackNavigable
import st.NavigationIcon
import st.ToolbarConfig

/**
 * Lists legal documents. Each row opens its document using the row's current title text.
 */
class DocumentsFragment : BaseBindingFragment<FragmentDocumentsBinding>(FragmentDocumentsBinding::inflate),
    BackNavigable, DocumentsView, ErrorDialog.RetryListener {

    @InjectPresenter
    lateinit var presenter: DocumentsPresenter

    override fun createToolbarConfig(): ToolbarConfig? =
        ToolbarConfig(getString(R.string.nav_docs), NavigationIcon.CLOSE, null)

    override fun isBackEnabled(): Boolean = true

    @ProvidePresenter
    fun providePresenter(): DocumentsPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This flavor check must match the one in DocumentsPresenter. Otherwise fetched titles
            // target hidden rows, or visible rows keep their layout text.
            if (AppUtils.flavor == AppFlavor.SYTETOR || AppUtils.flavor == AppFlavor.SYTETOR_APP_GALLERY) {
                // Show PDN, kz and kg documents for sytetor flavors
                layoutPdn.setVisible(true)
                layoutAgreementKaz.setVisible(true)
                layoutAgreementKgz.setVisible(true)
            }

            // Agreement titles come from showDocumentLinks once loaded. Until then, the layout
            // text is passed on.
            layoutAgreement.setOnClickListener(this@DocumentsFragment::onAgreementClick)
            layoutAgreementKaz.setOnClickListener(this@DocumentsFragment::onKazAgreementClick)
            layoutAgreementKgz.setOnClickListener(this@DocumentsFragment::onKgzAgreementClick)
            layoutPdn.setOnClickListener(this@DocumentsFragment::onPdnClick)
            layoutAboutUs.setOnClickListener(this@DocumentsFragment::onAboutUsClick)
        }
    }

    private fun onAgreementClick(view: View) {
        presenter.openDocument(DocumentType.AGREEMENT.key, binding.tvAgreement.text.toString())
    }

    private fun onKazAgreementClick(view: View) {
        presenter.openDocument(DocumentType.AGREEMENT_KAZ.key, binding.tvAgreementKaz.text.toString())
    }

    private fun onKgzAgreementClick(view: View) {
        presenter.openDocument(DocumentType.AGREEMENT_KGZ.key, binding.tvAgreementKgz.text.toString())
    }

    /**
     * PDN and about-us titles are never updated, so their layout text is always used.
     */
    private fun onPdnClick(view: View) {
        presenter.openDocument(DocumentType.PDN.key, binding.tvPdn.text.toString())
    }

    private fun onAboutUsClick(view: View) {
        presenter.openDocument(DocumentType.ABOUT_US.key, binding.tvAboutUs.text.toString())
    }

    override fun showProgress(show: Boolean) {
        showLoading(show)
    }

    override fun showError(message: String?, code: Int?) {
        // message must be non-null here, or the !! throws.
        val dialog = ErrorDialog.newInstance(
            getString(R.string.title_dialog_something_went_wrong),
            message!!,
            null,
            getString(android.R.string.ok),
            false
        )
        dialog.show(parentFragmentManager, ErrorDialog::class.java.simpleName)
        dialog.setRetryListener(this)
    }

    /**
     * Retry closes the screen instead of reloading.
     */
    override fun onRetry(dialog: DialogFragment) {
        presenter.onBackClick()
    }

    /**
     * Pairs with any other key are ignored.
     */
    override fun showDocumentLinks(pair: Pair<String, String>) {
        when (pair.first) {
            DocumentType.AGREEMENT.key -> binding.tvAgreement.setText(pair.second)
            DocumentType.AGREEMENT_KAZ.key -> binding.tvAgreementKaz.setText(pair.second)
            DocumentType.AGREEMENT_KGZ.key -> binding.tvAgreementKgz.setText(pair.second)
        }
    }
}
