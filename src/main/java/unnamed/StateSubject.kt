package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the latest value of a state flag; readers get the value set last, or the initial one.
 */
class StateSubject<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val value: T
        get() = state.value

    fun set(value: T) {
        state.value = value
    }
}
