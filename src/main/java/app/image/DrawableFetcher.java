package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final lj.m_2 options;

    public DrawableFetcher(Drawable drawable, lj.m_2 options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public Object fetch(ez.d_2<? super ImageOutput> $completion) {
        Drawable drawable;
        // Only drawables passing this check are rasterised; all others are returned unchanged.
        boolean isVector = qj.j_2.u(this.drawable);
        if (isVector) {
            // The new bitmap is wrapped with the context's resources, just as in BitmapFetcher.
            Bitmap bitmap = qj.m_2.a.a(this.drawable, this.options.f(), this.options.n(), this.options.m(), this.options.c());
            Resources resources = this.options.g().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }
        // isVector is passed on, so the flag is true exactly when a new bitmap was made.
        return new ImageResult(drawable, isVector, dj.f_2.MEMORY);
    }

    public static final class DrawableFactory implements Fetcher.Factory<Drawable> {
        @Override
        public Fetcher create(Drawable data, lj.m_2 options, aj.e_2 imageLoader) {
            return new DrawableFetcher(data, options);
        }
    }
}
