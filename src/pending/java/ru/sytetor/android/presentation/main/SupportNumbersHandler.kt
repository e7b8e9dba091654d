/*
 * Hands each support numbers response to m on the presenter's supportNumbersLiveData.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.numbers.SupportNumbersResponse

class SupportNumbersHandler(
    private val presenter: MainPresenter
) : (SupportNumbersResponse) -> Unit {
    override fun invoke(it: SupportNumbersResponse) {
        presenter.supportNumbersLiveData.m(it)
    }
}
