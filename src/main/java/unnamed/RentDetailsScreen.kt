package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment

/** The details of a rent from its card on the map: the rent and its receipts (OrderInfoFragment). */
class RentDetailsScreen(private val orderId: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = OrderInfoFragment.newInstance(orderId)
}
