package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Typing in a station number by hand (PowerBankNumberFragment). The three flags fill that
 * fragment's three arguments in order: manual finish, ask for location permission, take mode.
 */
class FragmentDestination constructor(
    private val showBurger: Boolean,
    private val showClose: Boolean = false,
    private val isTransparent: Boolean
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return PowerBankNumberFragment.newInstance(showBurger, showClose, isTransparent)
    }
}
