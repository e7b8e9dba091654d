package unnamed

import android.content.Context
import java.util.Locale

/**
 * Helpers over the app's resources and configuration.
 */
object ColorResolver {

    /** The configuration's primary locale, read the pre-N way (Configuration.locale). */
    @Suppress("DEPRECATION")
    fun getLocaleOld(context: Context): Locale = context.resources.configuration.locale
}
