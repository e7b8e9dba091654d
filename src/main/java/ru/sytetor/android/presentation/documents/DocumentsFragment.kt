/*
 * Lists legal documents and opens the one tapped. Each row passes its document key and the row's
 * current text to presenter.openDocument. The presenter pushes loaded titles back through
 * showDocumentLinks, which replaces the text of the matching agreement row. A load failure or
 * missing network shows an error dialog, and dismissing it resets navigation through
 * presenter.onBackClick.
 */
package ru.sytetor.android.presentation.documents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import unnamed.BaseBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import androidx.core.view.isVisible
import unnamed.AppVariant
import unnamed.AppUtils
import unnamed.ConfirmDialogFragment
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentDocumentsBinding
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig

class DocumentsFragment : BaseBindingFragment<FragmentDocumentsBinding>(FragmentDocumentsBinding::inflate),
    BackNavigable, DocumentsView, ConfirmDialogFragment.DismissListener {

    @InjectPresenter
    lateinit var presenter: DocumentsPresenter

    /**
     * The toolbar shows a close icon, not a back arrow.
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.nav_docs), NavigationIcon.CLOSE, null)

    fun isBackEnabled(): Boolean = true

    /**
     * isBackEnabled always returns true, so this always returns false.
     */
    override fun onBackPressed(): Boolean = !isBackEnabled()

    @ProvidePresenter
    fun providePresenter(): DocumentsPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The Kazakh and Kyrgyz agreement rows and the PDN row are made visible only for these
            // two flavors; otherwise they keep the layout's visibility. The presenter uses the
            // same flavor check to decide which titles to load.
            if (AppUtils.getAppFlavor() == AppVariant.SYTETOR || AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
                // Show PDN, kz and kg documents for sytetor flavors
                layoutPdn.isVisible = true
                layoutAgreementKaz.isVisible = true
                layoutAgreementKgz.isVisible = true
            }

            // Every handler passes its DocumentType key. The title passed along is whatever the
            // row shows at that moment: the layout text until showDocumentLinks replaces it.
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

    private fun onPdnClick(view: View) {
        presenter.openDocument(DocumentType.PDN.key, binding.tvPdn.text.toString())
    }

    private fun onAboutUsClick(view: View) {
        presenter.openDocument(DocumentType.ABOUT_US.key, binding.tvAboutUs.text.toString())
    }

    override fun showProgress(show: Boolean) {
        setProgressShown(show)
    }

    override fun showError(message: String?, code: Int?) {
        val dialog = ConfirmDialogFragment.newInstance(
            getString(R.string.title_dialog_something_went_wrong),
            message!!,
            null,
            getString(android.R.string.ok),
            false
        )
        // The fragment registers as dismiss listener right after show, so closing the error dialog
        // reaches onDialogDismissed.
        dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        dialog.setDismissListener(this)
    }

    /**
     * Dismissing the error dialog (its one button) closes the screen instead of reloading.
     */
    override fun onDialogDismissed(dialog: DialogFragment) {
        presenter.onBackClick()
    }

    override fun showDocumentLinks(pair: Pair<String, String>) {
        // A pair is matched by its first value. Only the three agreement keys update a row; any
        // other key, such as PDN or ABOUT_US, is ignored.
        when (pair.first) {
            DocumentType.AGREEMENT.key -> binding.tvAgreement.setText(pair.second)
            DocumentType.AGREEMENT_KAZ.key -> binding.tvAgreementKaz.setText(pair.second)
            DocumentType.AGREEMENT_KGZ.key -> binding.tvAgreementKgz.setText(pair.second)
        }
    }
}
