package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The splash shown at start and when a push or deeplink asks for screen "splash". */
object SplashScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = SplashFragment()
}
