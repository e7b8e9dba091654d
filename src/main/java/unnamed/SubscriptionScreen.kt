package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscriptionFragmentV2

/**
 * Buying a subscription (ActivateSubscriptionFragmentV2); source names where the user came from,
 * for analytics.
 */
class SubscriptionScreen(
    private val isShow: Boolean,
    private val shouldReturnBack: Boolean = false,
    private val source: String? = null
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        ActivateSubscriptionFragmentV2.newInstance(isShow, shouldReturnBack, source)
}
