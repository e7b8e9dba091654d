package sid.sdk.global.models

/**
 * The error texts (title, description, button); null means unset, and copyNotNull replaces a set
 * text but never clears one to null.
 */
data class SIDTexts(
    val titleError: String? = null,
    val descriptionError: String? = null,
    val buttonError: String? = null
) {
    // Null arguments keep the current values; returns this when nothing changes.
    fun copyNotNull(
        newTitleError: String?,
        newMessageError: String?,
        newButtonError: String?
    ): SIDTexts {
        if (newTitleError == this.titleError
            && newMessageError == this.descriptionError
            && newButtonError == this.buttonError
        ) return this
        return copy(
            newTitleError ?: this.titleError,
            newMessageError ?: this.descriptionError,
            newButtonError ?: this.buttonError
        )
    }
}
