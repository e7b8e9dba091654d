/*
 * Accepts a bonus-apply response and discards it, doing nothing with it.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.network.response.BonusApplyResponse

internal val BonusApplyResponseSink: (BonusApplyResponse) -> Unit = { it -> }
