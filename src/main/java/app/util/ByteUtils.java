/*
 * Static helpers for bytes, arrays and closing resources, plus thin wrappers over
 * android.system.Os file-descriptor calls and the MediaMetadataRetriever data source.
 */
package app.util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public class ByteUtils {
    /**
     * Each byte becomes two lowercase hex digits, and negative bytes print unsigned. Example:
     * {0x0f, -1} gives "0fff". An empty array gives "".
     */
    public static String toHexString(byte[] hash) {
        StringBuilder result = new StringBuilder(hash.length * 2);
        for (int i = 0; i < hash.length; i++) {
            result.append(String.format("%02x", hash[i]));
        }
        return result.toString();
    }

    /**
     * A null argument does nothing. Checked exceptions from close are swallowed, but
     * RuntimeExceptions are rethrown, so programming errors still surface.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned as the same instance, and any
     * other type, or null, gives null.
     */
    public static long[] toLongArray(Object arrayObject) {
        if (arrayObject instanceof int[]) {
            int[] intArray = (int[]) arrayObject;
            long[] result = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                result[i] = intArray[i];
            }
            return result;
        }

        return (arrayObject instanceof long[]) ? (long[]) arrayObject : null;
    }

    /**
     * An empty prefix matches any non-null array. Either argument being null gives false.
     */
    public static boolean startsWith(byte[] array, byte[] prefix) {
        if (array == null || prefix == null) return false;

        if (array.length < prefix.length) return false;

        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) return false;
        }

        return true;
    }

    public static class FileDescriptorCompat {
        /**
         * Each wrapper throws ErrnoException when the underlying system call fails.
         */
        public static void closeDescriptor(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor duplicateDescriptor(FileDescriptor fdOld) throws ErrnoException {
            return Os.dup(fdOld);
        }

        /**
         * Returns the resulting offset. whence takes the OsConstants SEEK_* values.
         */
        public static long seekDescriptor(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }

    public static class MediaRetrieverCompat {
        public static void setRetrieverSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }
}
