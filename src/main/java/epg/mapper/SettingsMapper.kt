/*
 * Converts the settings API response into the client Settings entity. Menus become primary and
 * secondary entry lists, and filters become thematic news-feed filters. Menu entries convert
 * recursively, so nested submenus keep their structure at any depth.
 */
package epg.mapper

import app.color.LogoMapper
import app.settings.api.GetSettingsApiResponse
import be.galtavia.client.entity.settings.Filters
import be.galtavia.client.entity.settings.MenuEntry
import be.galtavia.client.entity.settings.Menus
import be.galtavia.client.entity.settings.Settings
import be.galtavia.client.entity.settings.ThematicFilter

fun GetSettingsApiResponse.toSettings() : Settings {
    return Settings(toMenus(data.menu), toFilters(data.filters));
}

private fun toMenus(menu : GetSettingsApiResponse.Data.Menu): Menus {
    return Menus(menu.primary.map { it.toMenuEntry() }, menu.secondary.map { it.toMenuEntry() })
}

/**
 * A null url becomes an empty string and null subMenuEntries an empty list, so entries built here
 * hold neither as null. The logo stays null when absent; otherwise it goes through LogoMapper.
 */
private fun GetSettingsApiResponse.Data.Menu.MenuEntry.toMenuEntry(): MenuEntry {
    return MenuEntry(
        id = id,
        url = url ?: "",
        label = label,
        type = type.toMenuEntryType(),
        slug = slug,
        subMenuEntries = subMenuEntries?.map { it.toMenuEntry() } ?: listOf(),
        logo = logo?.let { LogoMapper.toLogo(it) }
    )
}

/**
 * The when has no else, so a new API type fails compilation here until it is mapped. Names match
 * one to one except Keywords, which maps to Keyword.
 */
private fun GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.toMenuEntryType() : MenuEntry.MenuEntryType {
    return when(this){
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.Menu -> MenuEntry.MenuEntryType.Menu
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.Item -> MenuEntry.MenuEntryType.Item
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.ItemArticle -> MenuEntry.MenuEntryType.ItemArticle
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.MenuBrand -> MenuEntry.MenuEntryType.MenuBrand
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.MenuThemes -> MenuEntry.MenuEntryType.MenuThemes
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.MenuMore -> MenuEntry.MenuEntryType.MenuMore
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.MenuQuickAccess -> MenuEntry.MenuEntryType.MenuQuickAccess
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.MenuExtraIcon -> MenuEntry.MenuEntryType.MenuExtraIcon
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.ItemSocial -> MenuEntry.MenuEntryType.ItemSocial
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.Url -> MenuEntry.MenuEntryType.Url
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.Folder -> MenuEntry.MenuEntryType.Folder
        GetSettingsApiResponse.Data.Menu.MenuEntry.MenuEntryType.Keywords -> MenuEntry.MenuEntryType.Keyword
    };
}

/**
 * Only newsFeed is copied into Filters, and each item keeps its dossierId, name and slug
 * unchanged.
 */
private fun toFilters(filters: GetSettingsApiResponse.Data.Filters): Filters {
    return Filters(newsFeed = filters.newsFeed.map { it.toThematicFilter() })
}

private fun GetSettingsApiResponse.Data.Filters.FluxDossierFilter.toThematicFilter(): ThematicFilter {
    return ThematicFilter(dossierId = dossierId, name = name, slug = slug)
}
