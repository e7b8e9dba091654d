package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The legacy phone + password registration (PhoneFragmentRegistration). */
class OpenRegistrationCommand : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName("ru.sytetor.android.presentation.registration.PhoneFragmentRegistration")
}
