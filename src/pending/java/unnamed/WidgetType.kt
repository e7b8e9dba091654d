/*
 * Wraps an Int as a typed widget kind. The private constructor means only the seven companion
 * constants are created.
 */
package unnamed

@JvmInline
value class WidgetType private constructor(private val value: Int) {

  /**
   * Matches by the wrapped Int, so any value other than the seven prints Unknown.
   */
  override fun toString(): String {
    return when (this) {
      BUTTON -> "Button"
      CHECKBOX -> "Checkbox"
      SWITCH -> "Switch"
      RADIO_BUTTON -> "RadioButton"
      TAB -> "Tab"
      IMAGE -> "Image"
      DROPDOWN_LIST -> "DropdownList"

      else -> "Unknown"
    }
  }

  companion object {

    val BUTTON = WidgetType(0)
    val CHECKBOX = WidgetType(1)
    val SWITCH = WidgetType(2)
    val RADIO_BUTTON = WidgetType(3)
    val TAB = WidgetType(4)
    val IMAGE = WidgetType(5)
    val DROPDOWN_LIST = WidgetType(6)
  }
}
