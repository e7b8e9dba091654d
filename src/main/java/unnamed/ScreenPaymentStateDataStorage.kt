/*
 * Keeps one request id in a Preferences DataStore and shares it as a flow of ScreenStateModel:
 * pushState writes it, getState watches it, and deleteState wipes the store.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import ru.sytetor.android.presentation.orders_v2.ScreenStateModel

class ScreenPaymentStateDataStorage(
    private val context: Context
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "payment_screen_storage",
    )

    /**
     * A null id is stored as an empty string, so readers can't tell null from empty.
     */
    suspend fun pushState(requestId: String?) {
        context.dataStore.edit { preferences ->
            preferences[requestIdKey] = requestId.orEmpty()
        }
    }

    fun getState(): Flow<ScreenStateModel> {
        // This emits again on each edit, and a missing key yields an empty id.
        return context.dataStore.data.map { preferences ->
            ScreenStateModel.of(preferences[requestIdKey].orEmpty())
        }
    }

    /**
     * The request stored now, emitted once, so the flow completes.
     */
    fun getPendingPayments(): Flow<ScreenStateModel> {
        return getState().take(1)
    }

    suspend fun deleteState() {
        // This clears every key in this store, not only the request id.
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    companion object {
        private val requestIdKey = stringPreferencesKey("request_id")
    }
}
