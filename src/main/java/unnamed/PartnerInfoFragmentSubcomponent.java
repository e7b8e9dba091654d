/*
 * Dagger Android injector for PartnerInfoFragment, with the nested factory type Dagger uses to
 * create it.
 */
package unnamed;

import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment;

public interface PartnerInfoFragmentSubcomponent extends dagger.android.AndroidInjector<PartnerInfoFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PartnerInfoFragment> {
    }
}
