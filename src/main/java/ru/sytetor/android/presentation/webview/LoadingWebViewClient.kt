/*
 * Shows the fragment's progress bar while the web view loads a page and hides it when loading
 * finishes, using the binding passed to the constructor. Navigation to URLs that contain the
 * service host is reported as handled, so the web view does not follow it.
 */
package ru.sytetor.android.presentation.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.sytetor.android.databinding.FragmentWebViewBinding
import unnamed.UiUtils

class LoadingWebViewClient(private val binding: FragmentWebViewBinding) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        UiUtils.setVisibleOrInvisible(binding.progressBar, false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        UiUtils.setVisibleOrInvisible(binding.progressBar, true)
    }

    // Links to the service's own host are not loaded inside the web view
    override fun shouldOverrideUrlLoading(view: WebView, url: String) =
        url.contains("powerbank.example")
}
