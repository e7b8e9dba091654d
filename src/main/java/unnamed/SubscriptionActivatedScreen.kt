package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.success.SuccessSubscribeFragment

/**
 * The subscription just activated (SuccessSubscribeFragment): the orders left of the cap, the
 * plan's colours, and the plan's id, title and price for analytics.
 */
class SubscriptionActivatedScreen(
    private val ordersRemaining: Int,
    private val ordersCap: Int,
    private val colorStart: String,
    private val colorEnd: String,
    private val subId: String?,
    private val subTitle: String,
    private val amount: Double,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        SuccessSubscribeFragment.newInstance(ordersRemaining, ordersCap, colorStart, colorEnd, subId, subTitle, amount)
}
