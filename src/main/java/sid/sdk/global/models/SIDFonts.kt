package sid.sdk.global.models

/**
 * A null resource ID means unset; copyNotNull replaces set IDs but never clears one to null.
 */
data class SIDFonts(
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null,
) {
    // Null arguments keep the current values; returns this when nothing changes.
    fun copyNotNull(
        newSemiBoldResID: Int?,
        newMediumResID: Int?
    ): SIDFonts {
        if (newSemiBoldResID == this.semiBoldResID
            && newMediumResID == this.mediumResID) return this
        return copy(
            newSemiBoldResID ?: this.semiBoldResID,
            newMediumResID ?: this.mediumResID
        )
    }
}
