/*
 * Tracks whether the pointer hovers this node and pushes an icon to the pointer icon service
 * looked up from composition locals. Enter and Exit on the Main pass set the hovering flag;
 * entering shows an icon unless a hovering descendant already owns it, and exiting hands the icon
 * to a hovering ancestor or clears it. A node with overrideDescendants set wins over hovering
 * descendants, and updateIcon prefers the icon of a hovering overriding ancestor to the node's
 * own.
 */
package unnamed

internal class PointerHoverIconNode(
    private var icon: PointerIcon?,
    private var overrideDescendants: Boolean
) : androidx.compose.ui.e.c(), PointerInputModifierNode, ModifierNodeKey, HoverInputNode {
    private var hovering: Boolean = false
    private val nodeName = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    private fun clearIcon() {
        getPointerIconService()?.onUpdate(null)
    }

    private fun updateIcon() {
        // The icon of a hovering overriding ancestor, when one is found, takes the place of this
        // node's icon.
        val iconToShow = findOverrideAncestor()?.icon ?: this.icon
        getPointerIconService()?.onUpdate(iconToShow)
    }

    private fun restoreIcon() {
        var prevHover: PointerHoverIconNode? = null
        // The first hovering ancestor met is kept, then any later hovering ancestor that overrides
        // descendants replaces it; the lambda always returns true, so every ancestor is visited.
        TraversalUtils.traverseAncestors(this) { node ->
            if (prevHover == null && node.hovering) {
                prevHover = node
            } else if (prevHover != null && node.isOverrideDescendants() && node.hovering) {
                prevHover = node
            }
            true
        }

        val hoverSnapshot = prevHover
        if (hoverSnapshot != null) {
            hoverSnapshot.updateIcon()
        } else {
            clearIcon()
        }
    }

    private fun updateAncestorIcon() {
        if (!hovering) return
        // Only called when overrideDescendants has just been turned off, so the icon goes to a
        // hovering descendant found below, or stays with this node when none hovers.
        val hoverAncestor = if (overrideDescendants) {
            this
        } else {
            findOverridingNode()
        } ?: this
        hoverAncestor.updateIcon()
    }

    private fun propagateIcon() {
        var truth = true
        if (!overrideDescendants) {
            // A node that does not override yields to any hovering descendant: finding one stops
            // the walk and leaves the icon unchanged.
            TraversalUtils.traverseDescendants(this) { node ->
                if (node.hovering) {
                    truth = false
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            }
        }
        if (truth) {
            updateIcon()
        }
    }

    private fun findOverridingNode(): PointerHoverIconNode? {
        var prevHover: PointerHoverIconNode? = null
        // Returns the last hovering descendant visited; a hovering node that overrides descendants
        // has its subtree skipped, so nodes beneath it are never picked.
        TraversalUtils.traverseDescendants(this) { node ->
            var result = TraversalResult.ContinueTraversal
            if (node.hovering) {
                prevHover = node
                if (node.isOverrideDescendants()) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal
                }
            }
            result
        }
        return prevHover
    }

    private fun findOverrideAncestor(): PointerHoverIconNode? {
        var nextHover: PointerHoverIconNode? = null
        TraversalUtils.traverseAncestors(this) { node ->
            if (node.isOverrideDescendants() && node.hovering) {
                nextHover = node
            }
            true
        }
        return nextHover
    }

    /**
     * When no service is provided the result is null and icon updates do nothing.
     */
    private fun getPointerIconService(): UpdateListener? =
        CompositionLocalUtils.consume(this, NodeKind.getLocalPointerIconService())

    override fun onPointerEvent(
        event: PointerEvent,
        pass: PointerEventPass,
        bounds: Long
    ) {
        // Other passes and event types leave state and icon untouched.
        if (pass == PointerEventPass.Main) {
            if (event.type == PointerEventType.Enter) {
                hovering = true
                propagateIcon()
            } else if (event.type == PointerEventType.Exit) {
                hovering = false
                restoreIcon()
            }
        }
    }

    override fun onCancelPointerInput() {}

    fun isOverrideDescendants(): Boolean = overrideDescendants

    override val key: String
        get() = nodeName

    fun setIcon(icon: PointerIcon?) {
        // Repeated values are ignored, and a non-hovering node only stores the icon.
        if (this.icon != icon) {
            this.icon = icon
            if (hovering) {
                propagateIcon()
            }
        }
    }

    fun setOverrideDescendants(overrideDescendants: Boolean) {
        if (this.overrideDescendants != overrideDescendants) {
            this.overrideDescendants = overrideDescendants

            // Turning the flag on while hovering shows this node's icon at once; turning it off
            // passes the icon to a hovering descendant.
            if (overrideDescendants) {
                if (hovering) {
                    updateIcon()
                }
            } else {
                if (hovering) {
                    updateAncestorIcon()
                }
            }
        }
    }

    override fun v1() {
        // Hovering is cleared before the icon is handed back, so this node is no longer counted as
        // hovering by later lookups.
        hovering = false
        restoreIcon()
        super.v1()
    }
}
