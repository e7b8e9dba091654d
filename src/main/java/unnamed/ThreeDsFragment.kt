package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import inc.tiptoppay.sdk.databinding.DialogTtpsdkThreeDsBinding

/**
 * The bank's 3-D Secure page for a card payment: the form with the transaction (MD) and the
 * bank's request (PaReq) goes to the bank's page (acsUrl); when the bank returns to TERM_URL with
 * MD and PaRes, these go to the listener and the dialog closes. Closing it first fails the check.
 */
class ThreeDsFragment : DialogFragment() {

    var listener: ThreeDsListener? = null

    private var binding: DialogTtpsdkThreeDsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogTtpsdkThreeDsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val args = requireArguments()
        binding.icClose.setOnClickListener {
            listener?.onAuthorizationFailed(null)
            dismiss()
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(TERM_URL)) {
                    return false
                }
                val result = Uri.parse(url)
                listener?.onAuthorizationCompleted(result.getQueryParameter("MD"), result.getQueryParameter("PaRes"))
                dismissAllowingStateLoss()
                return true
            }
        }
        val acsUrl = args.getString(ARG_ACS_URL).orEmpty()
        val form = "<html><body onload=\"document.forms[0].submit()\">" +
            "<form method=\"post\" action=\"${TextUtils.htmlEncode(acsUrl)}\">" +
            field("PaReq", args.getString(ARG_PA_REQ)) + field("MD", args.getString(ARG_MD)) + field("TermUrl", TERM_URL) +
            "</form></body></html>"
        binding.webView.loadDataWithBaseURL(acsUrl, form, "text/html", "UTF-8", null)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onAuthorizationFailed(null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun field(name: String, value: String?) =
        "<input type=\"hidden\" name=\"$name\" value=\"${TextUtils.htmlEncode(value.orEmpty())}\">"

    companion object {
        /** Where the bank sends the browser back; the dialog catches it and never loads it. */
        const val TERM_URL = "ru.sytetor://3ds"
        private const val ARG_ACS_URL = "acs_url"
        private const val ARG_MD = "md"
        private const val ARG_PA_REQ = "pa_req"
        private const val ARG_ZONE = "zone"

        fun newInstance(acsUrl: String, transactionId: String, paReq: String?, zone: String) = ThreeDsFragment().apply {
            arguments = bundleOf(ARG_ACS_URL to acsUrl, ARG_MD to transactionId, ARG_PA_REQ to paReq, ARG_ZONE to zone)
        }
    }
}
