/*
 * A Cicerone screen that builds a new PartnersListFragment through its newInstance each time the
 * screen is created.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.partners.PartnersListFragment

/** The partner offers list (PartnersListFragment). */
class PartnersScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PartnersListFragment.newInstance()
}
