/*
 * Sealed hierarchy of navigation targets sharing route fields, where each subclass fixes its own
 * kind code: 0, 1 or 2.
 */
package unnamed

sealed class NavigationTarget(
    val id: Int,
    val name: String = String(),
    val address: String = String(),
    val distance: Int = 0,
    val duration: Int = 0,
    val navigateTime: String = String()
) {
    abstract val kind: Int

    class MutableRoute(id: Int, name: String, address: String, distance: Int, duration: Int, navigateTime: String) :
        NavigationTarget(id, name, address, distance, duration, navigateTime) {
        /**
         * Only this subclass lets kind be reassigned after construction; it starts at 0.
         */
        override var kind: Int = 0
    }

    class NamedRoute(id: Int, name: String, address: String, distance: Int, duration: Int, navigateTime: String) :
        NavigationTarget(id, name, address, distance, duration, navigateTime) {
        override val kind: Int = 1
    }

    /**
     * Builds with id -1 and the default route fields unless an id is given.
     */
    class UnnamedRoute(id: Int = -1) : NavigationTarget(id) {
        override val kind: Int = 2
    }

    companion object
}
