package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.profile.ProfileFragment

/** The profile and its settings: sign out, rate the app (ProfileFragment). */
class SettingsScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        ProfileFragment()
}
