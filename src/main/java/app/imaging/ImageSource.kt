/*
 * A sealed, closeable base for image inputs that exposes a peekable source and its metadata.
 */
package app.imaging

import app.io.PeekableSource
import java.io.Closeable

sealed class ImageSource : Closeable {

    abstract val source: PeekableSource

    abstract val metadata: Metadata2

    abstract class Metadata2

}
