/*
 * Pairs a linearity level with an animated flag to describe text rendering motion; equality and
 * hashing use both fields, and toString names only the two predefined instances.
 */
package ui.text.style

/**
 * Defines the motion used when rendering text.
 */
class TextMotion(
    val linearity: Linearity,
    val animated: Boolean
) {
    /**
     * Wraps the linearity level as an Int, and equality compares that Int.
     */
    @JvmInline
    value class Linearity(val value: Int) {
        companion object {
            val Linear = Linearity(1)

            val Standard = Linearity(2)

            val Strong = Linearity(3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (this.linearity != other.linearity) return false
        if (this.animated != other.animated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matching uses equals, not identity, so any instance equal to Static or Animated prints
        // that name; TextMotion(Linearity.Linear, false) matches neither and prints Invalid.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Non-animated motion with [Linearity.Standard].
         */
        val Static = TextMotion(Linearity.Standard, false)

        /**
         * Animated motion with [Linearity.Linear].
         */
        val Animated = TextMotion(Linearity.Linear, true)
    }
}
