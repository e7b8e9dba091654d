/*
 * Dagger Android injector declaration for GiftBannerFragment, with a nested factory type that
 * creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.bonus.banner.GiftBannerFragment;

public interface GiftBannerFragmentSubcomponent extends AndroidInjector<GiftBannerFragment> {

    interface Builder extends AndroidInjector.Factory<GiftBannerFragment> {
    }
}
