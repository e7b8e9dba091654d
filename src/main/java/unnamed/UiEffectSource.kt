package unnamed

/** What an error handler (ViewModelApiErrorHandler) asks its view model to show. */
sealed interface UiEffectSource {
    /** An error message, with the API's error code when there is one. */
    data class ErrorEffect(val message: String?, val code: Int?) : UiEffectSource
}
