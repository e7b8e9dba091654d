package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The station check (PowerBankCheckFragment) of the station with this number. */
class NavigateToPaymentAmount(
    private val vendingId: String,
    private val isModeTake: Boolean,
    private val isAfterManualInput: Boolean,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = factory.instantiateByName(
        "unnamed.PowerBankCheckFragment",
        bundleOf(
            "ARG_VENDING_ID" to vendingId,
            "ARG_IS_MODE_TAKE" to isModeTake,
            "ARG_IS_AFTER_MANUAL_INPUT" to isAfterManualInput,
        ),
    )
}
