package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map, the app's main screen, for a guest or a signed-in user (MapPresenter tells them apart by
 * the token). Both kinds share the screen key, so either one counts as the map being open.
 * showLogin (the drawer's Login item) asks the map to start signing the guest in: BaseMapFragment
 * reads SHOULD_SHOW_AUTH from its arguments (without arguments it just shows the map).
 */
data class MainMapScreen(val isGuest: Boolean = false, val showLogin: Boolean = false) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = MapFragment().apply {
        if (showLogin) {
            arguments = bundleOf(ARG_SHOW_AUTH to true)
        }
    }

    companion object {
        const val ARG_SHOW_AUTH = "SHOULD_SHOW_AUTH"
    }
}
