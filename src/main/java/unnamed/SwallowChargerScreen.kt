package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The station kept the power bank that was being returned (status swallow_charger): the return
 * error page (ShowErrorStatusFragment), told whether the user still has orders to return.
 */
class SwallowChargerScreen(private val hasOrders: Boolean?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName(
            "ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment",
            bundleOf("subStatus" to null, "hasOrders" to (hasOrders == true)),
        )
}
