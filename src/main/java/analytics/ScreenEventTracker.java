package analytics;

import androidx.fragment.app.Fragment;

import az.d0_2;

import be.galtavia.page.PageFragment;

import bz.l0_2;

import ez.d_2;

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
    public Object logEvent(String eventName, Map<String, ? extends Object> eventValues, d_2<? super d0_2> continuation) {
        Map eventValuesWithPageName = l0_2.v(eventValues);
        if (fragment instanceof ScreenNameProvider) {
            String screenName = ((ScreenNameProvider) fragment).getScreenName();
            // A null screen name adds nothing, leaving any caller-supplied screen_name in place.
            if (screenName != null) {
                // The added keys are put after the caller's values, so they replace any caller
                // entry named screen_name or page_id.
                eventValuesWithPageName.put("screen_name", screenName);
            }
        }
        // A fragment that is both a provider and a page gets both keys.
        if (fragment instanceof PageFragment) {
            eventValuesWithPageName.put("page_id", String.valueOf(((PageFragment) fragment).getPageId()));
        }
        Object result = delegate.logEvent(eventName, eventValuesWithPageName, continuation);
        if (result == fz.b_2.e()) {
            return result;
        }
        return d0_2.a;
    }

    public interface EventTrackerFactory {
        ScreenEventTracker create(EventRepository delegate);
    }
}
