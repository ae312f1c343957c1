/*
 * Maps only the failure side of a Result: block runs on Failure alone, and Success keeps its
 * value.
 */
package extensions

import app.resources2.Result

inline fun <SuccessIn, FailureIn, FailureOut> Result<SuccessIn, FailureIn>.mapFailure(
    block: (FailureIn) -> FailureOut
): Result<SuccessIn, FailureOut> {
    return when (this) {
        is Result.Success -> Result.Success(this.success)
        is Result.Failure -> Result.Failure(block(this.failure))
    }
}
