package font.scale

/**
 * Converts between sp and dp values for one font scale.
 */
internal interface Converter2 {
    fun toSp(dp: Float): Float

    fun toDp(sp: Float): Float
}
