// Stand-in for the observability agent's configuration (component.AppComponentConfig): holds what the builder is given.
package component

import analytics.AnalyticsConfig
import app.logging3.Logger

/**
 * Built only through Builder; unset key, analytics and logger stay null and sampleRate defaults to
 * 1.0.
 */
class AppComponentConfig private constructor(
    val key: String?,
    val analytics: AnalyticsConfig?,
    val sampleRate: Double,
    val logger: Logger?,
) {
    class Builder {
        private var key: String? = null
        private var analytics: AnalyticsConfig? = null
        private var sampleRate = 1.0
        private var logger: Logger? = null

        fun key(key: String) = apply { this.key = key }
        fun analytics(analytics: AnalyticsConfig) = apply { this.analytics = analytics }
        fun sampleRate(sampleRate: Double) = apply { this.sampleRate = sampleRate }
        fun logger(logger: Logger) = apply { this.logger = logger }
        fun build() = AppComponentConfig(key, analytics, sampleRate, logger)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
