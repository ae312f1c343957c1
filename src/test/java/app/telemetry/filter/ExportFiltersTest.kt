/*
 * Checks that span, log record and metric filters built on one ExportGate block export while the
 * gate is closed and export once it is open. Null items are passed because, here, the decision
 * depends on the gate alone.
 */
package app.telemetry.filter

import co.elastic.apm.android.sdk.features.exportfilter.ExportGate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportFiltersTest {

    @Test
    fun filtersExportOnlyWhileTheGateIsOpen() {
        val gate = ExportGate(false)
        val spans = SpanFilter(gate)
        val logs = LogRecordFilter(gate)
        val metrics = MetricFilter(gate)
        // A single closed gate blocks all three filters, and opening it once lets all three
        // through.
        assertFalse(spans.shouldExport(null) || logs.shouldExport(null) || metrics.shouldExport(null))

        gate.setOpen(true)
        assertTrue(spans.shouldExport(null) && logs.shouldExport(null) && metrics.shouldExport(null))
    }
}
