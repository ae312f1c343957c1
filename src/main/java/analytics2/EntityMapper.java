/*
 * Supplies an AnalyticsTracker built by AnalyticsTrackers.Factory from the given
 * BundleEventTracker, and throws if that build returns null.
 */
package analytics2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics3.AnalyticsTracker;
import analytics3.BundleEventTracker;

public abstract class EntityMapper implements Factory {
    public static AnalyticsTracker convert(BundleEventTracker bundleEventTracker) {
        return Preconditions.checkNotNullFromProvides(AnalyticsTrackers.Factory.create(bundleEventTracker));
    }
}
