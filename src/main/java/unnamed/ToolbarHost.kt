package unnamed

/** An activity whose toolbar a screen can change while it is shown. */
interface ToolbarHost {
    fun setToolbarItem(item: ToolbarItem)
}
