package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The intents of one type out of a view model's intent flow (MviViewModel.mIntentFlow). */
inline fun <reified T> Flow<*>.interceptIntent(): Flow<T> = filterIsInstance<T>()
