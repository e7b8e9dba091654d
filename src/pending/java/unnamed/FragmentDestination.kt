package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FragmentDestination constructor(
    private val showBurger: Boolean,
    private val showClose: Boolean = false,
    private val isTransparent: Boolean
) : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // Passes the flags in declaration order: burger, close, then transparent.
        return PowerBankNumberFragment.factory.create(showBurger, showClose, isTransparent)
    }
}
