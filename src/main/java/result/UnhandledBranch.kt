package result

/**
 * Stands in a when branch whose case another when of the same result handles: does nothing.
 */
fun onUnhandledBranch() = Unit
