package ru.sytetor.android.payments

import unnamed.we6

/**
 * data and isSuccess must be present, while status alone may be null.
 */
data class AddCardOldResponse(
    val data: AddCardOldResponseData,
    @we6("success")
    val isSuccess: Boolean,
    val status: String?
)
