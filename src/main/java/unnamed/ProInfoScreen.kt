/*
 * Cicerone screen that builds a new DisableProTariffFragment each time it is opened and does not
 * use the FragmentFactory it is given.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.courier.yandex.DisableProTariffFragment

/** "PRO tariff disabled" for couriers (DisableProTariffFragment). */
class ProInfoScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = DisableProTariffFragment()
}
