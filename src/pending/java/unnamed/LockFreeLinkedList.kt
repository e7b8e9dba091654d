/*
 * Defines a marker value and asNode, which unwraps a NodeHolder or casts directly.
 */
package unnamed

internal val conditionFalse: Any = BracketedString("CONDITION_FALSE")

internal fun Any?.asNode(): LockFreeNode = (this as? NodeHolder)?.node ?: this as LockFreeNode
