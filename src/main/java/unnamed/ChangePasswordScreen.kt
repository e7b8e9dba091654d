package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Changing the password (ChangePasswordFragment). */
class ChangePasswordScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName("ru.sytetor.android.presentation.profile.ChangePasswordFragment")
}
