package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.changes.ActiveSubscriptionFragment

/**
 * The active subscription (ActiveSubscriptionFragment); bundle is SubscriptionDetails.toBundle(), and
 * fromAlert makes the screen refresh the subscription state when it opens.
 */
class SubscriptionDetailsScreen(
    private val bundle: Bundle,
    private val fromAlert: Boolean = false
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        ActiveSubscriptionFragment.newInstance(bundle, fromAlert)
}
