package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.country.card.PickCountryDialogFragment

/** The phone country code picker of the legacy password screens: the app's picker (PickCountryDialogFragment). */
class OpenCountryPickerCommand : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PickCountryDialogFragment()
}
