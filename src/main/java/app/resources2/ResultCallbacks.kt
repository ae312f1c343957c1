package app.resources2

/**
 * Runs [block] with the value of a success and hands the result on unchanged.
 */
inline fun <S, F> Result<S, F>.onSuccess(block: (S) -> Unit): Result<S, F> {
    if (this is Result.Success) block(success)
    return this
}

/**
 * Runs [block] with the error of a failure and hands the result on unchanged.
 */
inline fun <S, F> Result<S, F>.onFailure(block: (F) -> Unit): Result<S, F> {
    if (this is Result.Failure) block(failure)
    return this
}
