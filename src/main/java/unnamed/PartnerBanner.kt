package unnamed

import android.graphics.Bitmap

/**
 * A partner's banner after a take or return (PartnersBannerFragment): its picture (downloaded
 * before the banner is offered), button, link, colours and promo code.
 */
data class PartnerBanner(
    val image: Bitmap,
    val bannerUrl: String,
    val title: String,
    val link: String,
    val textColor: String,
    val backgroundColor: String,
    val promocode: String?,
    val promocodeTextColor: String?,
    val promocodeBackgroundColor: String?,
    val partner: String,
    /** The promo code to mark as viewed once the banner is shown; null without a code. */
    val viewedId: String?,
)
