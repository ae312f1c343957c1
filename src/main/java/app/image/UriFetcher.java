package app.image;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import bz.s_2;

import app.imaging.q_2;

import k00.m0_2;

public final class UriFetcher implements Fetcher {
    public final Uri uri;
    public final lj.m_2 options;

    public UriFetcher(Uri uri, lj.m_2 options) {
        this.uri = uri;
        this.options = options;
    }

    @Override
    public Object fetch(ez.d_2<? super ImageOutput> $completion) {
        try {
            // This one path string is used to open the asset and is also passed to the MIME lookup
            // and to dj.a_2.
            String path = s_2.u0(s_2.e0(this.uri.getPathSegments(), 1), "/", null, null, 0, null, null, 62, null);
            return new ImageRequest(q_2.b(m0_2.d(m0_2.k(this.options.g().getAssets().open(path))), this.options.g(), new dj.a_2(path)), qj.j_2.j(MimeTypeMap.getSingleton(), path), dj.f_2.DISK);
        } catch (Throwable t) {
            // Failures, including the checked IOException from opening the asset, reach the caller
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UriFactory implements Fetcher.Factory<Uri> {
        @Override
        public Fetcher create(Uri data, lj.m_2 options, aj.e_2 imageLoader) {
            // Returns null rather than a fetcher for data that fails this check, so callers must
            // handle null.
            if (!qj.j_2.q(data)) {
                return null;
            }
            return new UriFetcher(data, options);
        }
    }
}
