package ui.text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Indentation used in paragraph.
 *
 * @param firstLine line indentation used for first lines in paragraphs.
 * @param restLine line indentation used in all lines but the first.
 */
class TextIndent(
    val firstLine: TextUnit = 0.sp,
    val restLine: TextUnit = 0.sp
) {
    companion object {
        /**
         * Default indentation settings, does not indent.
         */
        val None = TextIndent()
    }


    /**
     * Two indents are equal only when both TextUnits match, including their unit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, " +
            "restLine=$restLine)"
    }
}
