/*
 * Opens the legacy phone and password sign-in screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.auth.phone.PhoneAuthFragment

/** The legacy phone + password sign-in (PhoneAuthFragment). */
class OpenLoginCommand : FragmentScreen {
    /**
     * Each call builds a new fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = PhoneAuthFragment()
}
