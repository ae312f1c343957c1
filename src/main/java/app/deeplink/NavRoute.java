/*
 * Navigation routes, each pairing a destination pattern with the names of its placeholders; for
 * example, NestedArchive's pattern holds slug, label and id, matching its three keys.
 */
package app.deeplink;

public enum NavRoute {
    Home("home/{slug}", "slug"),
    NestedPage("page/{slug}", "slug"),
    NestedArchive("archive/{slug}?label={label}&id={id}", "slug", "label", "id"),
    Webview("webview?url={url}", "url"),
    ArticleDetails("article/{id}", "id"),
    Feature("feature/{name}", "name"),
    MandatoryFieldDialog("mandatoryFieldDialog/{param}", "param");

    /**
     * Built once from values(), in declaration order, for getEntries.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String destination;
    private final String[] keys;

    public static kotlin.enums.EnumEntries<NavRoute> getEntries() {
        return $ENTRIES;
    }

    private NavRoute(String str, String... keys) {
        this.destination = str;
        this.keys = keys;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String[] getKeys() {
        return this.keys;
    }
}
