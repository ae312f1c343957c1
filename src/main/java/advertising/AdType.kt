package advertising

/**
 * The banner formats the app shows; id is the ad server's format id.
 */
enum class AdType(val id: Long) {
    LEADERBOARD(105414L),
    IMU(105415L)
}
