/*
 * Lets an item compare itself with a newer version for diffing, with no change payload by default.
 */
package app.ui2

interface DiffItem<T> {
    /**
     * Defaults to equals, like areContentsSame.
     */
    fun isSameItem(newItem: T): Boolean = this == newItem
    fun areContentsSame(newItem: T): Boolean = this == newItem
    fun getChangePayload(newItem: T): Any? = null
}
