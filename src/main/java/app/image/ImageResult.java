package app.image;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

/**
 * A fetched drawable, ready to show; isSampled tells whether it was rasterised to a bitmap.
 */
public final class ImageResult extends ImageOutput {
    public final Drawable drawable;
    public final boolean isSampled;
    public final DataSource dataSource;

    public ImageResult(Drawable drawable, boolean isSampled, DataSource dataSource) {
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }
}
