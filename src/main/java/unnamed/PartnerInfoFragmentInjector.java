/*
 * Dagger members injector that fills a PartnerInfoFragment's presenter field. injectMembers asks
 * the provider for a presenter on each call and passes it to the static injectPresenter, which
 * other injection code can also call directly.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment;
import ru.sytetor.android.presentation.partners.info.PartnersInfoPresenter;

public final class PartnerInfoFragmentInjector implements MembersInjector<PartnerInfoFragment> {
    private final Provider<PartnersInfoPresenter> presenterProvider;

    public PartnerInfoFragmentInjector(Provider<PartnersInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PartnerInfoFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PartnerInfoFragment instance, PartnersInfoPresenter presenter) {
        // Assigns the field directly, so the field must be reachable from this package, and any
        // presenter already there is overwritten.
        instance.presenter = presenter;
    }
}
