/*
 * Immutable screen state: the config starts null and finishing starts disabled.
 */
package app.election3

import app.elections.ElectionsConfig

data class ElectionNotificationScreenUiState(
    val configUiModel: ElectionsConfig? = null,
    val isFinishEnabled: Boolean = false
)
