/*
 * Loads an image from the app's assets. fetch turns the URI path into an asset path and opens it
 * through the context's AssetManager as a buffered okio source carrying AssetMetadata. It also
 * passes MimeTypeMap and that path to qj.j_2.j.
 */
package app.image;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import coil.ImageLoader;
import coil.decode.AssetMetadata;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.request.Options;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import okio.Okio;

public final class UriFetcher implements Fetcher {
    public final Uri uri;
    public final Options options;

    public UriFetcher(Uri uri, Options options) {
        this.uri = uri;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation<? super ImageOutput> $completion) {
        try {
            // This one path string is used to open the asset and is also passed to the MIME lookup
            // and to AssetMetadata.
            String path = CollectionsKt.joinToString(CollectionsKt.drop(this.uri.getPathSegments(), 1), "/", "", "", -1, "...", null);
            // AssetManager.open throws IOException for a missing asset, and it propagates
            // unchanged through sneakyThrow.
            return new ImageRequest(ImageSources.create(Okio.buffer(Okio.source(this.options.getContext().getAssets().open(path))), this.options.getContext(), new AssetMetadata(path)), qj.j_2.j(MimeTypeMap.getSingleton(), path), DataSource.DISK);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UriFactory implements Fetcher.Factory<Uri> {
        @Override
        public Fetcher create(Uri data, Options options, ImageLoader imageLoader) {
            // Returns null rather than a fetcher whenever qj.j_2.q returns false for the URI.
            if (!qj.j_2.q(data)) {
                return null;
            }
            return new UriFetcher(data, options);
        }
    }
}
