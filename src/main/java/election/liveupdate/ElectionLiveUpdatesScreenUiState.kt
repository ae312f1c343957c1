/*
 * Immutable screen state whose defaults describe the initial load: loading, light theme, no data
 * and no pending clicked URL.
 */
package election.liveupdate

import app.layout2.ThemeMode
import app.search.LiveResultElection

internal data class ElectionLiveUpdatesScreenUiState(
    val firstLoad: Boolean = true,
    val loading: Boolean = true,
    val themeType: ThemeMode = ThemeMode.Light,
    val data: LiveResultElection? = null,
    val clickedUrl: String? = null
)
