/*
 * Broadcasts profile-change signals to subscribers. Each emit runs in viewModelScope, and with no
 * replay, signals sent while nobody collects are lost.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ProfileSharedViewModel : ViewModel() {

    private val mutableChanges = MutableSharedFlow<Unit>()
    val changes: SharedFlow<Unit> = mutableChanges

    fun notifyChanged() {
        viewModelScope.launch {
            mutableChanges.emit(Unit)
        }
    }
}
