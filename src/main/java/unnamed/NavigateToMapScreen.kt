package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The map, opened from another screen (the source names it for analytics). */
class NavigateToMapScreen(private val source: String, private val station: ClusterUiEntity?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = MainMapScreen().createFragment(factory)
}
