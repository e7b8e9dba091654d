package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.payment.card.PaymentZone
import ru.sytetor.android.presentation.webview_payment.WebViewPaymentFragment

/** The order's payment page (a payment link) in the payment web view. */
class PaymentLinkScreen(private val url: String, private val zone: PaymentZone) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = WebViewPaymentFragment.newInstance(url, "payment", zone)
}
