package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map, opened by its menu key (menuKey, e.g. "nav_map"), at the station targetId when one is
 * given, with any further arguments for BaseMapFragment. It shares the map's screen key, so it
 * counts as the map being open.
 */
class NavigateToMapScreen(val menuKey: String, val targetId: String?, val extras: Bundle? = null) : FragmentScreen {
    override val screenKey: String get() = MainMapScreen::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment = MapFragment().apply {
        if (targetId != null || extras != null) {
            arguments = Bundle(extras ?: Bundle()).apply { targetId?.let { putString("TARGET_ID", it) } }
        }
    }
}
