/*
 * Exception toJson throws, keeping the original serialization failure as its cause.
 */
package extensions

class JsonSerializationException(message: String, cause: Throwable) : Exception(message, cause)
