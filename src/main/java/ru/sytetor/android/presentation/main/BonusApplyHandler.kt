/*
 * Callback for a bonus-apply response; invoke forwards the response to onBonusApplied and returns
 * Unit.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.BonusApplyResponse

private object `BonusApplyHandler` : Function1<BonusApplyResponse, Unit> {
    override fun invoke(`it`: BonusApplyResponse) {
        onBonusApplied(`it`)
    }

    internal fun onBonusApplied(`it`: BonusApplyResponse) {
                // без эффекта
    }
}
