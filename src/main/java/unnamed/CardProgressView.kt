package unnamed

/** A screen that shows progress while a card just added is charged for the order. */
interface CardProgressView {
    fun setCardProgress(visible: Boolean)
}
