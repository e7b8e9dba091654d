/*
 * Holds a Compose mutable state with a ScreenState or null. It starts at null and updateState
 * replaces the value.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ScreenStateHolder(
    private val store: ScreenDataSource?
) {

    private val state = mutableStateOf<ScreenState?>(null)

    fun updateState(newState: ScreenState?) {
        setState(newState)
    }

    private fun setState(newState: ScreenState?) {
        this.state.value = newState
    }
}
