/*
 * Declares an empty abstract class, so only its subclasses can be instantiated.
 */
package app.util2

abstract class NoInstance
