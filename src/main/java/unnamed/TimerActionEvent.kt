package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** One rent of the history and its receipts (OrderInfoFragment), by the rent's id. */
class TimerActionEvent(val orderId: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = factory.instantiateByName(
        "ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment", bundleOf("order_id" to orderId))
}
