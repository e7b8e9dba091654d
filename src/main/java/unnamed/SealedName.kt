/*
 * Two singleton cases that print as their simple class name and hash by that string.
 */
package unnamed

sealed class SealedName {
    object Primary : SealedName()
    object Fallback : SealedName()

    override fun toString(): String {
        return this::class.simpleName!!
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }
}
