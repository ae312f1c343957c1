package font.scale

internal object MathUtils {
    /**
     * Maps [value] from the range [valueMin]..[valueMax] onto [rangeMin]..[rangeMax], clamping the
     * fraction to 0..1 so the result stays inside the target range.
     */
    fun constrainedMap(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
        val fraction = ((value - valueMin) / (valueMax - valueMin)).coerceIn(0f, 1f)
        return rangeMin + (rangeMax - rangeMin) * fraction
    }
}
