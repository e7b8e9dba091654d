package unnamed

/** Receives what an error handler (ApiErrorHandler2) has to show. */
interface UiEffectHandler {
    fun handleUiEffect(uiEffect: UiEffectSource)
}
