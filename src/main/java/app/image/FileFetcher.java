package app.image;

import android.webkit.MimeTypeMap;

import app.imaging.q_2;

import java.io.File;

import k00.s0_2;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public Object fetch(ez.d_2<? super ImageOutput> $completion) {
        // getMimeTypeFromExtension returns null for an unknown extension, so the MIME type may be
        // null.
        return new ImageRequest(q_2.d(s0_2.a_2.d(s0_2.b, this.file, false, 1, null), null, null, null, 14, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(lz.b_2.h(this.file)), dj.f_2.DISK);
    }

    public static final class FileFactory implements Fetcher.Factory<File> {
        @Override
        public Fetcher create(File data, lj.m_2 options, aj.e_2 imageLoader) {
            // The options and the loader are ignored; only the file is kept.
            return new FileFetcher(data);
        }
    }
}
