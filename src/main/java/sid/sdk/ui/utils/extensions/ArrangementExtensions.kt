package sid.sdk.ui.utils.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import unnamed.Dimens

/**
 * Centred when the screen scale check reports a change; otherwise items are spaced by
 * Dimens.horizontalSpacing and centred.
 */
internal val Arrangement.HorizontalArrangementFromDeviceSetup: Arrangement.Horizontal
	@Composable get() = if (isDeviceScreenScaleWasChanged) Arrangement.Center else Arrangement.spacedBy(Dimens.horizontalSpacing, Alignment.CenterHorizontally)

internal val isDeviceScreenScaleWasChanged: Boolean
	@Composable get() {
	
	val displayMetrics = LocalContext.current.resources.displayMetrics

	val fontScale = LocalDensity.current.fontScale
	
	val density = LocalDensity.current.density
	
	val screenRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
	
	// A screen at least 0.85 as wide as it is tall passes if both the font scale stays under 2.0
	// and the density under 3.3.
	val notFontAndNotDensityAndWideScreen: Boolean = screenRatio >= 0.85F && (fontScale < 2.0F && density < 3.3F)
	
	// Увеличенный шрифт, высокая плотность или очень узкий экран
	val invalid = (fontScale > 1.0F || density > 3.5F) || screenRatio <= 0.44F
	
	// Example: fontScale 1.3, density 2.75 on 1080x2400 (ratio 0.45) is not wide and counts as
	// invalid, so valid is false and the getter returns true.
	val valid: Boolean = notFontAndNotDensityAndWideScreen || !invalid
	
	return !valid
	
}
