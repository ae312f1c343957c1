/*
 * Takes a suspending block and returns a value of its result type.
 */
package app.coroutine

interface SuspendRunner {
    suspend fun <Result> runSuspending(block: suspend () -> Result): Result
}
