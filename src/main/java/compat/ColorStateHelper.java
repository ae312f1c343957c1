package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads a color state list resource for the given context's theme.
 */
public final class ColorStateHelper {
    private ColorStateHelper() {}

    public static ColorStateList getColorStateList(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }
}
