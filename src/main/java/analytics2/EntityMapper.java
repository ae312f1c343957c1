package analytics2;

import dagger.Factory;
import dagger.Preconditions;

import analytics3.AnalyticsTracker;
import analytics3.BundleEventTracker;

/**
 * Provides the analytics tracker built from the given bundle event tracker.
 */
public final class EntityMapper implements Factory {
    public static AnalyticsTracker convert(BundleEventTracker bundleEventTracker) {
        return Preconditions.d(AnalyticsTrackers.factory.create(bundleEventTracker));
    }
}
