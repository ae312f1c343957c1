/*
 * Hands out one shared empty QueryList, cast to whatever element type is requested.
 */
package app.annotation

import network.QueryList

private val queryList = QueryList<Any>(emptyList())

@Suppress("UNCHECKED_CAST")
fun <T> queryListOf(): QueryList<T> {
    return queryList as QueryList<T>
}
