/*
 * A screen that shows a web page with JavaScript turned on, choosing between two fixed addresses
 * from the payment zone passed in its arguments. Moxy injects the presenter, and the toolbar shows
 * a title and a back icon.
 */
package ru.sytetor.android.presentation.bonus.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentGiftTildaBinding
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

internal class GiftTildaFragment : BaseBindingFragment<FragmentGiftTildaBinding>(FragmentGiftTildaBinding::inflate),
    GiftTildaView, MapStateListener {

    companion object {
        private const val KEY_ARGUMENT_ZONE = "KEY_ARGUMENT_ZONE"

        /**
         * The zone is kept in the arguments bundle, which the fragment framework restores when it
         * recreates the fragment.
         */
        fun newInstance(argumentZone: String) = GiftTildaFragment().apply {
            arguments = bundleOf(KEY_ARGUMENT_ZONE to argumentZone)
        }
    }

    /**
     * Falls back to an empty string when the argument is absent.
     */
    private val argumentZone: String by ArgumentDelegates.argument(
        this,
        KEY_ARGUMENT_ZONE,
        "",
    )

    @InjectPresenter
    lateinit var presenter: GiftTildaPresenter

    @ProvidePresenter
    fun providePresenter(): GiftTildaPresenter = presenter

    override fun showErrorApi(message: String?, code: Int?) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true //включаем JS

        val zone = PaymentZone.fromValue(argumentZone)
        // An unknown zone, for which fromValue returns null, gets the same page as a zone that is
        // not a promo zone.
        if (zone != null && zone.isPromoZone()) {
            binding.webView.loadUrl("https://special.example/")
        } else {
            binding.webView.loadUrl("https://catalog.example/")
        }
    }

    override fun toolbarItem() = ToolbarItem(
        title = getString(R.string.gift_tilda_toolbar_title),
        toolbarIcon = TopBarIcon.BACK,
        null
    )

}
