package unnamed

import android.content.Context

/**
 * Strings and the application context for classes that have no context of their own.
 */
class ResourceProvider(private val context: Context) {

    fun context(): Context = context

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
