/*
 * Holds a value that take() hands out once; later calls return null.
 */
package app.ui2

class ConsumableValue<T : Any>(
    value: T
) {
    private var value: T? = value

    fun take(): T? = value?.also {
        value = null
    }
}
