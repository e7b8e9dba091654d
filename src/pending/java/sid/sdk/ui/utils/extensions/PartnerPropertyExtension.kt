/*
 * Builds an updated x23 from a partner Property by applying the partner's colours, name, spacing
 * and error style over the current values. Each colour string is parsed into a colour int, and a
 * missing or unreadable one becomes null. Those values, along with the two padding fields, are
 * handed to copyNotNull for each colour group and for the dimensions inside c. The error style
 * comes from the private toErrorType, which picks TYPE_1 or TYPE_2 or falls back to c's current
 * value.
 */
package sid.sdk.ui.utils.extensions

import android.graphics.Color
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.ui.models.root.Property
import unnamed.x23

internal fun x23.copyFromProperty(property: Property): x23 {
    // Color.parseColor throws on an unknown format, and runCatching turns any exception into null,
    // so one bad colour string does not stop the others from being applied.
    val themeColorLight = runCatching { Color.parseColor(property.themeColorLight) }.getOrNull()
    val themeColorDark = runCatching { Color.parseColor(property.themeColorDark) }.getOrNull()
    val textPrimaryColorLight =
        runCatching { Color.parseColor(property.textLightPrimary) }.getOrNull()
    val textPrimaryColorDark =
        runCatching { Color.parseColor(property.textDarkPrimary) }.getOrNull()
    val textSecondaryColorLight =
        runCatching { Color.parseColor(property.textLightSecondary) }.getOrNull()
    val textSecondaryColorDark =
        runCatching { Color.parseColor(property.textDarkSecondary) }.getOrNull()
    val widgetBackgroundColorLight =
        runCatching { Color.parseColor(property.widgetBackgroundLight) }.getOrNull()
    val widgetBackgroundColorDark =
        runCatching { Color.parseColor(property.widgetBackgroundDark) }.getOrNull()
    // When the property names no type and does not ask to show errors on main, the current
    // elkErrorType is kept, or NONE if that is null.
    val errorType = property.errorType.toErrorType(
        property.isShowErrorOnMain,
        c.elkErrorType
    )

    return this.b(
        partnerId = this.a,
        partnerName = property.partnerName ?: this.b,
        colors = c.copyNotNull(
            themeColor = c.themeColor.copyNotNull(
                lightColor = themeColorLight, darkColor = themeColorDark
            ),
            primaryTextColor = c.primaryColor.copyNotNull(
                lightColor = textPrimaryColorLight,
                darkColor = textPrimaryColorDark
            ),
            secondaryTextColor = c.secondaryColor.copyNotNull(
                lightColor = textSecondaryColorLight,
                darkColor = textSecondaryColorDark
            ),
            widgetBackgroundColor = c.widgetBackgroundColor.copyNotNull(
                lightColor = widgetBackgroundColorLight,
                darkColor = widgetBackgroundColorDark
            ),
            dimensions = c.dimensions.copyNotNull(
                paddingHorizontal = property.elkHorizontalPadding,
                spaceUserBlocks = property.elkSpaceUserInfoMini
            ),
            errorType = errorType
        )
    )
}

// An explicit error type name wins; otherwise showing errors on main means TYPE_1.
private fun String?.toErrorType(
    status: Boolean?,
    lastValue: SIDErrorTypes?,
) = if (this == SIDErrorTypes.TYPE_1.named) {
    SIDErrorTypes.TYPE_1
} else if (this == SIDErrorTypes.TYPE_2.named) {
    SIDErrorTypes.TYPE_2
} else if (status == true) {
    SIDErrorTypes.TYPE_1
} else {
    // For example, name "other", status null and lastValue null give NONE.
    lastValue ?: SIDErrorTypes.NONE
}
