/*
 * Draws a search widget as a column: title and body text, a search field, an optional error
 * message, and a no-result image. The typed text lives in a remembered WidgetSearchState, and each
 * change replaces it with a copy. Pressing search passes the current text to
 * onSearchPressListener. The error row appears only when the view data carries an error message
 * id.
 */
package search.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.icons.WrapperImage
import app.icons.body2ResText
import app.icons.headline1ResText
import app.icons.headline2ResText
import app.layout2.ImageResource
import app.layout2.StringKey
import app.search.PageViewData
import app.ui.search.SearchTextField

@Composable
fun SearchWidget(
    viewData: PageViewData.Widget.SearchWidget,
    onSearchPressListener: (String) -> Unit
) {
    // remember keeps the typed text across recompositions, but only while this composable stays in
    // the composition.
    var searchState by remember { mutableStateOf(WidgetSearchState()) }
    Column(Modifier.padding(widgetPadding)) {
        _Header()
        SearchTextField(
            value = searchState.searchValue,
            label = StringKey.PlaceholderSearchWidget,
            onChange = { newValue -> searchState = searchState.copy(searchValue = newValue) },
            onClickSearch = { onSearchPressListener(searchState.searchValue) }
        )
        _ErrorMessage(viewData.errorMessageId)
        _Image()
    }
}

@Composable
private fun _ErrorMessage(errorMessageId: Int?) {
    // A null id draws nothing, so no empty row takes up space.
    errorMessageId?.let { error ->
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            headline2ResText(error)
        }
    }
}

@Composable
private fun _Header() {
    headline1ResText(
        StringKey.TitleSearchWidget.value,
        PaddingValues(bottom = 4.dp)
    )
    body2ResText(
        StringKey.TextSearchWidget.value,
        PaddingValues(bottom = 24.dp)
    )
}

@Composable
private fun _Image() {
    Row(
        modifier = Modifier
            .padding(top = 72.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight is available because the image sits in a Row scope. The 72dp start and end
        // padding narrow the image inside the full width.
        WrapperImage(
            imageRes = ImageResource.NoResult,
            stringResId = StringKey.NoResultSearchWidget.value,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(start = 72.dp, end = 72.dp)
                .weight(1f)
                .fillMaxWidth()
        )
    }
}

/**
 * 12dp of padding on every side of the column.
 */
private val widgetPadding = PaddingValues(12.dp)
