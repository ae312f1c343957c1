/*
 * One navigation menu entry that may nest child entries under the JSON key "children"; only url
 * and the child list are non-null, defaulting to "" and an empty list.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuEntry(
    val id: String? = null,
    val url: String = "",
    val label: String? = null,
    val slug: String? = null,
    val type: MenuEntryType? = null,
    @Json(name = "children") val subMenuEntries: List<MenuEntry> = emptyList(),
    val logo: Logo? = null
) {
    enum class MenuEntryType {
        Menu, Item, ItemArticle, MenuBrand, MenuThemes, MenuMore, MenuQuickAccess, MenuExtraIcon, ItemSocial, Url, Folder, Keyword
    }
}
