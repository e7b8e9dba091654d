package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map, the app's main screen, for a guest or a signed-in user (MapPresenter tells them apart by
 * the token). Both kinds share the screen key, so either one counts as the map being open.
 */
data class MainMapScreen(val isGuest: Boolean = false) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = MapFragment()
}
