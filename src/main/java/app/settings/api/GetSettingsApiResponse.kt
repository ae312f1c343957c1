package app.settings.api

import app.network.model.Logo
import jt.c_2

data class GetSettingsApiResponse(
    @c_2("data") val data: Data
) {
    data class Data(
        @c_2("menu") val menu: Menu,
        @c_2("filters") val filters: Filters
    ) {
        data class Filters(@c_2("flux") val newsFeed: List<FluxDossierFilter>) {
            /**
             * Only dossierId and name are non-null. Slug may be absent.
             */
            data class FluxDossierFilter(@c_2("id") val dossierId: Long, @c_2("label") val name: String, @c_2("slug") val slug: String?)
        }

        data class Menu(@c_2("primary") val primary: List<MenuEntry>, @c_2("secondary") val secondary: List<MenuEntry>) {
            /**
             * A menu entry can nest further entries through subMenuEntries. Only type is non-null,
             * so every other field must be checked before use.
             */
            data class MenuEntry(
                @c_2("id") val id: String?,
                @c_2("type") val type: MenuEntryType,
                @c_2("label") val label: String?,
                @c_2("url") val url: String?,
                @c_2("slug") val slug: String?,
                @c_2("children") val subMenuEntries: List<MenuEntry>?,
                @c_2("logo") val logo: Logo?
            ) {
                /**
                 * Each constant pairs with the lowercase, hyphenated string in its annotation.
                 */
                enum class MenuEntryType {
                    @c_2("menu") Menu, @c_2("item") Item, @c_2("item-article") ItemArticle, @c_2("menu-brand") MenuBrand, @c_2("menu-themes") MenuThemes, @c_2(
                    "menu-more"
                ) MenuMore, @c_2("menu-quick-access") MenuQuickAccess, @c_2("menu-extra-icon") MenuExtraIcon, @c_2("item-social") ItemSocial, @c_2("url") Url, @c_2(
                    "folder"
                ) Folder, @c_2("keyword") Keywords
                }
            }
        }
    }
}
