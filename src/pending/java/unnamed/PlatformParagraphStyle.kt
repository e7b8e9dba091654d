/*
 * A paragraph style that holds emoji matching and font padding; equality, hashing and toString
 * cover both values. Default uses EmojiSupportMatch.Default and no font padding, the same as the
 * no-argument constructor.
 */
package unnamed

class PlatformParagraphStyle internal constructor(
    val emojiSupportMatch: EmojiSupportMatch,
    val includeFontPadding: Boolean,
) {
    companion object {
        internal val Default = PlatformParagraphStyle()
    }

    constructor(includeFontPadding: Boolean) : this(EmojiSupportMatch.Default, includeFontPadding)

    constructor() : this(EmojiSupportMatch.Default, false)

    /**
     * A non-null parent replaces this style whole, with no values combined; only a null parent
     * returns this.
     */
    fun merge(parent: PlatformParagraphStyle?): PlatformParagraphStyle {
        return parent ?: this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
                "includeFontPadding=$includeFontPadding, " +
                "emojiSupportMatch=$emojiSupportMatch" +
                ")"
    }
}
