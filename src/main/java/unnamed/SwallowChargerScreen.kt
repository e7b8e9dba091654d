package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment

/**
 * The station kept the power bank that was being returned (status swallow_charger): the return
 * error page (ShowErrorStatusFragment), told whether the user still has orders to return.
 */
class SwallowChargerScreen(private val hasOrders: Boolean?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        ShowErrorStatusFragment().apply {
            arguments = bundleOf("subStatus" to null, "hasOrders" to (hasOrders == true))
        }
}
