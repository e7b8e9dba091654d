package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment

/**
 * When no zone is given, "RUS_SBER" is passed to the fragment.
 */
class GiftTildaScreen(
    private val argumentZone: String = "RUS_SBER"
) : kc2 {

    override fun a(factory: FragmentFactory): Fragment {
        return GiftTildaFragment.newInstance(argumentZone)
    }
}
