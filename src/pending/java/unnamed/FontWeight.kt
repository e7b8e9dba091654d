package unnamed

/**
 * Describes the weight/thickness of the font.
 *
 * @param weight the weight of the font, a value from 1 to 1000.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    /**
     * Values outside 1..1000, such as 0 or 1001, throw IllegalArgumentException at construction.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun compareTo(other: FontWeight): Int = this.weight.compareTo(other.weight)

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Equality, ordering and hashCode all use weight alone, so FontWeight(400) equals Normal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * The weight is its own hash. It agrees with equals because equal weights give equal hashes.
     */
    override fun hashCode(): Int = weight
    companion object {
        /**
         * Thin, the least thick
         */
        val Thin = FontWeight(100)

        /**
         * Extra Light (Ultra Light)
         */
        val ExtraLight = FontWeight(200)

        /**
         * Light
         */
        val Light = FontWeight(300)

        /**
         * Normal (Regular)
         */
        val Normal = FontWeight(400)

        /**
         * Medium
         */
        val Medium = FontWeight(500)

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)

        /**
         * Bold
         */
        val Bold = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBold = FontWeight(800)

        /**
         * Black (Heavy)
         */
        val Black = FontWeight(900)

        /**
         * Thin, the least thick
         */
        val ThinPreset = Thin

        /**
         * Extra Light (Ultra Light)
         */
        val ExtraLightPreset = ExtraLight

        /**
         * Light
         */
        val LightPreset = Light

        /**
         * Normal (Regular)
         */
        val NormalPreset = Normal

        /**
         * Medium
         */
        val MediumPreset = Medium

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBoldPreset = SemiBold

        /**
         * Bold
         */
        val BoldPreset = Bold

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBoldPreset = ExtraBold

        /**
         * Black (Heavy)
         */
        val BlackPreset = Black

        /**
         * A list of font weights on 100 through 900 scale.
         */
        internal val allWeights = listOf(
            ThinPreset,
            ExtraLightPreset,
            LightPreset,
            NormalPreset,
            MediumPreset,
            SemiBoldPreset,
            BoldPreset,
            ExtraBoldPreset,
            BlackPreset
        )
    }
}
