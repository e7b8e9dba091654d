package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The station check for a station number (PowerBankCheckFragment), to take a power bank there; a
 * station opened from a link was not typed in by hand.
 */
class StationScreen(
    private val vendingId: String,
    private val isAfterManualInput: Boolean,
    private val hasNoRents: Boolean = true,
    private val fromDeeplink: Boolean = false,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PowerBankCheckFragment.newInstance(vendingId, true, isAfterManualInput && !fromDeeplink)
}
