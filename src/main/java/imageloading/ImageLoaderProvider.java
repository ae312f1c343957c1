package imageloading;

import c1.e2_2;

import imageloading.g_2;

public final class ImageLoaderProvider {

    /**
     * A single holder shared by the whole process; both AsyncImage overloads take their loader
     * from it.
     */
    public static final e2_2<aj.e_2> defaultImageLoader = g_2.b(null, 1, null);

    public static final e2_2<aj.e_2> getDefaultImageLoader() {
        return defaultImageLoader;
    }
}
