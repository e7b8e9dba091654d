package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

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
        factory.instantiateByName(
            "ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscriptionFragmentV2",
            bundleOf(
                "is_show" to isShow,
                "ARG_SHOULD_RETURN_BACK" to shouldReturnBack,
                "ARG_SOURCE_MOVE_EVENT" to source
            )
        )
}
