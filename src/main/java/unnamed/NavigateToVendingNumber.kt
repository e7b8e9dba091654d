package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The station number screen with this station's number, checked at once. */
class NavigateToVendingNumber(private val id: String?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PowerBankNumberFragment.newInstance(id, false, true, true, true)
}
