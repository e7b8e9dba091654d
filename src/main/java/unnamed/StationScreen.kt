package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The station check for a station number (PowerBankCheckFragment). hasNoRents and fromDeeplink go
 * with the arguments; a station opened from a link was not typed in by hand.
 */
class StationScreen(
    private val vendingId: String,
    private val isModeTake: Boolean,
    private val hasNoRents: Boolean = true,
    private val fromDeeplink: Boolean = false,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName(
            "unnamed.PowerBankCheckFragment",
            bundleOf(
                "ARG_VENDING_ID" to vendingId,
                "ARG_IS_MODE_TAKE" to isModeTake,
                "ARG_IS_AFTER_MANUAL_INPUT" to !fromDeeplink,
                "ARG_HAS_NO_RENTS" to hasNoRents,
                "ARG_FROM_DEEPLINK" to fromDeeplink,
            ),
        )
}
