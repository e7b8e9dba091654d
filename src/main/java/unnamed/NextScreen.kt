package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionFragment

/** After a cancelled subscription's reasons: the user's own words on why (ReviewSubscriptionFragment). */
class NextScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = ReviewSubscriptionFragment()
}
