/*
 * Configures analytics with automatic tracking, lifecycle and session events and its own logging
 * off. It then starts AppComponent with that config, key "p1", a 0.5 sample rate and a disabled
 * logger.
 */
package app.setup

import analytics.AnalyticsConfig
import android.app.Application
import app.logging3.Logger
import component.AppComponent
import component.AppComponentConfig

object AnalyticsInitializer {

    fun initialize(application: Application) {
        val analyticsConfig = AnalyticsConfig.builder()
            .setLoggingEnabled(false)
            .setAutoTrack(true)
            .setLifecycle(true)
            .setSessions(true)
            .build()

        AppComponent.start(
            context = application,
            params = AppComponentConfig.builder()
                .key("p1")
                .analytics(analyticsConfig)
                .sampleRate(0.5)
                .logger(Logger.disabled())
                .build()
        )
    }
}
