/*
 * Turns an in-memory Bitmap into a result without any I/O. fetch wraps the Bitmap in a
 * BitmapDrawable tied to the request context's Resources and reports DataSource.MEMORY.
 * BitmapFactory builds one fetcher per Bitmap, keeping the Options it is given and ignoring the
 * ImageLoader.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.request.Options;

import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements Fetcher {
    public final Bitmap bitmap;
    public final Options options;

    public BitmapFetcher(Bitmap bitmap, Options options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation<? super ImageOutput> $completion) {
        Bitmap bitmap = this.bitmap;
        Resources resources = this.options.getContext().getResources();
        // Passing the context's Resources gives the drawable that display's density rather than
        // the default one.
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        return new ImageResult(drawable, false, DataSource.MEMORY);
    }

    public static final class BitmapFactory implements Fetcher.Factory<Bitmap> {
        @Override
        public Fetcher create(Bitmap data, Options options, ImageLoader imageLoader) {
            return new BitmapFetcher(data, options);
        }
    }
}
