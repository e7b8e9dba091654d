/*
 * Holds two optional integer dimensions and overlays new values onto them, where a null argument
 * keeps the current value rather than clearing it.
 */
package sid.sdk.global.models

data class SIDDimensions(
    val elkHorizontalPadding: Int? = null,
    val elkSpaceUserInfoMini: Int? = null
) {
    // Null arguments keep the current values; returns this when nothing changes.
    fun copyNotNull(
        newElkHorizontalPadding: Int?,
        newElkSpaceUserInfoMini: Int?
    ): SIDDimensions {
        // If both arguments match the current fields, the same instance comes back.
        if (newElkHorizontalPadding == this.elkHorizontalPadding
            && newElkSpaceUserInfoMini == this.elkSpaceUserInfoMini
        ) return this
        // For example, fields (8, 4) with arguments (null, 6) give (8, 6).
        return copy(
            newElkHorizontalPadding ?: this.elkHorizontalPadding,
            newElkSpaceUserInfoMini ?: this.elkSpaceUserInfoMini
        )
    }
}
