package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.payment.takebank.TakePowerBankFragment

/**
 * After a paid order: the take screen (TakePowerBankFragment), from the card screen's charge or
 * its order made again after 3-D Secure (from3ds).
 */
class PaymentResultScreen(val from3ds: Boolean) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = TakePowerBankFragment.newInstance(isReturnTariffEnabled = false)
}
