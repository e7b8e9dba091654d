/*
 * Opens the first step of the legacy password recovery.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.auth.recovery.RecoveryPhoneFragment

/** The legacy password recovery's phone screen (RecoveryPhoneFragment). */
class OpenPasswordRecoveryCommand : FragmentScreen {
    /**
     * Each call builds a new fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = RecoveryPhoneFragment()
}
