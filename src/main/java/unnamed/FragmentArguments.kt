/*
 * Delegates that keep fragment fields in the fragment's argument Bundle. Each public factory hands
 * a read lambda and a write lambda to the private argument. The private argument reads from the
 * current arguments on every get and writes into them on every set. Defaults are only returned on
 * reads and are never stored.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The same delegates, under the name other screens use. */
typealias ArgumentDelegates = FragmentArguments

/**
 * Fragment properties kept in the fragment's arguments, so they survive recreation; reading a
 * key that was never set gives the default.
 */
object FragmentArguments {
    fun booleanArgument(fragment: Fragment, key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        argument(fragment, { it.getBoolean(key, default) }, { putBoolean(key, it) })

    /**
     * getString is nullable in its signature, so ?: default yields a non-null String.
     */
    fun stringArgument(fragment: Fragment, key: String, default: String): ReadWriteProperty<Any?, String> =
        argument(fragment, { it.getString(key, default) ?: default }, { putString(key, it) })

    /** A string argument, as [stringArgument]. */
    fun argument(fragment: Fragment, key: String, default: String): ReadWriteProperty<Any?, String> =
        stringArgument(fragment, key, default)

    /**
     * With no default-taking getter for int arrays, a missing key's null falls back to
     * defaultValue.
     */
    fun intArrayArgument(fragment: Fragment, key: String, defaultValue: IntArray): ReadWriteProperty<Any?, IntArray> =
        argument(fragment, { it.getIntArray(key) ?: defaultValue }, { putIntArray(key, it) })

    /** The same as [intArgument]. */
    fun argumentInt(fragment: Fragment, key: String, default: Int): ReadWriteProperty<Any?, Int> =
        intArgument(fragment, key, default)

    /** A list of strings, kept as an ArrayList. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun argumentList(fragment: Fragment, key: String, default: ArrayList<String>): ReadWriteProperty<Any?, List<String>> =
        argument(fragment, { (it.get(key) as? List<String>) ?: default }, { putStringArrayList(key, ArrayList(it)) })

    fun intArgument(fragment: Fragment, key: String, default: Int): ReadWriteProperty<Any?, Int> =
        argument(fragment, { it.getInt(key, default) }, { putInt(key, it) })

    fun doubleArgument(fragment: Fragment, key: String, default: Double): ReadWriteProperty<Any?, Double> =
        argument(fragment, { it.getDouble(key, default) }, { putDouble(key, it) })

    /**
     * The class-less getParcelable is deprecated, hence the suppression; a missing key gives
     * default.
     */
    fun <T : Parcelable> argument(fragment: Fragment, key: String, default: T): ReadWriteProperty<Any?, T> =
        argument(fragment, { @Suppress("DEPRECATION") it.getParcelable<T>(key) ?: default }, { putParcelable(key, it) })

    private fun <T> argument(
        fragment: Fragment,
        read: (Bundle) -> T,
        write: Bundle.(T) -> Unit,
    ): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        // Without arguments an empty Bundle is read, so each getter returns its default and
        // nothing is attached to the fragment.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            read(fragment.arguments ?: Bundle())

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The first write creates the Bundle and attaches it as the fragment's arguments, so
            // the value is kept.
            val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            arguments.write(value)
        }
    }
}
