package kotlin.jvm.internal

/**
 * Copies the elements of a collection into an array, growing the array while the iterator
 * yields more elements than expected and trimming it to the number of elements read.
 */
object g_2 {
    @JvmField
    val a = arrayOfNulls<Any>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0)
            // Every empty result shares this one zero-length array.
            return a

        val iterator = collection.iterator()
        // A collection that reports a nonzero size but yields nothing also gets the shared empty
        // array.
        if (!iterator.hasNext()) return a

        var currentArray: Array<Any?> = arrayOfNulls<Any>(size)
        var currentFill = 0

        while (true) {
            currentArray.set(currentFill++, iterator.next());

            /**
             * [currentFill] will reach currentArray.length if collection expected to get bigger
             * it will end iteration earlier due to [iterator.hasNext] = false and will finally
             * be consumed by check for [currentFill] != currentArray.length.
             */
            if (currentFill >= currentArray.size) {
                // The array was filled exactly, so it is returned without a copy.
                if (!iterator.hasNext()) return currentArray
                // The array grows by about half: 10 filled gives (1 + 30) ushr 1 = 15.
                var newSize = (1 + currentFill * 3) ushr 1;
                // If currentFill * 3 overflows, newSize is no larger than currentFill, so it is
                // capped near Int.MAX_VALUE instead.
                if (newSize <= currentFill) {
                    newSize = Int.MAX_VALUE - 2
                    if (currentFill >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                currentArray = currentArray.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator yielded fewer items than size, so the array is trimmed to the count
                // read.
                return currentArray.copyOf(currentFill)
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val defArray = array

        val size = collection.size
        if (size == 0) {
            // For an empty collection, a null in slot 0 marks the end of the caller's array.
            if (defArray.isNotEmpty()) defArray[0] = null
            return defArray
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (defArray.isNotEmpty()) defArray[0] = null
            return defArray
        }

        var currentArray: Array<Any?> = if (size <= defArray.size) {
            defArray as Array<Any?>
        } else {
            // When the caller's array is too small, the new array keeps its component type.
            java.lang.reflect.Array.newInstance(defArray.javaClass.componentType, size) as Array<Any?>
        }

        var currentFill = 0
        while (true) {
            currentArray.set(currentFill++, iterator.next());

            /**
             * [currentFill] will reach currentArray.length if collection expected to get bigger
             * it will end iteration earlier due to [iterator.hasNext] = false and will finally
             * be consumed by check for [currentFill] != currentArray.length.
             */
            if (currentFill >= currentArray.size) {
                if (!iterator.hasNext()) return currentArray
                var newSize = (1 + currentFill * 3) ushr 1;
                if (newSize <= currentFill) {
                    newSize = Int.MAX_VALUE - 2
                    if (currentFill >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                val newArray = currentArray.copyOf(newSize)

                currentArray = newArray as Array<Any?>
            } else if (!iterator.hasNext()) {
                // Before creating too much overhead we simply use fill defArray if possible
                if (currentArray === defArray) {
                    // A null right after the last element marks the end when the caller's array
                    // has spare room.
                    currentArray.set(currentFill, null);
                    return currentArray
                }
                break;
            }
        }

        val newArray = currentArray.copyOf(currentFill)

        return newArray as Array<Any?>
    }
}
