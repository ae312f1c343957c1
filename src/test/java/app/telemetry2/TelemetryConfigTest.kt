/*
 * Checks the telemetry configuration classes. ApmMetadataConfig and BufferConfig read an
 * ElasticApmConfiguration and fall back to the registered metadata or to defaults. Three option
 * holders pass their key and value to a ConfigurationOptionCollector, which keeps them in the
 * order they were collected.
 */
package app.telemetry2

import app.instrumentation.CrashReportingFlag
import co.elastic.apm.android.sdk.ElasticApmConfiguration
import co.elastic.apm.android.sdk.configuration.ConfigurationOptionCollector
import co.elastic.apm.android.sdk.internal.services.ServiceManager
import co.elastic.apm.android.sdk.internal.services.metadata.ApmMetadataService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelemetryConfigTest {

    @After
    fun clearMetadata() {
        // Registers all-null metadata after each test so that the values set here do not reach
        // other tests.
        ServiceManager.get().addService(ApmMetadataService(null, null, null, null, null, null))
    }

    @Test
    fun metadataConfigPrefersTheAgentConfigurationAndFallsBackToTheBuildMetadata() {
        ServiceManager.get().addService(ApmMetadataService("https://apm.example", null, null, "news-app", "1.2.3", "prod"))
        // The configuration sets only the service name and the batch size; every other value comes
        // from the metadata registered above or from a default.
        val config = ElasticApmConfiguration.builder().setServiceName("custom").setBatchSize(20).build()

        val metadata = ApmMetadataConfig(config)
        // custom from the configuration wins over news-app from the metadata, while version 1.2.3
        // and environment prod come from the metadata.
        assertEquals("custom", metadata.serviceName)
        assertEquals("1.2.3", metadata.getServiceVersion())
        assertEquals("prod", metadata.getEnvironment())

        val buffer = BufferConfig(config)
        assertEquals(20, buffer.getBatchSize())
        // The buffer size was not set, so its default applies: 1048576, which is 1024 × 1024.
        assertEquals(1048576, buffer.getMaxBufferSize())
    }

    @Test
    fun configurationsHandTheirOptionsToTheCollector() {
        val collector = ConfigurationOptionCollector()
        SessionSampleRateConfig(0.3).collectOptions(collector)
        RecordingConfig().collectOptions(collector)
        CrashReportingFlag(false).collectOptions(collector)

        // Keys and values come out in the order collected: the sample rate 0.3, recording true
        // since no value was passed, and crash reporting false as passed.
        assertEquals(listOf("session_sample_rate", "recording", "enable_crash_reporting"), collector.options.map { it.key })
        assertEquals(listOf<Any>(0.3, true, false), collector.options.map { it.get() })
    }
}
