/*
 * Opens the first step of the legacy phone registration.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.registration.PhoneFragmentRegistration

/** The legacy phone + password registration (PhoneFragmentRegistration). */
class OpenRegistrationCommand : FragmentScreen {
    /**
     * Each call builds a new fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = PhoneFragmentRegistration()
}
