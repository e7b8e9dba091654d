package unnamed

import io.reactivex.Flowable

/**
 * The banner that the thank-you screen shows under its message (BannerController): the bonus
 * thanks or the rating question.
 */
enum class Banner {
    BONUS,
    REVIEW;

    /** The banners to try after this one was shown last: the others in turn, then this one again. */
    fun toFlowable(): Flowable<Banner> = Flowable.fromIterable(entries.drop(ordinal + 1) + entries.take(ordinal + 1))
}
