package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.registration.CongratulationFragment

/** The courier welcome screen shown after a courier signs in (CongratulationFragment). */
class CongratulationScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = CongratulationFragment()
}
