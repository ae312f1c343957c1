package app.injection2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Item content lambdas used by RadioListScreen's lazy list and lazy grid.
 */
val itemLambda1: @Composable LazyItemScope.() -> Unit = { Title(Modifier) }
/**
 * Same title as itemLambda1, but typed for LazyGridItemScope. Because both are top-level vals,
 * each lambda is created once and shared by every composition.
 */
val itemLambda2: @Composable LazyGridItemScope.() -> Unit = { Title(Modifier) }
