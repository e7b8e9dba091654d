package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment;
import ru.sytetor.android.presentation.partners.info.PartnersInfoPresenter;

public final class PartnerInfoFragmentInjector implements MembersInjector<PartnerInfoFragment> {
    /**
     * Assigns the field directly, so presenter must stay accessible from this package.
     */
    public static void injectPresenter(PartnerInfoFragment instance, PartnersInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
