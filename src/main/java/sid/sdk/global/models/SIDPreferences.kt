/*
 * Holds one set of SDK settings (texts, four colors, fonts, dimensions, network values and an
 * error type) and overlays a second set onto it. merge hands every part of the incoming set to
 * copyNotNull. copyNotNull passes each part to that part's own copyNotNull, compares the results
 * with the current parts, and builds a new instance only when something differs. Neither input is
 * modified; the result is either this or a new copy.
 */
package sid.sdk.global.models

data class SIDPreferences(
    val texts: SIDTexts = SIDTexts(),
    val themeColor: SIDColor = SIDColor(),
    val primaryColor: SIDColor = SIDColor(),
    val secondaryColor: SIDColor = SIDColor(),
    val widgetBackgroundColor: SIDColor = SIDColor(),
    val fonts: SIDFonts = SIDFonts(),
    val dimensions: SIDDimensions = SIDDimensions(),
    val network: SIDNetwork = SIDNetwork(),
    val elkErrorType: SIDErrorTypes? = null
) {
    // Merges each part field by field; returns this when nothing changes.
    fun copyNotNull(
        newTexts: SIDTexts,
        newThemeColor: SIDColor,
        newPrimaryColor: SIDColor,
        newSecondaryColor: SIDColor,
        newWidgetBackgroundColor: SIDColor,
        newFonts: SIDFonts,
        newDimensions: SIDDimensions,
        newElkErrorType: SIDErrorTypes?,
        newNetwork: SIDNetwork
    ): SIDPreferences {
        // Each part merges through its own copyNotNull, which for the shown parts keeps a current
        // value wherever the incoming one is null.
        val mergedTexts = this.texts
            .copyNotNull(
                newTitleError = newTexts.titleError,
                newMessageError = newTexts.descriptionError,
                newButtonError = newTexts.buttonError
            )
        val mergedThemeColor = this.themeColor
            .copyNotNull(
                newColorLight = newThemeColor.light,
                newColorDark = newThemeColor.dark
            )
        val mergedPrimaryColor = this.primaryColor
            .copyNotNull(
                newColorLight = newPrimaryColor.light,
                newColorDark = newPrimaryColor.dark
            )
        val mergedSecondaryColor = this.secondaryColor
            .copyNotNull(
                newColorLight = newSecondaryColor.light,
                newColorDark = newSecondaryColor.dark
            )
        val mergedWidgetBackgroundColor = this.widgetBackgroundColor
            .copyNotNull(
                newColorLight = newWidgetBackgroundColor.light,
                newColorDark = newWidgetBackgroundColor.dark
            )
        val mergedFonts = this.fonts
            .copyNotNull(
                newSemiBoldResID = newFonts.semiBoldResID,
                newMediumResID = newFonts.mediumResID
            )
        // For example, current (8, 4) merged with incoming (null, 6) yields (8, 6).
        val mergedDimensions = this.dimensions
            .copyNotNull(
                newDimensions.elkHorizontalPadding,
                newDimensions.elkSpaceUserInfoMini
            )

        val mergedNetwork = this.network
            .copyNotNull(
                newNetwork.versionELK,
                newNetwork.headersELK
            )

        // Equality is checked on the merged parts, not the incoming ones, so an incoming part made
        // only of nulls counts as no change. A null newElkErrorType over a set value fails this
        // check, though the copy below keeps the same value.
        if (mergedTexts == this.texts
            && mergedThemeColor == this.themeColor
            && mergedPrimaryColor == this.primaryColor
            && mergedSecondaryColor == this.secondaryColor
            && mergedWidgetBackgroundColor == this.widgetBackgroundColor
            && mergedFonts == this.fonts
            && mergedDimensions == this.dimensions
            && mergedNetwork == this.network
            && newElkErrorType == this.elkErrorType
        ) return this

        // These arguments are positional and follow the constructor order, with network before the
        // error type. That is the reverse of this method's parameter order, so reordering them
        // would hand the wrong values to the wrong fields.
        return copy(
            mergedTexts,
            mergedThemeColor,
            mergedPrimaryColor,
            mergedSecondaryColor,
            mergedWidgetBackgroundColor,
            mergedFonts,
            mergedDimensions,
            mergedNetwork,
            newElkErrorType ?: this.elkErrorType,
        )
    }

    /**
     * Overlays newPreferences onto this. For example, current fonts (1, 2) merged with incoming
     * fonts (null, 5) give (1, 5).
     */
    fun merge(
        newPreferences: SIDPreferences
    ): SIDPreferences {
        // An equal incoming set changes nothing, so the part-by-part merge is skipped.
        if (newPreferences == this) return this

        // Named arguments keep the incoming parts matched to the right parameters, even though
        // newElkErrorType comes before newNetwork here.
        return copyNotNull(
            newTexts = newPreferences.texts,
            newThemeColor = newPreferences.themeColor,
            newPrimaryColor = newPreferences.primaryColor,
            newSecondaryColor = newPreferences.secondaryColor,
            newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
            newFonts = newPreferences.fonts,
            newDimensions = newPreferences.dimensions,
            newElkErrorType = newPreferences.elkErrorType,
            newNetwork = newPreferences.network
        )
    }
}
