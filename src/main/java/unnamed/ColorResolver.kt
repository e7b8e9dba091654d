package unnamed

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber
import java.util.Locale

/**
 * Helpers over the app's resources and configuration.
 */
object ColorResolver {

    /** The configuration's primary locale, read the pre-N way (Configuration.locale). */
    @Suppress("DEPRECATION")
    fun getLocaleOld(context: Context): Locale = context.resources.configuration.locale

    /** A colour of the app's resources. */
    fun getColor(context: Context, colorId: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorId)

    /** Starts the activity for intent; nothing happens (but a log line) when no app handles it. */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    private val inputWatchers = java.util.WeakHashMap<EditText, TextWatcher>()

    /** Calls onText with the field's text after each edit, until release of the screen that holds it. */
    fun onInputListener(input: EditText, onText: (String) -> Unit) {
        val watcher = input.doAfterTextChanged { onText(it?.toString().orEmpty()) }
        inputWatchers[input] = watcher
    }

    /** Removes the input listeners of the fields in this fragment's view. */
    fun release(fragment: Fragment) {
        val root = fragment.view ?: return
        inputWatchers.keys.filter { generateSequence<android.view.ViewParent>(it.parent) { it.parent }.any { it === root } }
            .forEach { input -> inputWatchers.remove(input)?.let(input::removeTextChangedListener) }
    }
}
