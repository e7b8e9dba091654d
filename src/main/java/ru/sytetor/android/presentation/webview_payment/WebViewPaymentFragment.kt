/*
 * Hosts a web view for a card payment flow whose behaviour depends on a mode string: "payment",
 * "check_payment" or anything else. In payment mode, page events send analytics through
 * WebviewPaymentPresenter, and the progress bar is left to showLoading and to the finish and
 * loader URL checks. Links to the bank app or the service host are intercepted, and the close icon
 * stays unavailable until the presenter calls unlockClose. The other modes show the bar on each
 * page load and hand downloads to an external app; only payment and check_payment run JavaScript.
 */
package ru.sytetor.android.presentation.webview_payment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.FragmentWebViewBinding
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment
import unnamed.ColorResolver
import unnamed.IntentUtils
import unnamed.MapStateListener
import unnamed.ToolbarHost
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UiUtils

class WebViewPaymentFragment :
    BaseBindingFragment<FragmentWebViewBinding>(FragmentWebViewBinding::inflate), MapStateListener,
    WebViewPaymentView {

    private var argumentUrl: String by ArgumentDelegates.argument(this, "url", "")

    private var argumentMode: String by ArgumentDelegates.argument(this, "mode", "")

    /**
     * Holds a PaymentZone name. In payment mode it is parsed with valueOf, which throws for any
     * other text, including the empty default.
     */
    private var argumentZone: String by ArgumentDelegates.argument(this, "zone", "")

    @InjectPresenter
    lateinit var presenter: WebviewPaymentPresenter

    @ProvidePresenter
    fun createPresenter() = presenter

    /**
     * Makes the loaded event fire once per fragment instance, even when redirects finish several
     * pages.
     */
    var paymentSent = false

    /**
     * Set only by unlockClose; once it is true, isCloseBlocked returns false and the toolbar shows
     * CLOSE.
     */
    private var closing = false

    fun isMapHidden() = true

    fun onMapStateChanged(state: String?, value: Int?) {
        TODO("Not yet implemented")
    }

    override fun toolbarItem() = ToolbarItem(
        "",
        when {
            argumentMode != "payment" -> TopBarIcon.CLOSE
            // Example: in payment mode the icon is TEMPORARY_UNAVAILABLE before unlockClose and
            // CLOSE afterwards.
            isCloseBlocked() -> TopBarIcon.TEMPORARY_UNAVAILABLE
            else -> TopBarIcon.CLOSE
        },
        null
    )

    override fun unlockClose() {
        // The flag must be set before toolbarItem is rebuilt, or the host would get the blocked
        // icon again; a host that is not a ToolbarHost gets no update.
        closing = true
        (activity as? ToolbarHost)?.setToolbarItem(toolbarItem())
    }

    override fun showLoading(show: Boolean) {
        UiUtils.setVisibleOrInvisible(binding.progressBar, show)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (argumentMode == "payment") {
            presenter.trackPaymentEvent("add_card_web_view_open", PaymentZone.valueOf(argumentZone))
        }

        // The anonymous client closes over this local value instead of reading the fragment
        // property in each callback.
        val binding = binding
        val useJS = listOf("payment", "check_payment")
            .contains(argumentMode)

        binding.webView.settings.javaScriptEnabled = useJS
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                if (argumentMode != "payment") {
                    UiUtils.setVisibleOrInvisible(binding.progressBar, false)
                }

                // These checks run after the hide above, so in check_payment mode a finished URL
                // containing "finish" ends with the bar visible.
                if (url?.contains("finish") == true) {
                    UiUtils.setVisibleOrInvisible(binding.progressBar, true)
                }

                if (url?.contains("stagepay.powerbank.example/static/loader/loader.html") == true) {
                    UiUtils.setVisibleOrInvisible(binding.progressBar, true)
                }

                if (argumentMode == "payment" && !paymentSent) {
                    presenter.trackPaymentEvent(
                        "add_card_web_view_loaded",
                        PaymentZone.valueOf(argumentZone)
                    )
                    paymentSent = true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (argumentMode != "payment") {
                    UiUtils.setVisibleOrInvisible(binding.progressBar, true)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (argumentMode == "payment") {
                    // When the bank app is installed, its sign-in links are opened outside the web
                    // view through an ACTION_VIEW intent.
                    if (presenter.isBotConnected() && url.contains("sbersafe_sberid")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        IntentUtils.openIntent(requireContext(), intent)
                        return true
                    }

                    return url.contains("powerbank.example")
                }
                // Outside payment mode, every URL loads in the web view.
                return false
            }
        }
        binding.webView.loadUrl(argumentUrl)

        if (argumentMode != "payment") {
            // Downloads are handed over to an external app
            binding.webView.setDownloadListener { url, _, _, _, _ ->
                openExternalLink(url)
            }
        }
    }

    private fun openExternalLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // When no app handles the URL the download is skipped.
        ColorResolver.startActivitySafely(requireContext(), intent)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    // In payment mode closing stays blocked until the presenter unlocks it
    override fun isCloseBlocked(): Boolean {
        return !closing && argumentMode == "payment"
    }

    companion object {
        fun newInstance(url: String, mode: String, zone: PaymentZone): WebViewPaymentFragment {
            val fragment = WebViewPaymentFragment()
            fragment.argumentUrl = url
            fragment.argumentMode = mode
            // The zone is stored by name because the argument is a string; onViewCreated turns it
            // back into a PaymentZone with valueOf.
            fragment.argumentZone = zone.name
            return fragment
        }
    }
}
