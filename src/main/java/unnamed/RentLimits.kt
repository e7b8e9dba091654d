package unnamed

import androidx.annotation.ColorRes

/**
 * What a rent card says about the rent's limits: the status text (e.g. "can be returned"), the
 * date it is good until, and the status colour. The same lines go to the rent details sheet.
 */
class RentLimits(
    val text: String?,
    val subtitle: String?,
    @ColorRes val colorRes: Int,
) : TimerDetails(text, subtitle, colorRes)
