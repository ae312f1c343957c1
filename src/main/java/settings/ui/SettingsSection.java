/*
 * Settings sections, each tied to the view ID of its title through getViewId; NO_SECTION carries 0
 * in place of an IdRes value.
 */
package settings.ui;

public enum SettingsSection {

    APPEARANCE_SECTION(IdRes.title_section_appearance),

    NOTIFICATION_SECTION(IdRes.title_section_notifications),

    NO_SECTION(0);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int viewId;

    private SettingsSection(int viewId) {
        this.viewId = viewId;
    }

    public static kotlin.enums.EnumEntries<SettingsSection> getEntries() {
        return $ENTRIES;
    }

    public final int getViewId() {
        return this.viewId;
    }

}
