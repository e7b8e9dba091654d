/*
 * Mutable Int holder whose toString shows value and hex hash.
 */
package unnamed

class IntBox(
    var value: Int = 0
) {
    override fun toString(): String {
        return "IntRef(element = $value)@${Integer.toString(hashCode(), 16)}"
    }
}
