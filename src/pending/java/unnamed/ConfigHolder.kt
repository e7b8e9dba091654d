/*
 * Mutable holder of config items, an optional selection and an optional change callback, with
 * value equality over all three fields. Because every field is a var, changing one after the
 * holder is put in a hash-based collection changes its hash code.
 */
package unnamed

class ConfigHolder(
  var items: List<ConfigItem>,
  var selection: Box?,
  var onChange: ((String) -> Unit)?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ConfigHolder
    if (items != other.items) return false
    if (selection != other.selection) return false
    if (onChange != other.onChange) return false
    return true
  }
  override fun hashCode(): Int {
    var result = items.hashCode()
    result = 31 * result + (selection?.hashCode() ?: 0)
    result = 31 * result + (onChange?.hashCode() ?: 0)
    return result
  }
  companion object
}
