/*
 * Reports ad clicks and impressions to the wrapped AnalyticsTracker, logging one event per call
 * with the ad's two numeric ids attached as parameters.
 */
package ad.tracking

import android.os.Bundle
import app.telemetry.AnalyticsTracker

class AdEventTracker(
    private val baseTracker: AnalyticsTracker
) : AdEventListener {

    override fun trackAdClicked(rmbId: Long, format: Long) {
        val params = Bundle().apply {
            // Both ids are stored as decimal strings, not longs, so 42L arrives as "42".
            putString("rmb_id", rmbId.toString())
            putString("format", format.toString())
        }
        baseTracker.logEvent("ad_clicked", params)
    }

    override fun trackAdShown(rmbId: Long, format: Long) {
        val params = Bundle().apply {
            putString("rmb_id", rmbId.toString())
            putString("format", format.toString())
        }
        baseTracker.logEvent("ad_shown", params)
    }
}
