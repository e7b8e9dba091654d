package unnamed

/** Receives what an error handler (ViewModelApiErrorHandler) has to show. */
interface UiEffectHandler {
    fun handleUiEffect(uiEffect: UiEffectSource)
}
