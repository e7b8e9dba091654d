package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.orderfinish.SuccessFinishFragment

/** The rent is over: the finish summary (SuccessFinishFragment). */
class RentFinishedScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = SuccessFinishFragment()
}
