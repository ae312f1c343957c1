/*
 * Composable entry points that load an image with the ImageLoader obtained through the default
 * composition local, then call fuller overloads in a_2 that also take that loader. Each method
 * replaces every parameter flagged in the defaults bitmask with its default. It wraps the call in
 * a replaceable group and an optional trace section. It remaps the caller's change flags, three
 * bits per parameter, because the loader is inserted as the third argument and every later
 * parameter moves one slot. One overload exposes a state transform and a state callback; the other
 * takes fixed placeholder, error and fallback painters and per-state callbacks.
 */
package imageloading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.ImageLoader;
import coil.compose.AsyncImagePainter;

import imageloading.a_2;
import imageloading.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncImageKt {

    /**
     * Loads an image with the image loader taken from {@link ImageLoaderProvider#getDefaultImageLoader()}.
     */
    public static final void AsyncImage(Object model, String contentDescription, Modifier modifier,
            Function1<? super AsyncImagePainter.State, ? extends AsyncImagePainter.State> transform, Function1<? super AsyncImagePainter.State, Unit> onState,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality,
            Composer composer, int changed, int defaults) {
        // The key passed here must match the group closed by endReplaceableGroup at the end of the
        // method.
        composer.startReplaceableGroup(-941517612);
        // Bit n of defaults stands for parameter n, so 4 is the modifier at index 2 and 0x24 would
        // default both the modifier and the alignment.
        Modifier actualModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        Function1 actualTransform = (defaults & 8) != 0 ? AsyncImagePainter.Companion.getDefaultTransform() : transform;
        Function1 actualOnState = (defaults & 0x10) != 0 ? null : onState;
        Alignment actualAlignment = (defaults & 0x20) != 0 ? Alignment.Companion.getCenter() : alignment;
        ContentScale actualContentScale = (defaults & 0x40) != 0 ? ContentScale.Companion.getFit() : contentScale;
        float actualAlpha = (defaults & 0x80) != 0 ? 1.0F : alpha;
        ColorFilter actualColorFilter = (defaults & 0x100) != 0 ? null : colorFilter;
        int actualFilterQuality = (defaults & 0x200) != 0 ? x1.f_2.F.b() : filterQuality;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-941517612, changed, -1, "coil.compose.AsyncImage (SingletonAsyncImage.kt:102)");
        }
        // The default composition local is passed to g_2.c, and the ImageLoader it returns is
        // handed to a_2.a.
        ImageLoader defaultImageLoader = g_2.c(ImageLoaderProvider.getDefaultImageLoader(), composer, 6);
        // The 0x70 mask keeps contentDescription in slot 1, and the shift moves the modifier
        // through filterQuality up one slot each. filterQuality sits in slot 9 (bits 28 to 30),
        // and the next slot would not fit in 32 bits, so changed >> 27 & 0xe moves it into slot 0
        // of the second flags word. The fixed constant fills in bits that do not come from the
        // caller.
        int shifted = changed << 3;
        a_2.a(model, contentDescription, defaultImageLoader, actualModifier, actualTransform, actualOnState,
                actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, composer,
                changed & 0x70 | 0x208 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted
                | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000,
                changed >> 27 & 0xe, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }

    /**
     * Loads an image with the image loader taken from {@link ImageLoaderProvider#getDefaultImageLoader()},
     * using fixed painters for the loading, error and fallback states.
     */
    public static final void AsyncImage(Object model, String contentDescription, Modifier modifier,
            Painter painter, Painter error, Painter fallback,
            Function1<? super AsyncImagePainter.State.Loading, Unit> onLoading, Function1<? super AsyncImagePainter.State.Success, Unit> onSuccess,
            Function1<? super AsyncImagePainter.State.Error, Unit> onError, Alignment alignment, ContentScale contentScale, float alpha,
            ColorFilter colorFilter, int filterQuality, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceableGroup(2027616330);
        Modifier actualModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        Painter actualPainter = (defaults & 8) != 0 ? null : painter;
        Painter actualError;
        if ((defaults & 0x10) != 0) {
            actualError = null;
        } else {
            actualError = error;
        }
        // By default the fallback painter is the resolved error painter, so passing only an error
        // painter covers both cases.
        Painter actualFallback = (defaults & 0x20) != 0 ? actualError : fallback;
        Function1 actualOnLoading = (defaults & 0x40) != 0 ? null : onLoading;
        Function1 actualOnSuccess = (defaults & 0x80) != 0 ? null : onSuccess;
        Function1 actualOnError = (defaults & 0x100) != 0 ? null : onError;
        Alignment actualAlignment = (defaults & 0x200) != 0 ? Alignment.Companion.getCenter() : alignment;
        ContentScale actualContentScale = (defaults & 0x400) != 0 ? ContentScale.Companion.getFit() : contentScale;
        float actualAlpha = (defaults & 0x800) != 0 ? 1.0F : alpha;
        ColorFilter actualColorFilter = (defaults & 0x1000) != 0 ? null : colorFilter;
        int actualFilterQuality = (defaults & 0x2000) != 0 ? x1.f_2.F.b() : filterQuality;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2027616330, changed, changed1, "coil.compose.AsyncImage (SingletonAsyncImage.kt:45)");
        }
        ImageLoader defaultImageLoader = g_2.c(ImageLoaderProvider.getDefaultImageLoader(), composer, 6);
        // This overload has 14 parameters, so its flags span two words. Slots shift as in the
        // first overload, and alignment, at slot 9, moves through changed >> 27 & 0xe into slot 0
        // of the second word.
        int shifted = changed << 3;
        // The caller's second word holds contentScale, alpha, colorFilter and filterQuality in
        // slots 0 to 3. After the shift, the masks 0x70 through 0xe000 place them in slots 1 to 4.
        int shifted1 = changed1 << 3;
        a_2.b(model, contentDescription, defaultImageLoader, actualModifier, actualPainter, actualError,
                actualFallback, actualOnLoading, actualOnSuccess, actualOnError, actualAlignment,
                actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, composer,
                changed & 0x70 | 0x248208 | shifted & 0x1c00 | 0x1c00000 & shifted | 0xe000000 & shifted
                | shifted & 0x70000000,
                changed >> 27 & 0xe | shifted1 & 0x70 | shifted1 & 0x380 | shifted1 & 0x1c00 | shifted1 & 0xe000, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
