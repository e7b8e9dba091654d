/*
 * Shows support contacts in a bottom-sheet dialog with a search field. Typed text goes to the
 * presenter's search, and the presenter sends results back through showSupportHistory. Before the
 * adapter gets the results, they are filtered down to groups that have a messenger or a phone
 * number. The adapter reports item taps as a SupportEvent plus a string, and onItemClicked routes
 * each one to dialing, copying or opening a link.
 */
package ru.sytetor.android.presentation.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.LayoutSupportBinding

import unnamed.BaseBindingDialogFragment
import unnamed.ColorResolver
import unnamed.SupportAdapter
import unnamed.SupportEvent
import unnamed.SupportItemPresentationModel
import timber.log.Timber

class SupportBottomDialogFragment : BaseBindingDialogFragment<LayoutSupportBinding>(
    LayoutSupportBinding::inflate), SupportView {
    @InjectPresenter
    lateinit var presenter: SupportPresenter

    /**
     * Created with the fragment, with onItemClicked as its click callback.
     */
    private val adapter: SupportAdapter = SupportAdapter(::onItemClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // textChanges emits the current text on subscribe; skip(1) drops that emission, so search
        // runs only on user edits, clearing the field included.
        safeSubscribe(
            binding.inputText
                .textChanges()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread()),
            {},
            { Timber.d(it) },
            { query ->
                presenter.search(query.toString())
            }
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SupportBottomDialogFragment.context)
            // Inside apply, a plain adapter would mean the RecyclerView's own property, hence the
            // qualified reference.
            adapter = this@SupportBottomDialogFragment.adapter
        }
    }

    private fun onItemClicked(event: SupportEvent, value: String) {
        when (event) {
            // The value is a phone number for both phone events and a link for messenger clicks.
            SupportEvent.PHONE_CLICK -> callPhone(value)
            SupportEvent.PHONE_LONG_CLICK -> copyToClipboard(value)
            SupportEvent.MESSENGER_CLICK -> openLink(value)
        }
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) {
    }

    override fun handleRegistrationForbiddenError(message: String?) {
    }

    private fun copyToClipboard(value: String) {
        // Without an activity or service nothing is copied, but the toast and tracking below still
        // run.
        val clipboard: ClipboardManager? = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", value)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(R.string.support_notify_copied), Toast.LENGTH_LONG).show()
        presenter.trackEvent("support_copy", value, "support_phone_number")
    }

    @ProvidePresenter
    fun providePresenter(): SupportPresenter = presenter

    override fun showSupportHistory(supportItems: List<SupportItemPresentationModel>) {
        adapter.submitItems(buildSupportItems(supportItems))

        // Emptiness is checked on the incoming list, not the filtered one. An empty list shows the
        // title and hides the list while keeping its space.
        binding.titleTextView.isVisible = supportItems.isEmpty()
        binding.recyclerView.isInvisible = supportItems.isEmpty()
    }

    // Drops groups that have neither messengers nor phone numbers
    private fun buildSupportItems(items: List<SupportItemPresentationModel>): List<SupportItemPresentationModel> {
        // Given groups A (no messengers, no phones) and B (one phone), only B is kept; an item
        // stays even when none of its groups remain.
        return items
            .map { item -> item.value }
            .map { (title, groups) ->
                title to groups.filter {
                    it.messengers.isNotEmpty() || it.phoneNumbers.isNotEmpty()
                }
            }
            .map { item ->
                SupportItemPresentationModel(item)
            }
    }

    private fun callPhone(value: String) {
        presenter.trackEvent("support_call", value, "support_phone_number")
        // ACTION_DIAL fills in the dialer without placing the call, so no call permission is
        // needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$value")
        ColorResolver.startActivitySafely(requireContext(), callIntent)
    }

    private fun openLink(link: String) {
        val openLinkIntent = Intent(Intent.ACTION_VIEW)
        // The link is parsed as given, so it must already carry its scheme.
        openLinkIntent.data = Uri.parse(link)
        ColorResolver.startActivitySafely(requireContext(), openLinkIntent)
    }

    companion object {
        fun newInstance(): SupportBottomDialogFragment {
            val bundle = Bundle()
            return SupportBottomDialogFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
