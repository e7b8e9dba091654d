/*
 * A Cicerone screen key whose fragment is the password change form.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.profile.ChangePasswordFragment

/** Changing the password (ChangePasswordFragment). */
class ChangePasswordScreen : FragmentScreen {
    /**
     * Builds a new fragment with no arguments on each navigation.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = ChangePasswordFragment()
}
