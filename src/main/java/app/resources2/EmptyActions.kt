/*
 * Holds one shared no-op lambda, which Java code reaches through the EmptyActions class.
 */
@file:JvmName("EmptyActions")

package app.resources2

val emptyAction: () -> Unit = {}
