package unnamed

import androidx.annotation.ColorRes

/**
 * Extra text for a rent's timer in the rent details sheet: the first and second line about the
 * rent's limits, and the colour of the first.
 */
open class TimerDetails(
    val orderCap: String?,
    val orderRemaining: String?,
    @ColorRes val color: Int,
)
