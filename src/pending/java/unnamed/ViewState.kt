/*
 * Writes position and visibility into state holders. The position state sits in the companion, so
 * every instance shares it, while each instance has its own visibility.
 */
package unnamed

class ViewState : ViewStateUpdater {
  override fun setPosition(position: Int) {
    zoomState.apply { value = PositionValue(position) }
  }

  override fun setVisible(visible: Boolean) {
    visibleState.apply { value = visible }
  }

  companion object {
    private val zoomState = mutableStateOf(PositionValue(initialPosition()))
  }

  private val visibleState = mutableStateOf(false)
}
