/*
 * Builds a FeatureConfig with a map-backed FlagSource and a small set of flags. It checks that the
 * flags take the source's values, fall back to their defaults when a key is missing, and change
 * after refreshAll.
 */
package app.flags

import co.elastic.apm.android.sdk.configuration.flags.FlagSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureConfigTest {

    /**
     * Each flag is made from a key and a default, and define passes each one to the collector that
     * the configuration supplies.
     */
    class TestFlags : FlagDefinitions() {
        val darkMode: Flag<Boolean> = booleanFlag("dark_mode", false)
        val sampleRate: Flag<Double> = doubleFlag("sample_rate", 0.5)

        override fun define(s: FlagCollector) {
            s.add(darkMode)
            s.add(sampleRate)
        }
    }

    @Test
    fun flagsTakeTheSourceValuesAndFollowARefresh() {
        // The source lambda captures this map, so later edits are what a refresh reads.
        // sample_rate is missing at first, so its default of 0.5 applies.
        val values = mutableMapOf("dark_mode" to "true")
        val config = FeatureConfig.builder()
            .addModule(FlagSource { values[it] })
            .addFeature(TestFlags())
            .build()

        assertTrue(FeatureConfig.isInitialized())
        assertEquals(config, FeatureConfig.getInstance())
        val flags = FeatureConfig.getFeature(TestFlags::class.java)
        assertTrue(flags.darkMode.value)
        assertEquals(0.5, flags.sampleRate.value, 0.0)

        values["dark_mode"] = "false"
        values["sample_rate"] = "0.25"
        // After the refresh, the same flag objects report false and 0.25, the edited map values.
        FeatureConfig.refreshAll()
        assertFalse(flags.darkMode.value)
        assertEquals(0.25, flags.sampleRate.value, 0.0)
    }
}
