package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ColorStateHelper {
    /**
     * Resolves the colour state list resource against the given context's theme; null when the
     * resource holds none.
     */
    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
