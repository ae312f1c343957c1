/*
 * Lays out items as a grid with a fixed number of columns, using a plain Column of Rows, so every
 * item is composed at once rather than lazily. The list is split into rows of `columns` items.
 * Each cell is an equally weighted Box holding the caller's content. Because each Row measures at
 * IntrinsicSize.Max, its height follows its tallest cell.
 */
package app.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T>Grid(
    modifier: Modifier = Modifier,
    columns: Int,
    items: List<T>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.spacedBy(8.dp),
    verticalArrangement: Arrangement.Vertical =
        Arrangement.spacedBy(8.dp),
    content: @Composable (T) -> Unit,
) {
    // contentPadding is applied outside the grid, so the spacing from verticalArrangement only
    // sits between rows.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = verticalArrangement
    ) {
        // chunked needs a positive `columns`, so zero or negative values throw. For example, 5
        // items with 2 columns give [a, b], [c, d], [e], and an empty list draws no rows.
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = horizontalArrangement
            ) {
                // Each cell and each filler spacer has weight 1, so every cell gets an equal share
                // of the row width after the spacing is taken out.
                rowItems.forEach { item ->
                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        content(item)
                    }
                }

                // Fill the missing cells of an incomplete row so every cell keeps the same width
                repeat(columns - rowItems.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
