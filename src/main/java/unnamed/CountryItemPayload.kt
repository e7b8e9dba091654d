/*
 * Inline value class that wraps one Boolean selection flag for an item.
 */
package unnamed;

@JvmInline value
class CountryItemPayload(val isSelected: Boolean)
