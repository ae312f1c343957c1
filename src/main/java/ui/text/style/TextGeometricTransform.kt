package ui.text.style

/**
 * Stretch or skew applied to the glyphs of a text.
 *
 * @param scaleX the horizontal scale of the text in relative size.
 *
 * @param skewX the horizontal skew factor.
 *
 */
class TextGeometricTransform(
    val scaleX: Float = 1.0f,
    val skewX: Float = 0.0f
) {
    companion object {
        /**
         * The identity [TextGeometricTransform]: no scale and no skew.
         */
        val None: TextGeometricTransform = TextGeometricTransform(1.0f, 0.0f)
    }

    /**
     * Equality is by value over both fields, so TextGeometricTransform(1f, 0f) equals None.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false

        if (scaleX != other.scaleX) return false
        if (skewX != other.skewX) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, combined with multiplier 31.
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }
}
