/*
 * Forwards banner ad impressions and clicks to a TrackerClient as named events. The AdParams
 * overloads pass the page id and format id, and the raw long overloads pass their arguments as
 * they are; all four go through logAdEvent. Ad errors go to the interface's default handling and
 * are not logged.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import advertising.AdLoaderListener;
import advertising.BannerAdController;

import tracker.TrackerClient;

/**
 * An ad listener that sends the ad clicked and ad displayed information to the event tracker.
 */
public final class AdEventListener implements AdLoaderListener {
    public final TrackerClient tracker;

    public AdEventListener(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdClicked(BannerAdController.AdParams adParams) {
        this.logAdEvent("ad_clicked", adParams.getPageId(), adParams.getFormat().getId());
    }

    @Override
    public void onAdShown(BannerAdController.AdParams adParams) {
        this.logAdEvent("ad_shown", adParams.getPageId(), adParams.getFormat().getId());
    }

    @Override
    public void onAdError(BannerAdController.AdParams adParams, Exception exception) {
        AdLoaderListener.super.onAdError(adParams, exception);
    }

    @Override
    public void onAdShown(long rmbId, long format) {
        this.logAdEvent("ad_shown", rmbId, format);
    }

    @Override
    public void onAdClicked(long rmbId, long format) {
        this.logAdEvent("ad_clicked", rmbId, format);
    }

    public final void logAdEvent(String eventName, long rmbId, long format) {
        TrackerClient tracker = this.tracker;
        // Insertion order keeps "rmb_id" ahead of "format" for any tracker that walks the map.
        Map map = new LinkedHashMap<>();
        // Both values reach the tracker as text, so an id of 42 is sent as "42".
        map.put("rmb_id", String.valueOf(rmbId));
        map.put("format", String.valueOf(format));
        tracker.logEvent(eventName, map);
    }

}
