package app.image;

import coil.decode.DataSource;
import coil.decode.ImageSource;

/**
 * A fetched source still to be decoded, with its MIME type when known and where it came from.
 */
public final class ImageRequest extends ImageOutput {
    public final ImageSource source;
    public final String mimeType;
    public final DataSource dataSource;

    public ImageRequest(ImageSource source, String mimeType, DataSource dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }
}
