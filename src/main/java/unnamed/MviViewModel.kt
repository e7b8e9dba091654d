package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A view model driven by intents: each intent is published on mIntentFlow (for views that act on
 * it) and handled by onIntent; the state is a StateFlow, one-time effects go to uiEffectsFlow.
 */
abstract class MviViewModel<S : Any, I : Any, E : Any>(initialState: S) : ViewModel() {
    private val stateHolder = MutableStateFlow(initialState)
    private val effects = MutableSharedFlow<E>(extraBufferCapacity = 16)
    private val intents = MutableSharedFlow<I>(extraBufferCapacity = 16)

    val stateFlow: StateFlow<S> = stateHolder
    @set:JvmName("replaceState")
    var state: S
        get() = stateHolder.value
        protected set(value) {
            stateHolder.value = value
        }
    val uiEffectsFlow: Flow<E> = effects
    val mIntentFlow: Flow<I> = intents

    fun intent(intent: I) {
        intents.tryEmit(intent)
        viewModelScope.launch { onIntent(intent) }
    }

    protected open suspend fun onIntent(intent: I) = Unit

    /** Called by the view once it collects the state. */
    open fun onInitialized() = Unit

    protected fun setState(reduce: S.() -> S) {
        stateHolder.value = stateHolder.value.reduce()
    }

    protected fun setState(state: S) {
        stateHolder.value = state
    }

    protected fun sendEffect(effect: E) {
        effects.tryEmit(effect)
    }

    protected fun uiEffect(effect: E) = sendEffect(effect)

    /** A handler that logs a failed coroutine and then runs onError. */
    protected fun errorHandler(onError: (Throwable) -> Unit) = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        onError(throwable)
    }

    protected fun ioCoroutine(handler: CoroutineExceptionHandler = errorHandler {}, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO + handler, block = block)
}
