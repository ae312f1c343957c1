/*
 * Describes an article-list widget as decoded by Moshi. The widget's id, position and type fill
 * the WidgetApiResponse overrides. Configuration sets the title, layout and optional link and
 * tooltip, an optional context can name a dossier, and content holds the widget's articles.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import widget.WidgetApiResponse

/**
 * Context and content have defaults, so missing JSON keys give null and an empty list;
 * configuration has no default and is not nullable, so missing it fails decoding.
 */
@JsonClass(generateAdapter = true)
data class GetWidgetArticleListApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
    val context: Context? = null,
    val content: List<GetArticleApiResponse> = emptyList()
) : WidgetApiResponse() {

    @JsonClass(generateAdapter = true)
    data class Context(
        val dossier: Dossier?
    ) {

        @JsonClass(generateAdapter = true)
        data class Dossier(
            val id: Long,
            val type: Type,
            val label: String?,
            val slug: String?
        ) {

            @JsonClass(generateAdapter = false)
            enum class Type {
                @Json(name = "STANDARD")
                STANDARD,

                @Json(name = "BRAND")
                BRAND,

                @Json(name = "PROGRAM")
                PROGRAM,

                /**
                 * The JSON value "TOPIC" decodes to THEMATIC, not to a constant of the same name.
                 */
                @Json(name = "TOPIC")
                THEMATIC
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title: String,
        val layout: Layout,
        val link: Link?,
        val tooltip: Tooltip?
    ) {

        @JsonClass(generateAdapter = false)
        enum class Layout {
            @Json(name = "default")
            DEFAULT,

            /**
             * The JSON value "alaune" decodes to HEADLINE.
             */
            @Json(name = "alaune")
            HEADLINE,

            @Json(name = "editorial")
            EDITORIAL,

            @Json(name = "duo")
            DUO,

            @Json(name = "thread")
            THREAD,

            @Json(name = "slider")
            SLIDER,

            @Json(name = "slider-nopub")
            SLIDER_NO_AD,

            @Json(name = "default-imu")
            DEFAULT_IMU,

            @Json(name = "default-double-imu")
            DEFAULT_DOUBLE_IMU
        }

        @JsonClass(generateAdapter = true)
        data class Link(
            val label: String?,
            val url: String?,
            val value: String?
        )

        @JsonClass(generateAdapter = true)
        data class Tooltip(
            val label: String?,
            val type: String?,
            val value: String?,
            val url: String?
        )
    }
}
