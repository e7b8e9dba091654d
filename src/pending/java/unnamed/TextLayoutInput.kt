/*
 * Holds every input a text layout depends on; as a data class, its equality and hashing cover only
 * the ten constructor properties.
 */
package unnamed

internal data class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Constraints,
) {
    private var fontResolver: ScreenInfo.Marker? = null
}
