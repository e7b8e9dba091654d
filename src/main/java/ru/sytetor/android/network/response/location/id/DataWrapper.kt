/*
 * Generic envelope for a JSON data field; Gson needs a TypeToken to resolve T.
 */
package ru.sytetor.android.network.response.location.id

data class DataWrapper<T>(
    val data: T,
)
