package app.textsize

/**
 * Text size of the articles. It is stored by name; fontScale multiplies the WebView's text zoom.
 */
enum class TextSize(val fontScale: Float) {
    Small(0.9f),
    Medium(1f),
    Large(1.2f);

    companion object {
        /**
         * A value that names no size, or null while none is stored, gives Medium.
         */
        fun fromValue(value: String?): TextSize = entries.firstOrNull { it.name == value } ?: Medium
    }
}
