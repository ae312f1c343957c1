/*
 * Describes an election-results widget as data that Moshi can read and write. The data is a
 * top-level item with an optional configuration, and that configuration holds a link and a list of
 * named results with values for two years.
 */
package be.galtavia.core.entities.page.widgets

import app.media2.MediaItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter = true, Moshi looks for a class named
 * GetWidgetResultElectionApiResponseJsonAdapter for this type. The id, position and type fields
 * override members of MediaItem.
 */
@JsonClass(generateAdapter = true)
data class GetWidgetResultElectionApiResponse(override val id: String,
                                              override val position: Int,
                                              override val type: String?,
                                              val configuration: Configuration?) : MediaItem() {

    /**
     * Every field is nullable, so any absent or null key in the configuration object leaves that
     * property null.
     */
    @JsonClass(generateAdapter = true)
    data class Configuration(val parliamentType: String?,
                             val percentCounting: Double?,
                             val lastUpdate: String?,
                             val link: Link?,
                             val results: List<Result>?)

    @JsonClass(generateAdapter = true)
    data class Link(val label: String?,
                    val type: String?,
                    val value: String?)

    @JsonClass(generateAdapter = true)
    data class Result(val name: String?,
                      val color: String?,
                      @Json(name = "2019") val result2019: Double?,
                      @Json(name = "2024") val result2024: Double?)

}
