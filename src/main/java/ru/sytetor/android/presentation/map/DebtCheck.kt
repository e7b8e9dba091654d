/*
 * Passes a debt flag through unchanged, asking the presenter to show its banner only when there is
 * no debt and shouldShowBanner is true.
 */
package ru.sytetor.android.presentation.map

internal class DebtCheck(private val shouldShowBanner: Boolean,private val presenter: MapPresenter) : (Boolean) -> Boolean {

    override operator fun invoke(hasDebt: Boolean): Boolean {
        if (!hasDebt && shouldShowBanner)  presenter.showBannerIfNeeded()
        return hasDebt
    }
}
