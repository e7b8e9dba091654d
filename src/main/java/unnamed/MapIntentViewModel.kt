package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries IntentActions between the map screen and its child views for the screen's lifetime.
 * The last action is replayed to a collector that starts later.
 */
class MapIntentViewModel : ViewModel() {
    private val intents = MutableSharedFlow<IntentActions>(replay = 1, extraBufferCapacity = 16)

    val mIntentFlow: Flow<IntentActions> = intents.asSharedFlow()

    fun intent(action: IntentActions) {
        intents.tryEmit(action)
    }
}
