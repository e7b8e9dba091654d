/*
 * Caches the results of asynchronous typeface loads, keyed by a ScreenInfo and the loader's key.
 * Ordinary results go into a 16-entry LRU cache, while permanent and null results go into an
 * unbounded map. Every read and write takes a lock on one shared monitor object, and lookups check
 * the LRU store first. runCached combines lookup, load and store, so a remembered null result
 * stops the block from running again for that key.
 */
package unnamed

import android.util.LruCache

class AsyncTypefaceCache {
    private val nullResult = AsyncTypefaceResult(null)

    @JvmInline
    value class AsyncTypefaceResult(val result: Any?) {
        val isNullResult: Boolean get() = result == null
    }

    class CacheKey(
        val font: ScreenInfo,
        val loaderKey: Any?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheKey) return false
            if (font != other.font) return false
            if (loaderKey != other.loaderKey) return false
            return true
        }

        /**
         * For example, a null loaderKey contributes 0, giving font.hashCode() * 31.
         */
        override fun hashCode(): Int {
            var result = font.hashCode()
            result = 31 * result + (loaderKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    /**
     * Each entry counts as size 1, so the least recently used entry is evicted after 16.
     */
    private val lruCache = LruCache<CacheKey, AsyncTypefaceResult>(16)

    /** A hash map retaining values persistently  */
    private val typefaceCache: HashMap<CacheKey, AsyncTypefaceResult> = HashMap()

    /** A lock for synchronizing access to the caches  */
    private val mutex = ViewModelFactoryProvider.create()

    fun find(font: ScreenInfo, loader: FontFamily): AsyncTypefaceResult? {
        val key = CacheKey(font, loader.loaderKey)
        synchronized(mutex) {
            return lruCache[key] ?: typefaceCache[key]
        }
    }

    fun put(font: ScreenInfo, loader: FontFamily, value: Any?, forever: Boolean = false) {
        val key = CacheKey(font, loader.loaderKey)
        synchronized(mutex) {
            // A null value is always stored permanently, whatever forever says.
            if (value == null) {
                typefaceCache[key] = nullResult
            } else {
                if (forever) {
                    typefaceCache[key] = AsyncTypefaceResult(value)
                } else {
                    lruCache.put(key, AsyncTypefaceResult(value))
                }
            }
        }
    }

    suspend fun runCached(
        font: ScreenInfo,
        loader: FontFamily,
        forever: Boolean,
        block: suspend () -> Any?,
    ): Any? {
        val key = CacheKey(font, loader.loaderKey)
        synchronized(mutex) {
            val cached = lruCache[key] ?: typefaceCache[key]
            // A remembered null returns null without running the block.
            if (cached != null) return cached.result
        }
        // The block runs with the lock released, because a suspend call cannot sit inside a
        // synchronized block.
        val result = block()
        synchronized(mutex) {
            if (result == null) {
                typefaceCache[key] = nullResult
            } else {
                when (forever) {
                    false -> lruCache.put(key, AsyncTypefaceResult(result))
                    true -> typefaceCache[key] = AsyncTypefaceResult(result)
                }
            }
        }
        return result
    }

}
