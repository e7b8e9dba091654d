/*
 * Opens the empty subscription history, the screen shown when there is nothing to list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionFragment

/** An empty subscription history (EmptyHistorySubscriptionFragment). */
class NoSubscriptionsScreen : FragmentScreen {
    /**
     * Builds the fragment through its create() factory rather than its constructor.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        EmptyHistorySubscriptionFragment.create()
}
