package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment

/** One rent of the history and its receipts (OrderInfoFragment), by the rent's id. */
class TimerActionEvent(val orderId: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = OrderInfoFragment.newInstance(orderId)
}
