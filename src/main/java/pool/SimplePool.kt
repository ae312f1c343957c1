/*
 * Keeps up to maxPoolSize released objects in an array used as a stack. release pushes onto the
 * end, and acquire pops the most recent object or returns null when the pool is empty. Nothing
 * here locks.
 */
package pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param <T> The type of objects in this pool.
 */
internal open class SimplePool<T>(maxPoolSize: Int) : Pool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance = items[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference, so the pool doesn't retain an object
            // after handing it out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
