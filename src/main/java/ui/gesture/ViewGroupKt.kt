package ui.gesture

import android.view.View
import android.view.ViewGroup

/**
 * Returns the view at the specified [index] of the view group. If [index] is out of range of chilren indices,
 * throws [IndexOutOfBoundsException]
 */
fun ViewGroup.requireChildAt(index: Int): View {
    // getChildAt returns null for an index outside 0 until childCount, which becomes an exception
    // here.
    return getChildAt(index)
            ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

/**
 * Returns a sequence over all the descendants of the view group.
 */
fun ViewGroup.descendants(): Sequence<View> {
    return Sequence { TreeIterator(children.iterator(), ChildIteratorMapper) }
}

val ViewGroup.children: Sequence<View>
    get() = Sequence { childIterator(this) }

/**
 * Returns an iterator over all the children of the view group.
 */
fun childIterator(viewGroup: ViewGroup): MutableIterator<View> {
    return object : MutableIterator<View> {
        private var position = 0
        override fun next(): View = viewGroup.getChildAt(position++) ?: throw IndexOutOfBoundsException()
        /**
         * childCount is read on every call, so removals made through this iterator or elsewhere
         * are reflected.
         */
        override fun hasNext(): Boolean = position < viewGroup.childCount
        override fun remove() {
            // Removal shifts later children down one slot. After next() returned index 2, position
            // is 3. Stepping back to 2 keeps the former child 3 from being skipped.
            --position
            viewGroup.removeViewAt(position)
        }
    }
}
