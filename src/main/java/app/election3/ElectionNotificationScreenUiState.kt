package app.election3

import app.elections.ElectionsConfig

/**
 * Defaults give a default config with the finish action disabled.
 */
data class ElectionNotificationScreenUiState(
    val configUiModel: ElectionsConfig = ElectionsConfig(),
    val isFinishEnabled: Boolean = false
)
