/*
 * Reads an image file from disk. fetch opens the File's path on okio's system file system as an
 * image source and marks the result DataSource.DISK. FileFactory keeps only the File.
 */
package app.image;

import android.webkit.MimeTypeMap;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.request.Options;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

import okio.FileSystem;
import okio.Path;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public Object fetch(Continuation<? super ImageOutput> $completion) {
        // The MIME type comes from the text after the last dot, so "photo.png" gives "png" and
        // then "image/png". An unmapped extension yields null.
        return new ImageRequest(ImageSources.create(Path.get(this.file), FileSystem.SYSTEM, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(this.file)), DataSource.DISK);
    }

    public static final class FileFactory implements Fetcher.Factory<File> {
        @Override
        public Fetcher create(File data, Options options, ImageLoader imageLoader) {
            return new FileFetcher(data);
        }
    }
}
