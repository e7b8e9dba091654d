package sid.sdk.global.models

/**
 * A colour for the light and the dark theme (colour ints); null means unset, and copyNotNull
 * replaces a set colour but never clears one to null.
 */
data class SIDColor(
    val light: Int? = null,
    val dark: Int? = null
) {
    // Null arguments keep the current values; returns this when nothing changes.
    fun copyNotNull(
        newColorLight: Int?,
        newColorDark: Int?
    ): SIDColor {
        if (newColorLight == this.light && newColorDark == this.dark) return this
        return copy(
            newColorLight ?: this.light,
            newColorDark ?: this.dark
        )
    }
}
