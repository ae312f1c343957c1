package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapFetcher implements Fetcher {
    public final Bitmap bitmap;
    public final lj.m_2 options;

    public BitmapFetcher(Bitmap bitmap, lj.m_2 options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public Object fetch(ez.d_2<? super ImageOutput> $completion) {
        Bitmap bitmap = this.bitmap;
        Resources resources = this.options.g().getResources();
        // Wraps the bitmap with the context's resources, so the drawable follows that context's
        // display density.
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        // Passes false, while DrawableFetcher passes true when it has converted a drawable to a
        // bitmap.
        return new ImageResult(drawable, false, dj.f_2.MEMORY);
    }

    public static final class BitmapFactory implements Fetcher.Factory<Bitmap> {
        @Override
        public Fetcher create(Bitmap data, lj.m_2 options, aj.e_2 imageLoader) {
            return new BitmapFetcher(data, options);
        }
    }
}
