package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.bonus.banner.GiftBannerFragment

/** The reminder of the bonuses after every third rent: the gift banner (GiftBannerFragment). */
class BonusReminderScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = GiftBannerFragment()
}
