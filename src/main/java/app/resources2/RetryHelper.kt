package app.resources2

import kotlinx.coroutines.delay

// initialDelay is in seconds; it is multiplied by factor after each failed attempt.
suspend fun <Success, Failure> retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 10,
    factor: Int = 1,
    block: suspend () -> Result<Success, Failure>
): Result<Success, Failure> {
    var currentDelay = initialDelay

    // The final attempt runs after the loop and is returned as is; times of 1 or less gives one
    // call.
    repeat(times = times - 1) {

        // With factor 2 and initialDelay 10, the waits are 10, 20, 40 seconds.
        if (it > 0 && factor > 1) currentDelay *= factor

        when (val result = block()) {
            is Result.Success -> {
                return result
            }

            else -> {
                delay(currentDelay * 1000)
            }
        }
    }
    return block()
}
