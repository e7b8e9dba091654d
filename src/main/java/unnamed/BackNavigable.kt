package unnamed

/** A screen with its own toolbar: how the toolbar looks, and whether the screen takes the back press. */
interface BackNavigable {
    fun toolbarConfig(): ToolbarConfig

    /** True when the screen handled the back press itself. */
    fun onBackPressed(): Boolean
}
