/*
 * Renders a zip-code picker in Compose. It shows a text field that hands every edit straight to
 * the caller through onSearch, chips for the zip codes already chosen, and below them either the
 * search history or the matching results. The screen holds no state of its own: the caller owns
 * currentSearch, the lists and the canSearch and showNoResult flags, and must pass each change
 * back in before the field and lists update. ZipCodeSearchScreen composes SearchBar, then
 * SelectedZipCodes, then either SearchHistory or SearchResults, and SearchResults bolds the typed
 * text in each row through highlightedSearchResult.
 */
package zipcode.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import be.galtavia.usecases.models.ZipCodeUiModel
import app.icons.VerticalSpacer
import res.strings.StringIds

/**
 * focusRequester is attached to the text field so the caller can move focus into it; a caller that
 * omits a list or click handler gets an empty list and a no-op handler.
 */
@Composable
fun ZipCodeSearchScreen(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    canSearch: Boolean,
    showNoResult: Boolean,
    currentSearch: String,
    onSearch: (String) -> Unit,
    onClearSearch: () -> Unit,
    selectedZipCodes: List<ZipCodeUiModel> = emptyList(),
    onSelectedZipCodeClick: (ZipCodeUiModel) -> Unit = {},
    searchResults: List<ZipCodeUiModel> = emptyList(),
    onResultClick: (ZipCodeUiModel) -> Unit = {},
    history: List<ZipCodeUiModel> = emptyList(),
    onHistoryClick: (ZipCodeUiModel) -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SearchBar(
            focusRequester = focusRequester,
            canSearch = canSearch,
            currentSearch = currentSearch,
            onSearch = onSearch,
            onClearSearch = onClearSearch
        )
        SelectedZipCodes(
            selectedZipCodes = selectedZipCodes,
            onSelectedZipCodeClick = onSelectedZipCodeClick
        )
        // An empty query switches the lower area to history, and any typed character, even a
        // space, switches it to results, so the two lists never show at once.
        if (currentSearch.isEmpty()) {
            SearchHistory(
                history = history,
                onHistoryClick = onHistoryClick,
            )
        } else {
            // selectedZipCodes is passed on so that results already chosen are left out of the
            // list.
            SearchResults(
                search = currentSearch,
                results = searchResults,
                showNoResult = showNoResult,
                selected = selectedZipCodes,
                onResultClick = onResultClick,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBar(
    focusRequester: FocusRequester,
    canSearch: Boolean,
    currentSearch: String,
    onSearch: (String) -> Unit,
    onClearSearch: () -> Unit,
) {
    // The controller may be null; the Search key action below uses a safe call and only hides the
    // keyboard, since the query already reached onSearch with each keystroke.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // When canSearch is false the field below is also disabled, so the label becomes the
    // maximum-reached message instead of the search prompt.
    val placeholder = if (canSearch) {
        stringResource(StringIds.rechercher_une_commune)
    } else {
        stringResource(StringIds.nombre_maximum_atteint)
    }
    // The field is fully controlled: it shows currentSearch, and onValueChange hands each edit to
    // onSearch, so typed text only appears once the caller passes the new value back.
    TextField(
        value = currentSearch,
        onValueChange = onSearch,
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        enabled = canSearch,
        label = {
            Text(text = placeholder)
        },
        trailingIcon = {
            if (currentSearch.isNotEmpty()) {
                // The clear icon appears only while there is text, and it calls onClearSearch
                // instead of editing the value itself, so emptying the field is up to the caller.
                Icon(
                    imageVector = androidx.compose.material.icons.Icons.Default.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onClearSearch()
                    }
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                softwareKeyboardController?.hide()
            }
        ),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        )
    )
}

@Composable
private fun SearchHistory(
    history: List<ZipCodeUiModel>,
    onHistoryClick: (ZipCodeUiModel) -> Unit,
) {
    // An empty history draws nothing, not even an empty scroll column.
    if (history.isEmpty()) return

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
    ) {
        // Each row is clickable across its full width and passes its item to onHistoryClick; the
        // spacer and divider under each row come on top of the 16 dp gap between rows.
        for (item in history) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onHistoryClick(item)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.History,
                        contentDescription = null
                    )
                    Text(text = "${item.zipCode} - ${item.city}")
                }
                VerticalSpacer(16.dp)
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun SearchResults(
    search: String,
    results: List<ZipCodeUiModel>,
    showNoResult: Boolean,
    selected: List<ZipCodeUiModel>,
    onResultClick: (ZipCodeUiModel) -> Unit,
) {
    // The no-result message depends only on showNoResult, so it is drawn above the rows whenever
    // the flag is set, whatever results holds.
    if (showNoResult) {
        Text(text = stringResource(StringIds.no_result_available))
    }
    // With no results nothing more is drawn, and the scroll state and focus handling below are
    // skipped.
    if (results.isEmpty()) return
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // Scrolling the results drops the focus from the search field
    if (scrollState.isScrollInProgress) {
        // isScrollInProgress is read during composition, so this runs on the recomposition that
        // occurs when a scroll starts.
        focusManager.clearFocus()
    }

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp)
    ) {
        // Membership uses ZipCodeUiModel equality, so any result equal to a selected item is
        // hidden; if every result is selected, the column stays empty and no message appears
        // unless showNoResult is set.
        results.filter { it !in selected }.forEach { item ->
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            onResultClick(item)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = null
                    )
                    // The row text has the same form as in history, for example "1000 -
                    // Bruxelles", and the query is bolded inside it, so a match in either the code
                    // or the city is highlighted.
                    Text(text = highlightedSearchResult("${item.zipCode} - ${item.city}", search))
                }
                VerticalSpacer(16.dp)
                HorizontalDivider()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun SelectedZipCodes(
    selectedZipCodes: List<ZipCodeUiModel>,
    onSelectedZipCodeClick: (ZipCodeUiModel) -> Unit
) {
    // With nothing selected the chip row emits nothing, so the screen's column gets no extra child
    // or gap for it.
    if (selectedZipCodes.isEmpty()) return

    FlowRow(
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
    ) {
        // Every chip is drawn as selected, and a tap anywhere on the chip, not only on its close
        // icon, passes the item to onSelectedZipCodeClick.
        selectedZipCodes.forEach { item ->
            InputChip(
                selected = true,
                onClick = { onSelectedZipCodeClick(item) },
                label = {
                    Text(text = "${item.zipCode} - ${item.city}")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                },
            )
        }
    }
}

// Shows the payload with the first case-insensitive match of the search in bold
@Composable
private fun highlightedSearchResult(payload: String, search: String) = buildAnnotatedString {
    var remaining = payload
    // Only the first match is bolded. For payload "1000 - Bruxelles" and search "brux", start is
    // 7, so "1000 - " stays plain, "Brux" is bold and "elles" follows plain.
    val start = payload.indexOf(search, ignoreCase = true)
    if (start >= 0) {
        append(payload.substring(0, start))
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            // The bold part is cut from payload, not from search, so it keeps the payload's own
            // letter case.
            append(payload.substring(start, start + search.length))
        }
        remaining = payload.substring(start + search.length)
    }
    // With no match, remaining is still the whole payload and is appended unstyled; an empty
    // search matches at 0, adds an empty bold span and also leaves the text looking unstyled.
    append(remaining)
}
