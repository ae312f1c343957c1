package app.imaging

import java.io.InputStream

/**
 * Hands the EXIF reader a stream that reports a large available() count, so that the reader does
 * not stop early on streams that report 0 before their end.
 */
class ExifInputStream(private val delegate: InputStream) : InputStream() {
    override fun read() = delegate.read()

    override fun read(b: ByteArray) = delegate.read(b)

    override fun read(b: ByteArray, off: Int, len: Int) = delegate.read(b, off, len)

    override fun skip(n: Long) = delegate.skip(n)

    override fun available() = 1024 * 1024 * 1024

    override fun close() = delegate.close()
}
