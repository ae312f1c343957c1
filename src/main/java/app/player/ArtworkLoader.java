/*
 * Suspending contract that turns a string and an int into a Bitmap through a Kotlin continuation.
 */
package app.player;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface ArtworkLoader {
    Object loadArtwork(String str, int i, Continuation<? super Bitmap> continuation);
}
