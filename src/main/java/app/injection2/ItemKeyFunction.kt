package app.injection2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes the item span the given number of grid cells.
class ItemKeyFunction(private val columns: Int) : Function1<LazyGridItemSpanScope, GridItemSpan> {

    /**
     * With columns = 3, every item spans three cells whatever the scope says.
     */
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(columns)
}
