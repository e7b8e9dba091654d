package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerFragment;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerPresenter;

public final class PartnersBannerFragmentMembersInjector implements MembersInjector<PartnersBannerFragment> {
    /**
     * The presenter field must stay public, because this class is in another package.
     */
    public static void injectPresenter(PartnersBannerFragment instance, PartnersBannerPresenter presenter) {
        instance.presenter = presenter;
    }
}
