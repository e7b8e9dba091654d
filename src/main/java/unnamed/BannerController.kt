/*
 * Picks which banner to show: it reads the last shown banner from the preference store, checks
 * candidates against the profile and review managers until one qualifies, and stores the result as
 * the new last shown banner.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BannerController(
    private val sharedPrefsManager: PreferenceStore2,
    private val reviewManager: ReviewManager,
    private val profileManager: ProfileManager,
) {

    private companion object {
        private const val LAST_SHOWN_BANNER = "last_shown_banner"
    }

    private fun resolveBanner(banner: Banner): Maybe<Banner> =
        when (banner) {
            // The profile is synced before the local copy is read, so bonus availability comes
            // from fresh data; if bonuses are unavailable, this completes empty.
            Banner.BONUS -> profileManager.syncProfile().andThen(profileManager.getLocalProfile())
                .map(BonusAvailabilityFilter)
                .flatMap(BonusBannerMapper(banner))

            Banner.REVIEW -> if (reviewManager.isReviewsBannerRequired) {
                Maybe.just(banner)
            } else {
                Maybe.empty()
            }
        }

    /**
     * Emits the first banner from banner.toFlowable() that resolveBanner keeps, or completes empty
     * if none does.
     */
    private fun resolveFlowBanner(banner: Banner): Maybe<Banner> = banner.toFlowable()
        .flatMapMaybe(this::resolveBanner).firstElement()

    // An unknown stored value is an error; nothing stored yet means the bonus banner.
    private fun loadLastBanner(): Single<Banner> {
        val storedBanner = sharedPrefsManager.getString(LAST_SHOWN_BANNER)
        return when (storedBanner) {
            Banner.BONUS.name -> Single.just(Banner.BONUS)
            Banner.REVIEW.name -> Single.just(Banner.REVIEW)
            null -> Single.just(Banner.BONUS)
            else -> throw IllegalArgumentException("No accordance between Banner and $storedBanner")
        }
    }

    private fun saveBanner(banner: Banner) {
        sharedPrefsManager.putString(LAST_SHOWN_BANNER, banner.name)
    }

    /**
     * The stored name is read as soon as this is called, before subscribeOn takes effect; if no
     * banner qualifies, toSingle fails with NoSuchElementException.
     */
    fun loadBanner(): Single<Banner> =
        loadLastBanner()
            .subscribeOn(Schedulers.io())
            .flatMapMaybe(this::resolveFlowBanner)
            .doOnSuccess(this::saveBanner)
            .toSingle()
}
