/*
 * Closeable bitmap cache contract: add, remove, flush, evict everything, or trim to size.
 */
package app.image2;

import android.graphics.Bitmap;

import java.io.Closeable;

public interface BitmapCache extends Closeable
{
    void addBitmap(Bitmap bitmap);

    void removeBitmap(Bitmap bitmap);

    void flush();

    void evictAll();

    void trimToSize(long desired);
}
