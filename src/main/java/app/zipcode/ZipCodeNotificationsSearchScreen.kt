/*
 * Wraps the shared zip code search screen in a scaffold whose top bar holds only a white back
 * arrow on the palette's navy colour. It wires the view model's state and callbacks into the
 * search screen. The selected zip codes are converted to a list on each recomposition before being
 * passed down.
 */
package app.zipcode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.layout2.ColorPalette
import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchViewModel
import zipcode.common.ZipCodeSearchScreen

/**
 * Zip code picker for election notifications: the back arrow returns the selection, a result adds
 * a zip code and a selected chip removes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZipCodeNotificationsSearchScreen(viewModel: ZipCodeNotificationsSearchViewModel) {
    // Read on each recomposition. The search screen takes its flags, query, selection and results
    // from this one value.
    val state = viewModel.getState()
    // remember keeps the same FocusRequester across recompositions, so the search screen always
    // holds one stable instance to request focus with.
    val focusRequester = remember { FocusRequester() }
    // The scaffold's padding values are passed to the search screen so its content sits below the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { viewModel.onBackClick() },
                        tint = Color.White
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorPalette.NavyBlue500.value),
            )
        }
    ) { paddingValues ->
        ZipCodeSearchScreen(
            modifier = Modifier.padding(paddingValues),
            focusRequester = focusRequester,
            canSearch = state.isSearchEnabled,
            showNoResult = state.isNoResultAvailable,
            currentSearch = state.currentSearch,
            onSearch = viewModel::onSearch,
            onClearSearch = viewModel::clearSearch,
            selectedZipCodes = state.selectedZipCodes.toList(),
            onSelectedZipCodeClick = viewModel::removeZipCode,
            searchResults = state.searchResults,
            onResultClick = viewModel::addZipCode,
        )
    }
}
