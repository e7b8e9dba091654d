/*
 * Exposes presentation models for two banners, one at the bottom and one at the top.
 */
package unnamed;

import ru.sytetor.android.presentation.banner.model.BannerPresentationModel;

public interface BannerModelProvider {
    BannerPresentationModel getBottomBanner();

    BannerPresentationModel getTopBanner();
}
