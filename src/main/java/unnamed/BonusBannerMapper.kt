/*
 * Emits the given banner when the availability flag is true, and an empty Maybe otherwise.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal class BonusBannerMapper(private val banner: Banner) : (Boolean) -> MaybeSource<Banner> {
    override fun invoke(available: Boolean): MaybeSource<Banner> =
        if (available) Maybe.just(banner) else Maybe.empty()
}
