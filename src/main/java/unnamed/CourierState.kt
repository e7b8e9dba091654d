/*
 * Holds two flags fixed at construction: whether to show the congratulation and whether to show
 * the PRO info.
 */
package unnamed

class CourierState(private val showCongratulation: Boolean = false, private val showProInfo: Boolean = false) {

    fun shouldShowCongratulation(): Boolean = showCongratulation

    fun shouldShowProInfo(): Boolean = showProInfo
}
