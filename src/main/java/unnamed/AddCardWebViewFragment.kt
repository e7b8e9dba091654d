/*
 * Shows a web page for adding a card and runs it through a view model in an MVI loop. bindViews
 * hands the payment arguments to the view model, sends Load, enables JavaScript and DOM storage,
 * and installs a WebViewClient that logs the first page finish and lets the view model decide on
 * URL overrides. renderState turns each VpnCheckState into visibility changes and, for Finished,
 * may load its link into the web view. renderUiEffect handles one-shot effects: error dialogs,
 * closing the host, opening external intents and loading URLs. The scroll offset is saved in
 * onPause and put back shortly after onResume.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentAddCardWebViewBinding
import ru.sytetor.android.presentation.payment.card.PaymentZone

internal class AddCardWebViewFragment :
    MviFragment<FragmentAddCardWebViewBinding, AddCardWebViewEffect, AddCardWebViewViewModel, VpnCheckState>(
        R.layout.fragment_add_card_web_view, FragmentAddCardWebViewBindingFactory
    ),
    MapStateListener {

    /**
     * Written in onPause and read back by the delayed task posted in onResume.
     */
    private var scrollPosition: Int = 0
    /**
     * Must name a PaymentZone constant, because bindViews passes it to PaymentZone.valueOf, which
     * throws for any other name, including the empty default.
     */
    private var argumentPaymentZone: String by FragmentArguments.stringArgument(this, PAYMENT_ZONE_KEY, "")
    private var argumentPaymentSystem: String by FragmentArguments.stringArgument(this, PAYMENT_SYSTEM_KEY, "")
    /**
     * onPageFinished fires for every page and redirect, so this flag keeps the loaded event to
     * once per fragment instance.
     */
    private var pageLoaded = false

    override val viewModel: AddCardWebViewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelFactory.create(AddCardWebViewViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViews(binding: FragmentAddCardWebViewBinding) = with(binding) {
        // The arguments are set before Load is sent, so keep this order.
        viewModel.setPaymentArguments(argumentPaymentZone, argumentPaymentSystem)
        viewModel.intent(AddCardWebViewIntent.Load)

        // The close button is visible only in the Dismissed state, and tapping it retries by
        // sending Load again.
        closeButton.setOnClickListener {
            viewModel.intent(AddCardWebViewIntent.Load)
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        viewModel.logEvent("add_card_web_view_open", PaymentZone.valueOf(argumentPaymentZone))

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!pageLoaded) {
                    viewModel.logEvent("add_card_web_view_loaded", PaymentZone.valueOf(argumentPaymentZone))
                    pageLoaded = true
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            // A true result stops the web view from loading the URL itself, so the view model's
            // answer decides whether navigation goes ahead.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                viewModel.shouldOverrideUrl(url)
        }

    }

    override fun FragmentAddCardWebViewBinding.renderState(state: VpnCheckState) {
        // The loading bar shows only while Idle, and the bottom container and close button show
        // only when Dismissed.
        loadingBar.isVisible = state is VpnCheckState.Idle
        bottomContainer.isVisible = state is VpnCheckState.Dismissed
        closeButton.isVisible = state is VpnCheckState.Dismissed

        when (state) {
            is VpnCheckState.Finished -> {
                // An identical URL is never reloaded, so repeated Finished states with the same
                // link leave the page alone.
                if (webView.url != state.link) {
                    val initialUrl = Uri.parse(state.link)
                    // The orderId check below runs only when the new link's host is this exact
                    // host and the web view already has a URL.
                    val isCurrentHostBc = initialUrl.host == "payecom.ru"
                    if (webView.url != null && isCurrentHostBc) {
                        // Despite its name, this holds the orderId query value. For example, if
                        // the current URL and the new link both carry orderId=42, or both lack it
                        // so that both values are null, the return below skips the whole rest of
                        // renderState, including the topContainer and VPN updates.
                        val paymentType = Uri.parse(webView.url.orEmpty())
                            .getQueryParameter(ORDER_ID_KEY)
                        val newPaymentType = initialUrl.getQueryParameter(ORDER_ID_KEY)
                        // The same order is already open
                        if (paymentType == newPaymentType) {
                            return
                        }
                    }
                    // The link is loaded only when the resolved flavor label equals the key of
                    // ProviderSet.Kind. Otherwise nothing loads and the web view keeps its current
                    // visibility.
                    if (arrayOf(ProviderSet.Kind).map { it.key }
                            .contains(Flavor.INSTANCE.resolve().label)
                    ) {
                        webView.isVisible = true
                        webView.loadUrl(state.link)
                    }
                }
                // Every Finished render with an active VPN sends VpnVisible again, not just the
                // first one.
                topContainer.isVisible = state.isVpnActive
                if (state.isVpnActive) viewModel.intent(AddCardWebViewIntent.VpnVisible)
            }

            else -> {
            }
        }
    }

    override fun FragmentAddCardWebViewBinding.renderUiEffect(effect: AddCardWebViewEffect) {
        when (effect) {
            is AddCardWebViewEffect.ShowError -> showErrorDialog(effect.message)
            is AddCardWebViewEffect.Finish -> {
                (requireActivity() as? CloseableHost)
                    ?.close()
            }

            is AddCardWebViewEffect.OpenUrl -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                // runCatching swallows a failed start, such as when no app can handle the URI.
                runCatching { startActivity(intent) }
            }

            is AddCardWebViewEffect.OpenBrowser -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                runCatching { startActivity(intent) }
            }

            is AddCardWebViewEffect.LoadUrl -> {
                // This loads straight into the web view and bypasses the link and order checks in
                // renderState.
                webView.loadUrl(effect.url)
            }
        }
    }

    override fun toolbarItem(): ToolbarItem = ToolbarItem("", TopBarIcon.CLOSE, null)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        // Returning true consumes the click on the menu's first item.
        menu.getItem(0).setOnMenuItemClickListener {
            viewModel.intent(AddCardWebViewIntent.CloseClick)
            true
        }
    }

    override fun onPause() {
        super.onPause()
        scrollPosition = binding.webView.scrollY
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateVpnStatus()
        // The restore is skipped if the fragment has left the resumed state within the 400 ms
        // delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isResumed) binding.webView.scrollY = scrollPosition
        }, 400)
    }

    companion object {

        internal const val PAYMENT_ZONE_KEY = "payment_zone"
        internal const val PAYMENT_SYSTEM_KEY = "payment_system"
        internal const val ORDER_ID_KEY = "orderId"

        fun newInstance(paymentZone: String, paymentSystem: String) =
            AddCardWebViewFragment().apply {
                this.argumentPaymentZone = paymentZone
                this.argumentPaymentSystem = paymentSystem
            }
    }
}
