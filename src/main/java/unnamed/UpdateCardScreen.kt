package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.payment.card.UpdateCardFragment

/** The card entry screen (UpdateCardFragment) for a payment or a card update (PaymentStatus value). */
class UpdateCardScreen(private val statusAdd: String?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = UpdateCardFragment.newInstance(statusAdd)
}
