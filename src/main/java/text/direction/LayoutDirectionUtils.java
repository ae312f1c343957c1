/*
 * Returns a locale's layout direction from TextUtils, where 1 means right-to-left.
 */
package text.direction;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtils {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
