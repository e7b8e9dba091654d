/*
 * A Cicerone screen that builds a new TechnicalSupportFragment each time it opens and ignores the
 * FragmentFactory it is given.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.technical.TechnicalSupportFragment

/** Technical support (TechnicalSupportFragment). */
class TechSupportScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = TechnicalSupportFragment()
}
