/*
 * Copies a ByteBuffer's bytes into an okio Buffer. It hands them, as an image source bound to the
 * request context, to an ImageRequest marked DataSource.MEMORY. ByteBufferFactory creates one
 * fetcher per buffer.
 */
package app.image;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.request.Options;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final Options options;

    public ByteBufferFetcher(ByteBuffer buffer, Options options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation<? super ImageOutput> $completion) {
        try {
            okio.Buffer buffer2;
            try {
                buffer2 = new okio.Buffer();
                // okio reads the remaining bytes and advances the ByteBuffer's position. The
                // finally block then sets the position back to 0, even when the copy fails, so a
                // later fetch of the same buffer starts again from index 0.
                buffer2.write(this.buffer);
            } finally {
                ((Buffer) this.buffer).position(0);
            }
            return new ImageRequest(ImageSources.create(buffer2, this.options.getContext()), null, DataSource.MEMORY);
        } catch (Throwable t) {
            // The throwable is rethrown as-is. The throw in front of sneakyThrow only satisfies
            // the compiler, since that method never returns.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ByteBufferFactory implements Fetcher.Factory<ByteBuffer> {
        @Override
        public Fetcher create(ByteBuffer data, Options options, ImageLoader imageLoader) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
