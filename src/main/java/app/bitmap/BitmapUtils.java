/*
 * Converts a Drawable into a Bitmap of a requested size and pixel config. toBitmap reuses or
 * rescales the bitmap a BitmapDrawable already holds when the config allows it, and otherwise
 * renders the drawable into a new bitmap. drawableToBitmapWithDefaults first swaps chosen
 * arguments for the drawable's own defaults, then delegates to toBitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapUtils {
    public static final Bitmap toBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap sourceBitmap = bitmapDrawable.getBitmap();
            if (sourceBitmap == null) {
                throw new IllegalArgumentException("bitmap is null");
            }

            // A null config accepts any config. When the size already matches, the drawable's own
            // Bitmap instance is returned and stays shared with the drawable; otherwise a
            // filtered, scaled copy is made.
            if (config == null || sourceBitmap.getConfig() == config) {
                if (width != bitmapDrawable.getBitmap().getWidth()
                        || height != bitmapDrawable.getBitmap().getHeight()) {
                    return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                }

                return bitmapDrawable.getBitmap();
            }
        }

        Rect originalBounds = drawable.getBounds();
        int oldLeft = originalBounds.left;
        int oldTop = originalBounds.top;
        int oldRight = originalBounds.right;
        int oldBottom = originalBounds.bottom;
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);

        // Bounds are set to the full target so the drawing fills the bitmap, and the old bounds
        // are put back afterwards so the drawable's placement elsewhere is unchanged.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(outputBitmap));
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);

        return outputBitmap;
    }

    // Bits of index pick defaults: 1 intrinsic width, 2 intrinsic height, 4 no config.
    public static Bitmap drawableToBitmapWithDefaults(Drawable drawable, int width, int height, Bitmap.Config config, int index, Object synchronizedObject) {
        // Example: index 5 sets bits 1 and 4, so it takes the intrinsic width, keeps the passed
        // height and drops the config.
        if ((index & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }

        if ((index & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }

        if ((index & 4) != 0) {
            config = null;
        }

        return BitmapUtils.toBitmap(drawable, width, height, config);
    }
}
