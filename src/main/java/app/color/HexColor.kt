@file:JvmName("HexColorParser")

package app.color

/**
 * Parses an "RGB" or "RRGGBB" hex string (leading '#' characters ignored)
 * into an opaque ARGB color int.
 */
fun parseHexColor(s: String): Int {
    val sequence = s.trim().toString()
    val length = sequence.length
    var i = 0
    var i1 = 0
    val sequence1: CharSequence
    // Skips every leading '#'. An empty or all-'#' input leaves an empty string, which the length
    // check below rejects.
    while (true) {
        if (i1 >= length) {
            sequence1 = ""
            break
        }
        if (sequence[i1] != '#') {
            sequence1 = sequence.subSequence(i1, sequence.length)
            break
        }
        i1++
    }
    var s1 = sequence1.toString()
    val length1 = s1.length
    if (length1 != 3) {
        if (length1 != 6) {
            throw IllegalArgumentException("Invalid color: $s")
        }
    } else {
        // Expand the short form by doubling each digit
        val builder = StringBuilder(6)
        val length2 = s1.length
        while (i < length2) {
            val charAt = s1[i]
            builder.append(charAt)
            builder.append(charAt)
            i++
        }
        s1 = builder.toString()
    }
    // E.g. "#0f8" becomes "00ff88", then OR 0xff000000 gives 0xff00ff88, a negative Int. Non-hex
    // digits throw NumberFormatException.
    return (s1.toLong(16) or 0xff000000L).toInt()
}
