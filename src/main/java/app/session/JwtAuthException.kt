package app.session

/**
 * Thrown when JWT authentication has failed specifically in a wrapped call
 */
class JwtAuthException(cause: Throwable? = null) : Exception(cause)
