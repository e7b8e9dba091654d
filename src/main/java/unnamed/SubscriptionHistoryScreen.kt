/*
 * Navigation target for the subscription history. Each createFragment call returns a new
 * HistorySubscriptionFragment from its create() factory, with no arguments passed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.history.HistorySubscriptionFragment

/** The user's subscription history (HistorySubscriptionFragment). */
class SubscriptionHistoryScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        HistorySubscriptionFragment.create()
}
