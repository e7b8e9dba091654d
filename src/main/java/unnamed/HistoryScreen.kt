/*
 * A navigation screen that builds a new PurchaseHistoryFragment, without arguments, each time it
 * is opened.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryFragment

/** The user's rent history (PurchaseHistoryFragment). */
class HistoryScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PurchaseHistoryFragment()
}
