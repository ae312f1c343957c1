// Stand-in for the ad SDK's text helper (TextUtils2): split turns a comma-separated list into its items.
package ads.common;

public final class TextUtils2 {
    public static String[] split(String text) {
        return text == null || text.isEmpty() ? new String[0] : text.split(",");
    }
}
