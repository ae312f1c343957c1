/*
 * Maps an index to block(list[index]); a bad index throws IndexOutOfBoundsException.
 */
package app.injection2

class IndexedItemLambda(
    private val block: (Any?) -> Any?,
    private val list: List<*>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = block(list[p1])
}
