package app.util2

/**
 * Sealed classes cannot be instantiated directly; subclasses must share this package and module.
 */
sealed class NoInstance
