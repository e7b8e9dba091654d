/*
 * Chooses the store from the build flavor: only the AppGallery flavor gives AppGallery, and every
 * other flavor gives Primary.
 */
package unnamed

/** The store the build is distributed through. */
sealed class DistributionChannel(val id: String) {
    object Primary : DistributionChannel("google_play")
    object AppGallery : DistributionChannel("app_gallery")
}

object ChannelConfig {
    /**
     * A getter, so the flavor is read again on each access.
     */
    val channel: DistributionChannel
        get() = if (AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
            DistributionChannel.AppGallery
        } else {
            DistributionChannel.Primary
        }
}
