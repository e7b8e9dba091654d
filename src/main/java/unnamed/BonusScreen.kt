/*
 * A Cicerone screen key whose fragment is the bonus screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Invite friends and see bonuses (BonusFragment). */
class BonusScreen : FragmentScreen {
    /**
     * A new fragment, with no arguments, on each call.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        BonusFragment()
}
