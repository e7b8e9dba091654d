/*
 * Hosts a web view that loads the URL and shows the title given to newInstance, with JavaScript on
 * and a LoadingWebViewClient driving the progress bar. The factory writes both values through the
 * argument delegates, and onViewCreated and toolbarItem read them back. A value that was never set
 * comes back as the empty default.
 */
package ru.sytetor.android.presentation.webview

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.FragmentWebViewBinding
import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class WebViewFragment :
    BaseBindingFragment<FragmentWebViewBinding>(FragmentWebViewBinding::inflate),
    MapStateListener, WebViewView {

    private var argumentUrl: String by ArgumentDelegates.argument(this, "url", "")

    private var argumentTitle: String by ArgumentDelegates.argument(this, "title", "")

    @InjectPresenter
    lateinit var presenter: WebViewPresenter

    @ProvidePresenter
    fun createPresenter() = presenter

    fun isMapHidden() = true

    fun onMapStateChanged(state: String?, value: Int?) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        // The client is set before loadUrl so that the progress bar is also shown and hidden for
        // the first page.
        binding.webView.webViewClient = LoadingWebViewClient(binding)
        binding.webView.loadUrl(argumentUrl)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) {
    }

    override fun handleRegistrationForbiddenError(message: String?) {
    }

    /**
     * The title comes from the title argument, and the icon is always CLOSE.
     */
    override fun toolbarItem() = ToolbarItem(argumentTitle, TopBarIcon.CLOSE, null)

    companion object {
        fun newInstance(url: String, title: String): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.argumentUrl = url
            fragment.argumentTitle = title
            return fragment
        }
    }
}
