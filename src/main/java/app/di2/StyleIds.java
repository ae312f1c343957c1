/*
 * Three int fields with names that mix capitals and underscores, and values rising in name order.
 */
package app.di2;

public final class StyleIds {
    public static int RegisterCheckbox = 2132017563;
    public static int Theme_RTBF_SplashScreen = 2132017899;
    public static int Widget_RTBF_MiniAudioPlayerView = 2132018466;
}
