package cache;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okio.FileSystem;
import okio.Path;

import ranges.RangesKt;

import dispatch.CoroutineDispatcher;
import dispatch.Dispatchers;

/**
 * A keyed cache whose entries each have a metadata file and a data file.
 */
public interface DiskCache {
    /** Returns a snapshot of the entry named key. */
    DiskCacheSnapshot get(String key) throws IOException;

    /** Returns an editor for the entry named key. */
    DiskCacheEditor edit(String key) throws IOException;

    FileSystem getFileSystem();

    interface DiskCacheSnapshot extends Closeable {
        Path getMetadata();

        Path getData();

        /** Returns an editor that writes a new version of this entry. */
        DiskCacheEditor openEditor() throws IOException;
    }

    interface DiskCacheEditor {
        Path getMetadata() throws IOException;

        Path getData() throws IOException;

        /** Commits this edit and returns a snapshot of the entry. */
        DiskCacheSnapshot commit() throws IOException;

        void abort() throws IOException;
    }

    final class DiskCacheBuilder {
        /** The directory that holds the cache. */
        public Path directory;
        public FileSystem fileSystem = FileSystem.b;
        /** The size used when memoryCachePercent is not positive. */
        public long maxSize;
        /** The fraction of the directory's total disk space to use for the cache. */
        public double memoryCachePercent = 0.02;
        /** The lower bound of the size computed from disk space. */
        public long minimumCacheSize = 10L * 1024 * 1024;
        /** The upper bound of the size computed from disk space. */
        public long maximumCacheSize = 250L * 1024 * 1024;
        public CoroutineDispatcher dispatcher = Dispatchers.b();

        public final DiskCacheBuilder setDirectory(File value) {
            return setDirectoryPath(Path.Companion.get(value, false));
        }

        public final DiskCacheBuilder setDirectoryPath(Path value) {
            directory = value;
            return this;
        }

        public final DiskCache build() {
            Path directory = this.directory;
            // setDirectory or setDirectoryPath must be called before build.
            if (directory == null) {
                throw new IllegalStateException("directory == null");
            }

            long maxSize;
            // A positive percent sizes the cache from the volume and ignores maxSize. For example,
            // 0.02 of a 64 GiB volume is about 1.28 GiB, which is clamped to 250 MiB. On a 256 MiB
            // volume it is about 5 MiB, which is raised to 10 MiB.
            if (memoryCachePercent > 0.0) {
                try {
                    File file = directory.toFile();
                    // The directory must exist for StatFs. The mkdir result is ignored, and a
                    // failing stat falls through to the catch.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    maxSize = RangesKt.coerceIn(
                            (long) (memoryCachePercent * statFs.getBlockCountLong() * statFs.getBlockSizeLong()),
                            minimumCacheSize,
                            maximumCacheSize);
                } catch (Exception e) {
                    // Any failure falls back to the minimum, never to maxSize.
                    maxSize = minimumCacheSize;
                }
            } else {
                // Used as given. It is 0 unless set.
                maxSize = this.maxSize;
            }

            return new RealDiskCache(maxSize, directory, fileSystem, dispatcher);
        }
    }
}
