/*
 * Navigation screen for the user's payment methods: createFragment ignores the given
 * FragmentFactory and returns a new PaymentsSettingsFragment on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment

/** The user's payment methods (PaymentsSettingsFragment). */
class PaymentMethodsScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PaymentsSettingsFragment()
}
