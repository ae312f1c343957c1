/*
 * Holds named int ids, grouped by name prefix into base themes, shape appearances, text
 * appearances, theme overlays, themes and widget styles. The fields are public static but not
 * final, so they are not compile-time constants: each use reads the field at run time, and none
 * can serve as a case label in a switch. ThemeOverlay reads six of the overlay fields when its
 * constants are built.
 */
package app.theme;

public final class ThemeResources {
    /**
     * Entries are listed by name, not by value: Base_Theme_RTBF is 2132017272 while
     * Platform_Theme_RTBF is 2132017523, so neighbouring fields need not hold neighbouring
     * numbers.
     */
    public static int Base_Theme_RTBF = 2132017272;
    public static int Platform_Theme_RTBF = 2132017523;
    /**
     * The three shape appearance overlay entries come first, though their values (2132017646 to
     * 2132017648) are higher than the two plain ShapeAppearance_ entries (2132017625 and
     * 2132017626).
     */
    public static int ShapeAppearanceOverlay_RTBF_CornerSize50Percent = 2132017646;
    public static int ShapeAppearanceOverlay_RTBF_CornerSizeSquare = 2132017647;
    public static int ShapeAppearanceOverlay_RTBF_TopCornerSize8dp = 2132017648;
    public static int ShapeAppearance_RTBF_Button = 2132017625;
    public static int ShapeAppearance_RTBF_LargeComponent = 2132017626;
    /**
     * The Auvio text appearances run consecutively from 2132017697 to 2132017701; the RTBF set
     * that follows runs from 2132017776 to 2132017789.
     */
    public static int TextAppearance_Auvio_Caption = 2132017697;
    public static int TextAppearance_Auvio_Headline5 = 2132017698;
    public static int TextAppearance_Auvio_Headline6 = 2132017699;
    public static int TextAppearance_Auvio_Subtitle1 = 2132017700;
    public static int TextAppearance_Auvio_Subtitle2 = 2132017701;
    public static int TextAppearance_RTBF_Body1 = 2132017776;
    public static int TextAppearance_RTBF_Body2 = 2132017777;
    public static int TextAppearance_RTBF_BottomNavigationView_Active = 2132017778;
    public static int TextAppearance_RTBF_Button = 2132017779;
    public static int TextAppearance_RTBF_Caption = 2132017780;
    public static int TextAppearance_RTBF_Error_TextAppearance = 2132017781;
    public static int TextAppearance_RTBF_Filter = 2132017782;
    public static int TextAppearance_RTBF_Headline4 = 2132017783;
    public static int TextAppearance_RTBF_Headline5 = 2132017784;
    public static int TextAppearance_RTBF_Headline6 = 2132017785;
    public static int TextAppearance_RTBF_Overline = 2132017786;
    public static int TextAppearance_RTBF_Subtitle1 = 2132017787;
    public static int TextAppearance_RTBF_Subtitle2 = 2132017788;
    public static int TextAppearance_RTBF_Tab = 2132017789;
    /**
     * Six of the ThemeOverlay_ entries back the ThemeOverlay enum: RTBF_Dark, RTBF_Light,
     * RTBF_BlueBackground, RTBF_TealBackground, RTBF_Yellow and Auvio. The enum does not refer to
     * the rest.
     */
    public static int ThemeOverlay_Auvio = 2132017913;
    public static int ThemeOverlay_Classic21 = 2132017914;
    public static int ThemeOverlay_Ixpe = 2132017916;
    public static int ThemeOverlay_Jam = 2132017917;
    public static int ThemeOverlay_LaPremiere = 2132017918;
    public static int ThemeOverlay_LaTrois = 2132017919;
    public static int ThemeOverlay_LaUne = 2132017920;
    public static int ThemeOverlay_Musiq3 = 2132018025;
    public static int ThemeOverlay_OufTivi = 2132018026;
    public static int ThemeOverlay_RTBF_BlueBackground = 2132018027;
    public static int ThemeOverlay_RTBF_BottomSheetDialog = 2132018028;
    public static int ThemeOverlay_RTBF_Button_Primary = 2132018029;
    public static int ThemeOverlay_RTBF_Button_Primary_Inverse = 2132018030;
    /**
     * ThemeOverlay.Dark copies this value, 2132018031, into its resId when the ThemeOverlay class
     * initializes. Assigning a new value to this field after that point does not change what
     * getResId returns for Dark.
     */
    public static int ThemeOverlay_RTBF_Dark = 2132018031;
    public static int ThemeOverlay_RTBF_FloatingActionButton = 2132018033;
    public static int ThemeOverlay_RTBF_Light = 2132018034;
    public static int ThemeOverlay_RTBF_MaterialAlertDialog = 2132018035;
    public static int ThemeOverlay_RTBF_TealBackground = 2132018036;
    public static int ThemeOverlay_RTBF_Yellow = 2132018037;
    public static int ThemeOverlay_Tarmac = 2132018038;
    public static int ThemeOverlay_Tipik = 2132018039;
    public static int ThemeOverlay_Vivacite = 2132018040;
    public static int ThemeOverlay_VivreIci = 2132018041;
    /**
     * Theme_RTBF and Theme_RTBF_Login sit after the overlays by name, yet their values (2132017897
     * and 2132017898) are lower than every ThemeOverlay_ entry.
     */
    public static int Theme_RTBF = 2132017897;
    public static int Theme_RTBF_Login = 2132017898;
    public static int Widget_Auvio_Title_Separator = 2132018130;
    /**
     * Widget_Auvio_Title_Separator (2132018130) stands apart from the Widget_RTBF_ run, which
     * starts at 2132018434 and rises with the names down to 2132018483.
     */
    public static int Widget_RTBF_AppBarLayout = 2132018434;
    public static int Widget_RTBF_BottomNavigationView = 2132018435;
    public static int Widget_RTBF_BulletSeparator = 2132018436;
    public static int Widget_RTBF_Button_OutlinedButton = 2132018437;
    public static int Widget_RTBF_Button_Primary = 2132018438;
    public static int Widget_RTBF_Button_Primary_Inverse = 2132018439;
    public static int Widget_RTBF_Button_Radio_Active = 2132018440;
    public static int Widget_RTBF_Button_Radio_Active_Icon = 2132018441;
    public static int Widget_RTBF_Button_Radio_Inactive = 2132018442;
    public static int Widget_RTBF_Button_Radio_Inactive_Icon = 2132018443;
    public static int Widget_RTBF_CardView = 2132018444;
    public static int Widget_RTBF_CardView_Filter = 2132018445;
    public static int Widget_RTBF_CardView_Message = 2132018446;
    public static int Widget_RTBF_CardView_Message_Info = 2132018447;
    public static int Widget_RTBF_CardView_Outlined = 2132018448;
    public static int Widget_RTBF_Chip_Action = 2132018449;
    public static int Widget_RTBF_Chip_Outline = 2132018450;
    public static int Widget_RTBF_Chip_Primary = 2132018451;
    public static int Widget_RTBF_CircularProgressIndicator_Filter = 2132018452;
    public static int Widget_RTBF_Divider = 2132018453;
    public static int Widget_RTBF_FloatingActionButton = 2132018462;
    public static int Widget_RTBF_FloatingActionButton_ScrollToTop = 2132018463;
    public static int Widget_RTBF_IllustrationIcon = 2132018464;
    public static int Widget_RTBF_ListeningTimeIndicator = 2132018465;
    public static int Widget_RTBF_ReadingTimeIndicator = 2132018467;
    public static int Widget_RTBF_Switch = 2132018468;
    public static int Widget_RTBF_TabLayout = 2132018469;
    public static int Widget_RTBF_TextInputLayout_OutlinedBox = 2132018470;
    public static int Widget_RTBF_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132018471;
    public static int Widget_RTBF_TextSizeLabel = 2132018472;
    public static int Widget_RTBF_TextView = 2132018473;
    public static int Widget_RTBF_TextView_Category = 2132018474;
    public static int Widget_RTBF_TextView_MenuEntry = 2132018475;
    public static int Widget_RTBF_TextView_MenuEntry_Main = 2132018476;
    public static int Widget_RTBF_TextView_Message = 2132018477;
    public static int Widget_RTBF_TextView_Message_Info = 2132018478;
    public static int Widget_RTBF_TextView_Newsletter = 2132018479;
    public static int Widget_RTBF_TextView_Partnership = 2132018480;
    public static int Widget_RTBF_Toolbar_Logo = 2132018481;
    public static int Widget_RTBF_Toolbar_NavUp = 2132018482;
    public static int Widget_RTBF_Toolbar_NavUp_Personalized = 2132018483;
}
