/*
 * Moshi adapter pair that turns "#rgb" or "#rrggbb" strings into opaque ARGB ints and turns ints
 * back into six-digit lowercase hex.
 */
package be.galtavia.client.service.config.moshi

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * "#2e3238" -> 0xff2e3238.toInt()
 * "#333" -> 0xff333333.toInt()
 */
object HexColorAdapter {

    @FromJson
    @HexColor
    fun fromJson(hex: String?): Int? {
        if (hex.isNullOrEmpty()) {
            return null
        }
        var colorString = hex.trim().dropWhile { it == '#' }
        if (colorString.length == 3) {
            // "#abc" becomes "aabbcc", and 0xff000000 or 0xaabbcc then gives 0xffaabbcc.
            colorString = buildString(capacity = 6) { colorString.forEach { append(it, it) } }
        }
        require(colorString.length == 6) { "Invalid color: $hex" }
        return (0xff000000 or colorString.toLong(radix = 16)).toInt()
    }

    /**
     * Alpha is masked off, so 0x80112233 is written as "#112233" and reads back fully opaque.
     */
    @ToJson
    fun toJson(@HexColor color: Int?): String? {
        if (color == null) {
            return null
        }
        // Formats a color int as its hexadecimal RGB representation
        return "#%06x".format(color and 0xffffff)
    }
}
