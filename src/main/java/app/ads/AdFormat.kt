/*
 * Fixed ad formats, each with a numeric value and a width-to-height ratio.
 */
package app.ads

public sealed class AdFormat(public val value: Long, public val ratio: Float) {

  public data object Imu : AdFormat(105415L, 1.0f)

  public data object Leaderboard : AdFormat(105414L, 6.0f)
}
