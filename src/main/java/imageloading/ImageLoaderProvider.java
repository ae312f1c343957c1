/*
 * Holds one shared composition local for the default ImageLoader, created once at class
 * initialization by g_2.b and exposed through a getter.
 */
package imageloading;

import androidx.compose.runtime.ProvidableCompositionLocal;

import coil.ImageLoader;

import imageloading.g_2;

public final class ImageLoaderProvider {

    public static final ProvidableCompositionLocal<ImageLoader> defaultImageLoader = g_2.b(null, 1, null);

    public static final ProvidableCompositionLocal<ImageLoader> getDefaultImageLoader() {
        return defaultImageLoader;
    }
}
