/*
 * Picks one link from a Click by fixed priority, returning the text "Empty Click" when the click
 * is null or the chosen link is blank.
 */
package sid.sdk.ui.utils.extensions

import android.webkit.URLUtil
import sid.sdk.ui.models.root.Click
import unnamed.DeeplinkValidator

internal fun Click?.tryGetLink(): String {
	
	val click = this
	
	if (click == null) return "Empty Click"
	
	var linkToWeb: String? = null
	
	// Only the first matching branch runs: a present sso with a null webLink yields "Empty Click"
	// even if nativeUrl is set.
	when {
		
		click.sso != null -> linkToWeb = click.sso.webLink
		
		click.deeplinkUrl != null &&
				DeeplinkValidator.isValid(
					click.deeplinkUrl) -> linkToWeb = click.deeplinkUrl
		
		click.browserUrl != null && !click.browserUrl.isNullOrBlank()
				&& URLUtil.isValidUrl(click.browserUrl) &&
				DeeplinkValidator.isValid(
					click.browserUrl) -> linkToWeb = click.browserUrl
		
		click.nativeUrl != null -> linkToWeb = click.nativeUrl
	
	}
	
	return if (linkToWeb.isNullOrBlank()) "Empty Click" else linkToWeb
	
}
