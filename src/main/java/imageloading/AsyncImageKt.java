package imageloading;

import az.d0_2;

import c1.m_2;
import c1.p_2;

import imageloading.a_2;
import imageloading.b_2;
import imageloading.g_2;

import l2.k_2;

import nz.l_2;

import v1.z1_2;

public final class AsyncImageKt {

    /**
     * Loads an image with the image loader taken from {@link ImageLoaderProvider#getDefaultImageLoader()}.
     */
    public static final void AsyncImage(Object model, String contentDescription, androidx.compose.ui.e_2 modifier,
            l_2<? super b_2.c_2, ? extends b_2.c_2> transform, l_2<? super b_2.c_2, d0_2> onState,
            o1.c_2 alignment, k_2 contentScale, float alpha, z1_2 colorFilter, int filterQuality,
            m_2 composer, int changed, int defaults) {
        composer.y(-941517612);
        // Each set bit in defaults marks an omitted argument whose default replaces the passed
        // value. Bit 4 is modifier, 8 transform, and so on; model and contentDescription never
        // take a default.
        androidx.compose.ui.e_2 actualModifier = (defaults & 4) != 0 ? androidx.compose.ui.e_2.a_7 : modifier;
        l_2 actualTransform = (defaults & 8) != 0 ? b_2.J.a() : transform;
        l_2 actualOnState = (defaults & 0x10) != 0 ? null : onState;
        o1.c_2 actualAlignment = (defaults & 0x20) != 0 ? o1.c_2.a.e() : alignment;
        k_2 actualContentScale = (defaults & 0x40) != 0 ? k_2.a.d() : contentScale;
        float actualAlpha = (defaults & 0x80) != 0 ? 1.0F : alpha;
        z1_2 actualColorFilter = (defaults & 0x100) != 0 ? null : colorFilter;
        int actualFilterQuality = (defaults & 0x200) != 0 ? x1.f_2.F.b() : filterQuality;
        if (p_2.J()) {
            p_2.S(-941517612, changed, -1, "coil.compose.AsyncImage (SingletonAsyncImage.kt:102)");
        }
        aj.e_2 defaultImageLoader = g_2.c(ImageLoaderProvider.getDefaultImageLoader(), composer, 6);
        // changed holds 3 bits per parameter, starting at bit 1. Shifting by 3 moves every slot up
        // one because the loader is inserted as the third argument, e.g. modifier's 0x380 slot
        // becomes 0x1c00.
        int shifted = changed << 3;
        // contentDescription keeps its slot unshifted, and model's slot is replaced by the fixed
        // 0x208 bits. Slot 9 (bits 28-30) no longer fits after the shift, so changed >> 27 & 0xe
        // carries it into slot 0 of the second int.
        a_2.a(model, contentDescription, defaultImageLoader, actualModifier, actualTransform, actualOnState,
                actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, composer,
                changed & 0x70 | 0x208 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted
                | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000,
                changed >> 27 & 0xe, 0);
        if (p_2.J()) {
            p_2.R();
        }
        composer.R();
    }

    /**
     * Loads an image with the image loader taken from {@link ImageLoaderProvider#getDefaultImageLoader()},
     * using fixed painters for the loading, error and fallback states.
     */
    public static final void AsyncImage(Object model, String contentDescription, androidx.compose.ui.e_2 modifier,
            a2.c_2 painter, a2.c_2 error, a2.c_2 fallback,
            l_2<? super b_2.c_2.c_3, d0_2> onLoading, l_2<? super b_2.c_2.d_2, d0_2> onSuccess,
            l_2<? super b_2.c_2.b_3, d0_2> onError, o1.c_2 alignment, k_2 contentScale, float alpha,
            z1_2 colorFilter, int filterQuality, m_2 composer, int changed, int changed1, int defaults) {
        composer.y(2027616330);
        androidx.compose.ui.e_2 actualModifier = (defaults & 4) != 0 ? androidx.compose.ui.e_2.a_7 : modifier;
        a2.c_2 actualPainter = (defaults & 8) != 0 ? null : painter;
        a2.c_2 actualError;
        if ((defaults & 0x10) != 0) {
            actualError = null;
        } else {
            actualError = error;
        }
        // An omitted fallback reuses the resolved error painter, so it is null when error is null
        // or omitted.
        a2.c_2 actualFallback = (defaults & 0x20) != 0 ? actualError : fallback;
        l_2 actualOnLoading = (defaults & 0x40) != 0 ? null : onLoading;
        l_2 actualOnSuccess = (defaults & 0x80) != 0 ? null : onSuccess;
        l_2 actualOnError = (defaults & 0x100) != 0 ? null : onError;
        o1.c_2 actualAlignment = (defaults & 0x200) != 0 ? o1.c_2.a.e() : alignment;
        k_2 actualContentScale = (defaults & 0x400) != 0 ? k_2.a.d() : contentScale;
        float actualAlpha = (defaults & 0x800) != 0 ? 1.0F : alpha;
        z1_2 actualColorFilter = (defaults & 0x1000) != 0 ? null : colorFilter;
        int actualFilterQuality = (defaults & 0x2000) != 0 ? x1.f_2.F.b() : filterQuality;
        if (p_2.J()) {
            p_2.S(2027616330, changed, changed1, "coil.compose.AsyncImage (SingletonAsyncImage.kt:45)");
        }
        aj.e_2 defaultImageLoader = g_2.c(ImageLoaderProvider.getDefaultImageLoader(), composer, 6);
        // Both changed ints shift by one 3-bit slot for the inserted loader. The last slot of
        // changed moves into slot 0 of the second int, and changed1's slots move up one.
        int shifted = changed << 3;
        int shifted1 = changed1 << 3;
        // The fixed 0x248208 takes the place of the caller's bits for the model, painter, error
        // and fallback slots. The remaining slots are copied from the shifted values.
        a_2.b(model, contentDescription, defaultImageLoader, actualModifier, actualPainter, actualError,
                actualFallback, actualOnLoading, actualOnSuccess, actualOnError, actualAlignment,
                actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, composer,
                changed & 0x70 | 0x248208 | shifted & 0x1c00 | 0x1c00000 & shifted | 0xe000000 & shifted
                | shifted & 0x70000000,
                changed >> 27 & 0xe | shifted1 & 0x70 | shifted1 & 0x380 | shifted1 & 0x1c00 | shifted1 & 0xe000, 0);
        if (p_2.J()) {
            p_2.R();
        }
        composer.R();
    }
}
