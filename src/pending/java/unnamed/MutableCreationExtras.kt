/*
 * CreationExtras that can be changed after construction, using the base class's internal map. The
 * file-level suppression allows access to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        // Entries are kept in the base class's own map.
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    /**
     * Replaces any value already stored under the key.
     */
    fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
