/*
 * transparentIfLoaded fades the receiver to 10% alpha until loaded, then clears it;
 * transparentIfLoading clears it only while loading.
 */
package sid.sdk.ui.utils.extensions

import androidx.compose.ui.graphics.Color

internal fun Color.transparentIfLoaded(isLoaded: Boolean): Color =
	if (isLoaded) Color.Transparent else this.copy(alpha = 0.1F)

internal fun Color.transparentIfLoading(isLoading: Boolean): Color {
	
	return if (isLoading) {
		Color.Transparent
	} else {
		this
	}
	
}
