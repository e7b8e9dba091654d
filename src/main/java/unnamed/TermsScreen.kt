package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.modal.terms.TermsFragment

/** The user agreement (TermsFragment). */
class TermsScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = TermsFragment()
}
