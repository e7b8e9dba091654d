/*
 * Opens the station check for one station number, with the take or return mode and whether the
 * number was typed by hand.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The station check (PowerBankCheckFragment) of the station with this number. */
class NavigateToPaymentAmount(
    private val vendingId: String,
    private val isModeTake: Boolean,
    private val isAfterManualInput: Boolean,
) : FragmentScreen {
    /**
     * Passes the three values on to newInstance in the order they are declared.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        PowerBankCheckFragment.newInstance(vendingId, isModeTake, isAfterManualInput)
}
