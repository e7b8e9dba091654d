package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Properties kept in a fragment's arguments, so they survive its recreation. */
object ArgumentDelegates {
    /** A string argument under key; default when the arguments do not hold it. */
    fun argument(fragment: Fragment, key: String, default: String): ReadWriteProperty<Any?, String> =
        object : ReadWriteProperty<Any?, String> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String =
                fragment.arguments?.getString(key) ?: default

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
                fragment.arguments = (fragment.arguments ?: bundleOf()).apply { putString(key, value) }
            }
        }
}
