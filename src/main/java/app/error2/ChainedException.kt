/*
 * Exception that always carries a message and a non-null cause.
 */
package app.error2

class ChainedException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
