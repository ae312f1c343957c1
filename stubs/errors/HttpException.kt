// Stand-in for the 1plusX audience SDK's HTTP error (status code and cause).
package errors

class HttpException(val code: Int, cause: Throwable) : Exception(cause)
