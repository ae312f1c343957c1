package font.scale

import java.util.Arrays
import kotlin.math.abs

/**
 * Convert sp units to dp units where the conversion might depend on the current
 * font scale.
 */
internal class FontScaleConverter constructor(
    /**
     * The array of sp values corresponding to dp values from [toDpValues].
     * Must be the same size as [toDpValues].
     */
    private val fromSpValues: FloatArray,
    /**
     * The array of dp values corresponding to sp values from [fromSpValues].
     * Must be the same size as [fromSpValues].
     */
    private val toDpValues: FloatArray
) : Converter2 {
    /**
     * Create a [FontScaleConverter] instance.
     *
     * @param fromSpValues array of sp values
     * @param toDpValues array of dp values
     */
    init {
        // The binary search in interpolateValue also needs both arrays sorted ascending, because
        // each one serves as the x axis in one direction. That ordering is not checked here.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toSp(dp: Float): Float {
        return interpolateValue(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        return interpolateValue(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }

    companion object {
        private fun interpolateValue(
            valueToInterpolate: Float,
            xAxis: FloatArray,
            yAxis: FloatArray
        ): Float {
            // The lookup works on the magnitude, and the sign is put back on the result, so -x
            // maps to -f(x). An input of 0 has signum 0 and so always returns 0.
            val x = abs(valueToInterpolate)
            val sign = Math.signum(valueToInterpolate)
            // Check if there is an exact match
            val xIndex: Int = Arrays.binarySearch(xAxis, x)
            if (xIndex >= 0) {
                return sign * yAxis[xIndex]
            }

            // Basic binary search didn't find exact match.
            val lowerIndex = -xIndex - 2
            // A miss returns -(insertion point) - 1, so higherIndex is the insertion point. For
            // example, with xAxis [8, 10, 12] and x = 11 the search returns -3, which gives
            // lowerIndex 1 and higherIndex 2.
            val higherIndex = -xIndex - 1
            // Higher than higher-most index. Extrapolate the final value.
            if (lowerIndex >= xAxis.size - 1) {
                // Past the last point the value scales linearly through the origin. With a last
                // pair of (12, 24), x = 20 gives 40. A zero maxX returns 0 rather than dividing by
                // zero.
                val maxX = xAxis[xAxis.size - 1]
                val maxY = yAxis[xAxis.size - 1]
                return if (maxX == 0f) 0f else sign * (x * (maxY / maxX))
            }

            val lowerSource: Float
            val lowerTarget: Float
            val upperSource: Float
            val upperTarget: Float
            // Below the first point the line runs from (0, 0) to the first pair.
            if (lowerIndex == -1) {
                // Before lowest index.
                lowerSource = 0f
                lowerTarget = 0f
                upperSource = xAxis[0]
                upperTarget = yAxis[0]
            } else {
                lowerSource = xAxis[lowerIndex]
                upperSource = xAxis[higherIndex]
                lowerTarget = yAxis[lowerIndex]
                upperTarget = yAxis[higherIndex]
            }
            return sign * MathUtils.constrainedMap(
                lowerTarget,
                upperTarget,
                lowerSource,
                upperSource,
                x
            )
        }
    }
}
