package unnamed

/**
 * The target argument is ignored, and isEnabled stays fixed after construction.
 */
class Settings3(target: Target? = null, isEnabled: Boolean = false) {

    // The target is not retained.
    val target: Target? get() = null

    private var _isEnabled: Boolean = isEnabled

    val isEnabled: Boolean get() = _isEnabled

    fun setTarget(target: Target?) {
        // Does nothing; the target is not stored.
    }
}
