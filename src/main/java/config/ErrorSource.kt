/*
 * Declares a suspendable status check that reports a technical error with its cause,
 * unavailability or a forbidden state.
 */
package config

interface ErrorSource {

    suspend fun checkStatus(): Status

    sealed interface Status {
        data class TechnicalError(
            val throwable: Throwable
        ) : Status
        object Unavailable : Status
        object Forbidden : Status
    }

}
