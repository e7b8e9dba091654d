/*
 * Snapshots a State value at construction and reports a change when that State now holds another
 * object or any parent has changed.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.State

private class LazyTypeface(
    private val lazyValue: State<Any?>,
    private val parent: LazyTypeface?,
) {
    private val value = lazyValue.value
    val typeface: Typeface
        get() = value as Typeface
    fun hasChanged(): Boolean {
        return lazyValue.value !== value || parent?.hasChanged() ?: false
    }
}
