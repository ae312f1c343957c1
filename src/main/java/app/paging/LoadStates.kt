/*
 * Keeps the refresh, prepend and append paging states together as one immutable value;
 * withLoadState returns a copy with only the given load type replaced.
 */
package app.paging

import androidx.paging.LoadState
import androidx.paging.LoadState.NotLoading
import androidx.paging.LoadType

public data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
) {
    public fun withLoadState(loadType: LoadType, newState: LoadState): LoadStates =
        when (loadType) {
            LoadType.APPEND -> copy(append = newState)
            LoadType.PREPEND -> copy(prepend = newState)
            LoadType.REFRESH -> copy(refresh = newState)
        }

    public companion object {
        /**
         * Starting value: all three states are not loading, and the end of pagination is not yet
         * reached.
         */
        public val empty: LoadStates = LoadStates(
            NotLoading(endOfPaginationReached = false),
            NotLoading(endOfPaginationReached = false),
            NotLoading(endOfPaginationReached = false),
        )
    }
}
