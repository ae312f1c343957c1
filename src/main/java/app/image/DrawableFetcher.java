/*
 * Prepares an in-memory Drawable. When qj.j_2.u returns true for it, fetch rasterizes it to a
 * Bitmap shaped by the request Options and rewraps that in a BitmapDrawable. Otherwise the same
 * Drawable instance is passed through. DrawableFactory makes one fetcher per Drawable.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.request.Options;
import coil.util.DrawableUtils;

import kotlin.coroutines.Continuation;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final Options options;

    public DrawableFetcher(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation<? super ImageOutput> $completion) {
        Drawable drawable;
        boolean isVector = qj.j_2.u(this.drawable);
        if (isVector) {
            // Config, size, scale and allowInexactSize all come from Options, so the rendering
            // follows the request's settings rather than fixed values.
            Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(this.drawable, this.options.getConfig(), this.options.getSize(), this.options.getScale(), this.options.getAllowInexactSize());
            Resources resources = this.options.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }
        // The same boolean from qj.j_2.u is passed on as the result's second argument, in both
        // branches.
        return new ImageResult(drawable, isVector, DataSource.MEMORY);
    }

    public static final class DrawableFactory implements Fetcher.Factory<Drawable> {
        @Override
        public Fetcher create(Drawable data, Options options, ImageLoader imageLoader) {
            return new DrawableFetcher(data, options);
        }
    }
}
