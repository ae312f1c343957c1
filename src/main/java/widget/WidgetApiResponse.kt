package widget

import app.media2.MediaItem

/** Base of the page widgets read from the content API; the "type" field picks the subclass. */
abstract class WidgetApiResponse : MediaItem()
