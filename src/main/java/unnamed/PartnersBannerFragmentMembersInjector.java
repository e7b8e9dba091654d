/*
 * Dagger members injector for PartnersBannerFragment: injectMembers takes a presenter from the
 * provider and hands it to injectPresenter, which writes it into the fragment's presenter field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerFragment;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerPresenter;

public final class PartnersBannerFragmentMembersInjector implements MembersInjector<PartnersBannerFragment> {
    private final Provider<PartnersBannerPresenter> presenterProvider;

    public PartnersBannerFragmentMembersInjector(Provider<PartnersBannerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PartnersBannerFragment instance) {
        // Calls get on every injection, so whether presenters are shared depends on the provider's
        // binding.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance; it assigns whatever is passed.
     */
    public static void injectPresenter(PartnersBannerFragment instance, PartnersBannerPresenter presenter) {
        instance.presenter = presenter;
    }
}
