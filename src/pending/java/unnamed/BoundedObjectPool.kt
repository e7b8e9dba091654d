/*
 * Fixed-capacity stack of reusable objects: release pushes onto an array, acquire pops the most
 * recent one, or returns null when the pool is empty.
 */
package unnamed

open class BoundedObjectPool<T : Any>(maxSize: Int) : ObjectPool<T> {
    private var size: Int = 0
    private val instances: Array<Any?>

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        instances = arrayOfNulls(maxSize)
    }

    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (instances[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // The identity scan makes each release cost O(size), and releasing an instance that is
        // already pooled throws IllegalStateException.
        check(!contains(instance)) { "Already in the pool!" }
        if (size < instances.size) {
            instances[size] = instance
            size++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastIndex = size - 1
            val result = instances[lastIndex] as T
            // Clearing the slot drops the pool's reference to the object it hands out.
            instances[lastIndex] = null
            size = lastIndex
            return result
        }
        return null
    }
}
