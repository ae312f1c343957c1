/*
 * Wraps another EventRepository. It copies each event's values, adds "screen_name" and "page_id"
 * taken from the fragment it was built with, and forwards the enriched map under the same event
 * name. The added keys overwrite any caller entries with the same names. The caller's map is never
 * changed. The factory interface creates a tracker from just a delegate.
 */
package analytics;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import be.galtavia.page.PageFragment;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import java.util.Map;

import tracker.EventRepository;
import tracker.ScreenNameProvider;

/**
 * Adds screen name and page id to all tracked events
 */
public final class ScreenEventTracker implements EventRepository {
    public final EventRepository delegate;
    public final Fragment fragment;

    public ScreenEventTracker(EventRepository delegate, Fragment fragment) {
        this.delegate = delegate;
        this.fragment = fragment;
    }

    @Override
    public Object logEvent(String eventName, Map<String, ? extends Object> eventValues, Continuation<? super Unit> continuation) {
        // A mutable copy is made so that adding keys never changes the map the caller passed in.
        Map eventValuesWithPageName = MapsKt.toMutableMap(eventValues);
        if (fragment instanceof ScreenNameProvider) {
            String screenName = ((ScreenNameProvider) fragment).getScreenName();
            // A null screen name adds nothing, so any "screen_name" the caller supplied is kept.
            if (screenName != null) {
                eventValuesWithPageName.put("screen_name", screenName);
            }
        }
        if (fragment instanceof PageFragment) {
            // The page id is sent as text, matching the string values AdEventListener produces.
            eventValuesWithPageName.put("page_id", String.valueOf(((PageFragment) fragment).getPageId()));
        }
        Object result = delegate.logEvent(eventName, eventValuesWithPageName, continuation);
        // If the delegate suspended, its marker must be passed up unchanged so the coroutine
        // resumes later; otherwise the call completed and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public interface EventTrackerFactory {
        ScreenEventTracker create(EventRepository delegate);
    }
}
