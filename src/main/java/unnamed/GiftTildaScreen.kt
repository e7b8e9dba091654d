/*
 * Cicerone screen that builds a GiftTildaFragment for the given zone argument, which defaults to
 * "RUS_SBER" when none is passed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment

class GiftTildaScreen(
    private val argumentZone: String = "RUS_SBER"
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return GiftTildaFragment.newInstance(argumentZone)
    }
}
