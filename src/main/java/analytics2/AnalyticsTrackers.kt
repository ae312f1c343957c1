/*
 * Supplies an AnalyticsTracker by returning the given BundleEventTracker itself, with no wrapping.
 */
package analytics2

import analytics3.AnalyticsTracker
import analytics3.BundleEventTracker

abstract class AnalyticsTrackers {
    companion object Factory {
        fun create(
            analyticsEventsTrackerImpl: BundleEventTracker,
        ): AnalyticsTracker = analyticsEventsTrackerImpl
    }
}
