package sid.sdk.global.models

data class SIDNetwork(
    val versionELK: String? = null,
    val headersELK: Map<String, String>? = null
) {
    // Null arguments keep the current values; returns this when nothing changes.
    fun copyNotNull(
        newVersionELK: String?,
        newHeadersELK: Map<String, String>?
    ): SIDNetwork {
        if (newVersionELK == this.versionELK
            && newHeadersELK == this.headersELK
        ) return this

        // A non-null header map replaces the old one whole; keys from both maps are never
        // combined.
        return copy(
            newVersionELK ?: this.versionELK,
            newHeadersELK ?: this.headersELK
        )
    }
}
