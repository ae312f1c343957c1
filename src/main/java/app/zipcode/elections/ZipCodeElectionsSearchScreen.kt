/*
 * Renders the elections zip code search screen in two layers. A stateful overload reads the view
 * model's uiState and forwards its handlers as callbacks. A stateless overload draws a top bar and
 * hands the search field, results and history to the shared ZipCodeSearchScreen. A click on a
 * search result and a click on a history entry both go to the same onSearchResultClick handler.
 * Focus is requested once on first composition and freed on any composition where search is
 * disabled.
 */
package app.zipcode.elections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.layout2.ColorPalette
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchViewModel
import be.galtavia.usecases.models.ZipCodeUiModel
import zipcode.common.ZipCodeSearchScreen
import zipcode.common.ZipCodeSearchScreenUiState

/**
 * code postal : stateful
 */
@Composable
fun ZipCodeElectionsSearchScreen(viewModel: ZipCodeElectionsSearchViewModel) {
    // The method references are bound to this viewModel instance, so every event from the
    // stateless screen goes straight to it.
    ZipCodeElectionsSearchScreen(
        state = viewModel.uiState,
        onBackClick = viewModel::onBackClick,
        onSearch = viewModel::onSearch,
        onClearSearch = viewModel::onClearSearch,
        onSearchResultClick = viewModel::onSearchResultClick
    )
}

/**
 * code postal : stateless
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZipCodeElectionsSearchScreen(
    state: ZipCodeSearchScreenUiState,
    onBackClick: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onClearSearch: () -> Unit = {},
    onSearchResultClick: (ZipCodeUiModel) -> Unit = {}
) {
    // remember keeps one FocusRequester across recompositions, so the field given to
    // ZipCodeSearchScreen stays attached to the same requester.
    val focusRequester = remember { FocusRequester() }
    // The title reads Enregistrer only while at least one zip code is selected; otherwise it is an
    // empty string.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (state.selectedZipCodes.isNotEmpty()) "Enregistrer" else "",
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { onBackClick() },
                        tint = Color.White
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorPalette.NavyBlue500.value),
            )
        }
    ) { paddingValues ->
        ZipCodeSearchScreen(
            modifier = androidx.compose.ui.Modifier.padding(paddingValues),
            focusRequester = focusRequester,
            canSearch = state.isSearchEnabled,
            showNoResult = state.isNoResultAvailable,
            currentSearch = state.currentSearch,
            onSearch = onSearch,
            onClearSearch = onClearSearch,
            searchResults = state.searchResults,
            onResultClick = onSearchResultClick,
            history = state.searchHistory,
            onHistoryClick = onSearchResultClick
        )
    }
    // Keyed on Unit, so the focus request runs once on first composition and not on later state
    // changes.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // This sits in the composable body rather than an effect, so it runs on every composition in
    // which search is disabled.
    if (!state.isSearchEnabled) focusRequester.freeFocus()
}
