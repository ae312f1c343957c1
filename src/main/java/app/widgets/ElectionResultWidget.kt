/*
 * Widget variant that adds an optional election result configuration to the shared id, position
 * and type.
 */
package app.widgets

import election.ElectionResultConfiguration

data class ElectionResultWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: ElectionResultConfiguration?
) : Widget()
