package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileSharedViewModel : ViewModel() {

    private val mutableChanges = SharedFlowFactory.create<Unit>()
    val changes: ChangesFlow<Unit> = mutableChanges

    fun notifyChanged() {
        // Emitting inside viewModelScope keeps callers non-suspending; pending emits are cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            mutableChanges.emit(Unit)
        }
    }
}
