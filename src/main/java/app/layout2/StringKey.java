/*
 * Gives typed keys to string resource ids from StringResources, captured when the enum
 * initializes; getValue returns the id for string lookup. Only some StringResources fields have a
 * key here, and the search result title lives apart in FeatureSearchTextResource.
 */
package app.layout2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StringKey {
HomeBottomBar(StringResources.bottom_bar_home),
/**
 * The constant name and the resource field share the spelling neewsfeed, so code that looks up
 * either one must use that spelling.
 */
NeewsFeedBottomBar(StringResources.bottom_bar_neewsfeed),
RadioBottomBar(StringResources.bottom_bar_radio),
PodcastBottomBar(StringResources.bottom_bar_podcast),
VideoBottomBar(StringResources.bottom_bar_video),
BackButtonTopBarContentDescription(StringResources.content_description_back_button_top_bars),
ScrollTopContentDescription(StringResources.content_description_scroll_top_buttons),
TitleSearchWidget(StringResources.widget_search_title),
TextSearchWidget(StringResources.widget_search_text),
PlaceholderSearchWidget(StringResources.widget_search_placeholder_text),
NoResultSearchWidget(StringResources.widget_search_no_result),
LoadMoreFeatureSearch(StringResources.feature_search_load_more),
PlaceholderMenuSearchTextField(StringResources.menu_drawer_search_placeholder),
SocialDrawerListText(StringResources.menu_drawer_social_placeholder),
FooterDrawerCGUText(StringResources.menu_drawer_footer_cgu),
FooterDrawerVersionText(StringResources.menu_drawer_footer_version),
/**
 * This is the only election string with a key here; the other widget_election_ ids in
 * StringResources have none.
 */
ElectionWidgetResultTitle(StringResources.widget_election_result_title);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private StringKey(int value) {
        this.value = value;
    }

    public static EnumEntries<StringKey> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
