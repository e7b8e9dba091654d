package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.payment.card.UpdateCardFragment

/** Replace the payment card, e.g. to pay off a debt with another card (UpdateCardFragment). */
class ChangeCardScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        UpdateCardFragment.newInstance(PaymentStatus.UPDATE_CARD.value)
}
