/*
 * Widget variant that adds an optional live election configuration to the shared id, position and
 * type.
 */
package app.widgets

import election.ElectionLiveResultConfiguration

data class ElectionLiveResultWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: ElectionLiveResultConfiguration?
) : Widget()
