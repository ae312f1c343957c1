/*
 * Holds int values for the named styles as non-final public static fields, so each read happens at
 * run time rather than being fixed in callers.
 */
package app.epg;

@SuppressWarnings({"Convert2Constant", "WeakerAccess"})
public final class StyleIds {
    public static int ThemeOverlay_RTBF_EPG_BottomSheetDialog = 2132018032;
    // The Widget_ entries are consecutive from here to the last field.
    public static int Widget_RTBF_EPG_EmptyView = 2132018454;
    public static int Widget_RTBF_EPG_FilterButton_OutlinedButton = 2132018455;
    public static int Widget_RTBF_EPG_FilterButton_OutlinedButton_Filters = 2132018456;
    public static int Widget_RTBF_EPG_ImmutableTab = 2132018457;
    public static int Widget_RTBF_EPG_Tab = 2132018458;
    public static int Widget_RTBF_EPG_TabPrimary = 2132018459;
    public static int Widget_RTBF_EPG_TextView = 2132018460;
    public static int Widget_RTBF_EPG_TextView_Day = 2132018461;
}
