package unnamed

/**
 * Base of an error handler bound to the view model that shows its errors (ViewModelApiErrorHandler): the
 * view model binds itself while it lives and unbinds when cleared.
 */
abstract class BoundErrorHandler<H : Any, E : Throwable> {
    private var handler: H? = null

    fun bind(handler: H) {
        this.handler = handler
    }

    fun unbind() {
        handler = null
    }

    protected fun getHandler(): H = checkNotNull(handler) { "No view model is bound" }

    abstract fun handleError(exception: E, action: String?, details: String?)

    companion object {
        /** Hands an error to the manager's bound view model, with the screen it came from. */
        fun e(manager: BoundErrorHandler<*, Throwable>, throwable: Throwable, screenName: String?) =
            manager.handleError(throwable, screenName, null)
    }
}
