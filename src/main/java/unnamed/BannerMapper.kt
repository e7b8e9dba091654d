/*
 * Copies a partner banner response field by field into a PartnerBanner, pairing it with a bitmap
 * the caller has already downloaded.
 */
package unnamed

import android.graphics.Bitmap
import ru.sytetor.android.network.response.partners_banner.PartnersBannerResponse

/** The server's partner banner with its downloaded picture, as the banner screen shows it. */
class BannerMapper {
    /**
     * viewedId takes the promo code, so banners that share a promo code get the same viewed id.
     */
    fun map(response: PartnersBannerResponse, bitmap: Bitmap): PartnerBanner = PartnerBanner(
        image = bitmap,
        bannerUrl = response.bannerImageUrl,
        title = response.buttonText,
        link = response.bannerRedirectUrl,
        textColor = response.buttonTextColor,
        backgroundColor = response.buttonBackgroundColor,
        promocode = response.promocode,
        promocodeTextColor = response.promocodeTintColor,
        promocodeBackgroundColor = response.promocodeBackgoundColor,
        partner = response.partner,
        viewedId = response.promocode,
    )
}
