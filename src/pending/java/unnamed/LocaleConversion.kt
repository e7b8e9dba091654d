/*
 * Converts a Compose locale to java.util.Locale by casting its platform locale.
 */
package unnamed

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import java.util.Locale

public fun ComposeLocale.toJavaLocale(): Locale = (this.platformLocale as AndroidLocale).javaLocale
