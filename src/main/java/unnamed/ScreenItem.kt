package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.terms.card.TermsCardFragment

/** The screens that the legacy router names by key. */
enum class ScreenKey {
    /** The legal documents by country (TermsCardFragment). */
    AGREEMENT
}

/** A screen of the legacy router, named by its ScreenKey (its argument is not used by any of them). */
class ScreenItem(private val key: String, argument: String) : FragmentScreen {
    override val screenKey: String get() = key

    override fun createFragment(factory: FragmentFactory): Fragment = when (ScreenKey.valueOf(key)) {
        ScreenKey.AGREEMENT -> TermsCardFragment()
    }
}
