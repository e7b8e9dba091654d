package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map (MapFragment) with the five arguments that BaseMapFragment reads, in that order: the
 * point to show, the sign-in request, the nearest cluster of that point, the alert after a
 * successful order and the block banner. It shares the map's screen key, so either one counts as
 * the map being open.
 */
class NavigateToVendingNumber(
    private val targetId: String? = null,
    private val fromAuth: Boolean = false,
    private val showNearestCluster: Boolean = false,
    private val isAfterSuccessOrder: Boolean = false,
    private val skipGuestNumber: Boolean = false,
) : FragmentScreen {
    override val screenKey: String get() = MainMapScreen::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment = MapFragment().apply {
        arguments = bundleOf(
            "TARGET_ID" to targetId,
            "SHOULD_SHOW_AUTH" to fromAuth,
            "IS_NEEED_SHOW_NEAREST_CLUSTER" to showNearestCluster,
            "IS_AFTER_SUCCESS_ORDER" to isAfterSuccessOrder,
            "SHOULD_SHOW_BLOCK_BANNER" to skipGuestNumber,
        )
    }
}
