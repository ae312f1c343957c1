/*
 * Hides the soft keyboard for a view's window and does nothing when no InputMethodManager is
 * available.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class ViewUtils {
    public static final void hideSoftInput(View view, int i) {
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), i);
        }
    }

    public static void hideSoftInput$default(View view, int i, int i2, Object obj) {
        // Bit 1 of the mask means the flags were omitted, so they default to 0; for example, mask
        // 1 with i = 5 hides with flags 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        hideSoftInput(view, i);
    }
}
