/*
 * Casts each emitted value to UserData and refreshes the fragment's button shadow when
 * additionalChargersAvailable is nonzero. Any value that is not UserData throws
 * ClassCastException.
 */
package ru.sytetor.android.presentation.base

import ru.sytetor.android.network.response.UserData
import kotlinx.coroutines.flow.FlowCollector
internal class AdditionalChargersCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any?> {
    suspend fun onUserData(data: UserData) {
        if (data.attributes.additionalChargersAvailable != 0) {
            fragment.refreshButtonShadow()
        }
    }

    override suspend fun emit(value: Any?) {
        return onUserData(value as UserData)
    }
}
