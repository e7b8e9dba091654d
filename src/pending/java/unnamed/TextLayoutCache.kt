/*
 * Keeps measurements for one combination of text style, font family resolver, density and resolver
 * factory, and derives height constraints from them. obtain reuses the caller's current instance
 * when all four inputs match, then the single process-wide sharedInstance. Failing both, it builds
 * a new instance and makes it the shared one. lineConstraints measures one-line and two-line text
 * on its first call and reuses those numbers afterwards.
 */
package unnamed

class TextLayoutCache private constructor(
    textStyle: t83,
    fontFamilyResolver: l47,
    density: ag1,
    resolverFactory: x92.b
) {
    companion object {
        private var sharedInstance: TextLayoutCache? = null

        fun obtain(
            current: TextLayoutCache?,
            textStyle: t83,
            fontFamilyResolver: l47,
            density: ag1,
            resolverFactory: x92.b
        ): TextLayoutCache {
            // textStyle and resolverFactory are compared by identity, the font resolver by equals,
            // and density only by its density value.
            if (current == null || textStyle !== current.textStyle || fontFamilyResolver != current.fontFamilyResolver || density.density != current.density.density || resolverFactory !== current.resolverFactory) {
                val localCache = sharedInstance
                if (localCache != null && textStyle === localCache.textStyle && fontFamilyResolver == localCache.fontFamilyResolver && density.density == localCache.density.density && resolverFactory === localCache.resolverFactory) {
                    return localCache
                }
                val cache = TextLayoutCache(textStyle, n47.c(fontFamilyResolver, textStyle), density, resolverFactory)
                sharedInstance = cache
                return cache
            } else {
                return current
            }
        }
    }

    val textStyle: t83
    val fontFamilyResolver: l47
    val density: ag1
    val resolverFactory: x92.b


    private val resolvedFontFamily: l47

    init {
        this.textStyle = textStyle
        this.fontFamilyResolver = fontFamilyResolver
        this.density = density
        this.resolverFactory = resolverFactory
        this.resolvedFontFamily = n47.c(
            fontFamilyResolver,
            textStyle
        )
    }

    /**
     * Returns [minConstraints] with a minimum height that fits [lineCount] lines;
     * a single line keeps the given minimum height.
     * The one-line height and the line spacing are measured once and cached.
     */
    fun lineConstraints(minConstraints: Long, lineCount: Int): Long {
        // NaN in either field means nothing has been measured yet. Both are filled together, and
        // since every input is a val they stay valid for this instance.
        var minLintTop = this.minLineTop
        var spacing = this.lineSpacing
        if (minLintTop.isNaN() || spacing.isNaN()) {
            minLintTop = vq4.b(
                g04.a(),
                resolvedFontFamily,
                iq0.b(),
                density,
                resolverFactory,
                maxLines = 1,
                ellipsis = false
            ).a()
            // The extra height of each line after the first: the two-line measurement minus the
            // one-line one.
            spacing = vq4.b(
                g04.b(),
                resolvedFontFamily,
                iq0.b(),
                density,
                resolverFactory,
                maxLines = 2,
                ellipsis = false
            ).a() - minLintTop
            this.minLineTop = minLintTop
            this.lineSpacing = spacing
        }
        val maxHeight = if (lineCount == 1) {
            fq0.o(minConstraints)
        } else {
            // With minLineTop 20 and spacing 18, three lines give 20 + 18 * 2 = 56 before the
            // calls below process it.
            on5.h(
                on5.d(pu3.d((minLintTop + spacing * (lineCount - 1))), 0),
                fq0.m(minConstraints)
            )
        }
        return iq0.a(fq0.p(minConstraints), fq0.n(minConstraints), maxHeight, fq0.m(minConstraints))
    }

    private var lineSpacing: Float = Float.NaN
    private var minLineTop: Float = Float.NaN

}
