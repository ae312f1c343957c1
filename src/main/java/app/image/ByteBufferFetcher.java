package app.image;

import app.imaging.q_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final lj.m_2 options;

    public ByteBufferFetcher(ByteBuffer buffer, lj.m_2 options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(ez.d_2<? super ImageOutput> $completion) {
        try {
            k00.e_2 buffer2;
            // The finally block sets the position to 0 even if copying fails, so it is always 0
            // afterwards, whatever it was before.
            try {
                buffer2 = new k00.e_2();
                buffer2.write(this.buffer);
            } finally {
                ((Buffer) this.buffer).position(0);
            }
            // No MIME type is given here (null), unlike the file and URI fetchers.
            return new ImageRequest(q_2.a(buffer2, this.options.g()), null, dj.f_2.MEMORY);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ByteBufferFactory implements Fetcher.Factory<ByteBuffer> {
        @Override
        public Fetcher create(ByteBuffer data, lj.m_2 options, aj.e_2 imageLoader) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
