package unnamed

import androidx.compose.ui.node.TailModifierNode

/** Shared instance of [o14] without overrides. */
private val emptyNode =
    object : o14() {}

/** Calls [mq.O1] on a node. */
private val attachAction: (mq) -> Unit = AttachNodeAction

/** Calls [mq.S1] on a node. */
private val detachAction: (mq) -> Unit = DetachNodeAction

/**
 * Looks up the tail node of the chain that [this] belongs to and returns its flag.
 */
private fun mq.isValid(): Boolean {
    // The last node of the chain owning this node is taken as the tail.
    val node = lf1.i(this).g0().o()
    // This throws ClassCastException if that last node is not a TailModifierNode.
    return (node as TailModifierNode).K1()
}
