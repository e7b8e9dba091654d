package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The card entry screen (UpdateCardFragment) for a payment or a card update (PaymentStatus value). */
class UpdateCardScreen(private val statusAdd: String?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName("ru.sytetor.android.presentation.payment.card.UpdateCardFragment", bundleOf("statusAdd" to statusAdd))
}
