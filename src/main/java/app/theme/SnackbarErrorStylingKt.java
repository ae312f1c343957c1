/*
 * Restyles a Material Snackbar for errors by loading two color state lists from the snackbar's own
 * context and applying them as its background tint and text color.
 */
package app.theme;

import android.content.res.ColorStateList;

import com.google.android.material.snackbar.Snackbar;

import compat.ColorStateHelper;

public final class SnackbarErrorStylingKt {
    public static final Snackbar applyErrorStyle(Snackbar snackbar) {
        ColorStateList backgroundStateList = ColorStateHelper.getColorStateList(snackbar.getContext(), ColorRes.snackbar_error_background);
        ColorStateList textColorStateList = ColorStateHelper.getColorStateList(snackbar.getContext(), ColorRes.snackbar_error_text);

        snackbar.setBackgroundTintList(backgroundStateList);
        snackbar.setTextColor(textColorStateList);

        // Returns the same instance it was given, so a caller can chain this call before showing
        // the snackbar.
        return snackbar;
    }
}
