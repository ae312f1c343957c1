package extensions

/**
 * In contrast to elementAtOrNull which will return
 * the element or null, getOrEmpty
 * will return a list containing the element if present or
 * an empty list if not present.
 */
inline fun <T> List<T>.getOrEmpty(index: Int): List<T> {
    return elementAtOrNull(index)?.let { listOf(it) } ?: emptyList()
}

/**
 * Clamps the range to the list bounds instead of throwing: size 3 with 1..10 yields elements 1 and
 * 2.
 */
inline fun <T> List<T>.slice(indices: IntRange): List<T> {
    val start = indices.first.coerceAtLeast(minimumValue = 0)
    val end = indices.last.coerceAtMost(maximumValue = this.size - 1)
    return if (start <= end) subList(start, end + 1) else emptyList()
}
