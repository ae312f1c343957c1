/*
 * Abstract base whose subclasses supply a nullable type, an id and a position.
 */
package app.media2

abstract class MediaItem {

    abstract val type: String?
    abstract val id: String
    abstract val position: Int

}
