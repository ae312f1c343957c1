/*
 * Describes a menu payload wrapped under a "data" key that holds five lists of ChildItem: topbar,
 * toplist, bottomlist, grid and social. Each item must have a link and a list of child items of
 * its own type, so entries can nest to any depth. Logo, background and excluded platforms may be
 * absent.
 */
package be.galtavia.core.entities

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuApiResponse(
    val data: Menu
) {
    @JsonClass(generateAdapter = true)
    data class Menu(
        @Json(name = "topbar") val topbar: List<ChildItem>,
        @Json(name = "toplist") val toplist: List<ChildItem>,
        @Json(name = "bottomlist") val bottomlist: List<ChildItem>,
        @Json(name = "grid") val grid: List<ChildItem>,
        @Json(name = "social") val social: List<ChildItem>
    ) {
        @JsonClass(generateAdapter = true)
        data class ChildItem(
            val logo: Logo?,
            val background: Background?,
            val link: LinkApiResponse,
            val childList: List<ChildItem>,
            val excludePlatform: List<String>?,
        ) {
            @JsonClass(generateAdapter = true)
            data class Background(
                @HexColor val color: Int?,
            )
            @JsonClass(generateAdapter = true)
            data class Logo(
                val dark: LogoImage?,
                val light: LogoImage?
            )
            @JsonClass(generateAdapter = true)
            data class LogoImage(
                val svg: String?,
                val png: String?
            )
        }
    }
}
