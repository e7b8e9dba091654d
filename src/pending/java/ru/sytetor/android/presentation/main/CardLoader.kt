/*
 * Ignores its Unit input and returns presenter.cardApi.loadCard(), so each trigger requests a new
 * card load.
 */
package ru.sytetor.android.presentation.main

import io.reactivex.SingleSource
import ru.sytetor.android.network.response.card.CardResponse

private class CardLoader(
    private val presenter: MainPresenter,
) : Function1<Unit, SingleSource<out CardResponse>> {
    override fun invoke(it: Unit): SingleSource<out CardResponse> = presenter.cardApi.loadCard()

}
