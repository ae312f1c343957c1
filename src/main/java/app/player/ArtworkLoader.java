package app.player;

import android.graphics.Bitmap;

import ez.d_2;

public interface ArtworkLoader {
    /**
     * The Bitmap is delivered through the continuation.
     */
    Object loadArtwork(String str, int i, d_2<? super Bitmap> continuation);
}
