package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * When no zone is given, "RUS_SBER" is passed to the fragment.
 */
class GiftTildaScreen(
    private val argumentZone: String = "RUS_SBER"
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // GiftTildaFragment.newInstance(argumentZone)
        return factory.instantiateByName(
            "ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment",
            bundleOf("KEY_ARGUMENT_ZONE" to argumentZone)
        )
    }
}
