package pool

/**
 * Synchronized pool of objects.
 *
 * @param <T> The type of objects in this pool.
 */
internal open class SynchronizedPool<T>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
 */(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun acquire(): T? {
        // Acquire and release share one private lock, so slot contents and size change together
        // across threads.
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
