/*
 * Gson data model for a settings response. The top-level "data" object holds two parts: menu, with
 * primary and secondary lists of entries, and filters, with a list of flux filters. Each
 * @SerializedName fixes the JSON key, so Kotlin properties can be renamed freely but the keys must
 * stay as they are.
 */
package app.settings.api

import app.network.model.SettingsLogoApiResponse
import com.google.gson.annotations.SerializedName

data class GetSettingsApiResponse(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("menu") val menu: Menu,
        @SerializedName("filters") val filters: Filters
    ) {
        /**
         * The JSON key "flux" is read into newsFeed, and in each element "id" maps to dossierId
         * and "label" to name.
         */
        data class Filters(@SerializedName("flux") val newsFeed: List<FluxDossierFilter>) {
            data class FluxDossierFilter(@SerializedName("id") val dossierId: Long, @SerializedName("label") val name: String, @SerializedName("slug") val slug: String?)
        }

        data class Menu(@SerializedName("primary") val primary: List<MenuEntry>, @SerializedName("secondary") val secondary: List<MenuEntry>) {
            /**
             * The children field holds entries of this same type, so menus can nest to any depth.
             */
            data class MenuEntry(
                @SerializedName("id") val id: String?,
                @SerializedName("type") val type: MenuEntryType,
                @SerializedName("label") val label: String?,
                @SerializedName("url") val url: String?,
                @SerializedName("slug") val slug: String?,
                @SerializedName("children") val subMenuEntries: List<MenuEntry>?,
                @SerializedName("logo") val logo: SettingsLogoApiResponse?
            ) {
                /**
                 * Gson matches each constant by its annotated string rather than its Kotlin name,
                 * so "item-article" becomes ItemArticle and "keyword" becomes Keywords.
                 */
                enum class MenuEntryType {
                    @SerializedName("menu") Menu, @SerializedName("item") Item, @SerializedName("item-article") ItemArticle, @SerializedName("menu-brand") MenuBrand, @SerializedName("menu-themes") MenuThemes, @SerializedName(
                    "menu-more"
                ) MenuMore, @SerializedName("menu-quick-access") MenuQuickAccess, @SerializedName("menu-extra-icon") MenuExtraIcon, @SerializedName("item-social") ItemSocial, @SerializedName("url") Url, @SerializedName(
                    "folder"
                ) Folder, @SerializedName("keyword") Keywords
                }
            }
        }
    }
}
