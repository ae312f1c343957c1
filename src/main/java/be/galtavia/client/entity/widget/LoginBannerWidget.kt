/*
 * Holds a login-banner widget: the id, position and type it shares with Widget, plus a
 * configuration that may be null, with a generated Moshi adapter.
 */
package be.galtavia.client.entity.widget

import app.widgets.Widget
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBannerWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: LoginBannerWidgetConfiguration?
) : Widget()
