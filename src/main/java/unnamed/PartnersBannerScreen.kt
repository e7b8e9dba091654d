package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.partner_banner.PartnersBannerFragment

/** The partner's banner after a take or return (PartnersBannerFragment), from the banner PartnerBannerRepository holds. */
class PartnersBannerScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PartnersBannerFragment()
}
