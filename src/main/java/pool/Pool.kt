package pool

/**
 * A pool of reusable objects.
 */
internal interface Pool<T> {
    /** Takes an instance out of the pool, or null when the pool is empty. */
    fun acquire(): T?

    /** Puts an instance back; false when the pool is full. */
    fun release(instance: T): Boolean
}
