package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Adding a card in a web page for a payment zone (AddCardWebViewFragment). */
class WebCardScreen(private val zone: String, private val source: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        AddCardWebViewFragment.newInstance(zone, source)
}
