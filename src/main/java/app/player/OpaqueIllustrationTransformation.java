/*
 * Coil transformation that flattens artwork with an alpha channel onto an opaque white square and
 * passes opaque bitmaps through unchanged.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import coil.size.Size;
import coil.transform.Transformation;

import kotlin.coroutines.Continuation;

public final class OpaqueIllustrationTransformation implements Transformation {
    public static final OpaqueIllustrationTransformation INSTANCE = new OpaqueIllustrationTransformation();

    @Override
    public String getCacheKey() {
        // The key is the class name, so every use of this stateless singleton shares the same
        // cache entries.
        return OpaqueIllustrationTransformation.class.getName();
    }

    // Centers bitmaps with alpha on a white square 25% larger than their longest side.
    @Override
    public Object transform(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation) {
        if (!bitmap.hasAlpha()) {
            return bitmap;
        }
        // Flag 3 combines anti-aliasing and bitmap filtering.
        Paint paint = new Paint(3);
        // Example: a 200x100 bitmap gives 200 * 125 / 100 = 250, and it is drawn at offsets 25 and
        // 75 so it sits centered.
        int newSize = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 125 / 100;
        Bitmap newBitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
        newBitmap.eraseColor(-1);
        new Canvas(newBitmap).drawBitmap(bitmap, (newSize - bitmap.getWidth()) / 2.0f, (newSize - bitmap.getHeight()) / 2.0f, paint);
        return newBitmap;
    }

    @Override
    public String toString() {
        return "OpaqueIllustrationTransformation()";
    }
}
