// Stand-in for the observability agent's analytics settings (analytics.AnalyticsConfig): holds what the builder is given.
package analytics

class AnalyticsConfig private constructor(
    val loggingEnabled: Boolean,
    val autoTrack: Boolean,
    val lifecycle: Boolean,
    val sessions: Boolean,
) {
    class Builder {
        private var loggingEnabled = false
        private var autoTrack = false
        private var lifecycle = false
        private var sessions = false

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }
        fun setAutoTrack(enabled: Boolean) = apply { autoTrack = enabled }
        fun setLifecycle(enabled: Boolean) = apply { lifecycle = enabled }
        fun setSessions(enabled: Boolean) = apply { sessions = enabled }
        fun build() = AnalyticsConfig(loggingEnabled, autoTrack, lifecycle, sessions)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
