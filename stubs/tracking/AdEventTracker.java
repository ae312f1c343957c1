// Stand-in for the ad SDK's request event tracker (AdEventTracker): sends nothing; each event is kept in events as its name followed by its arguments.
package tracking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.response.AdResponse;
import ads.response.AdSlot;
import ads.response.AdType;

public class AdEventTracker {
    public final List<List<Object>> events = new ArrayList<>();

    private synchronized void keep(Object... event) {
        events.add(Arrays.asList(event));
    }

    public void trackRequest(AdSlot slot, AdType type, String url, String jsonMessage, boolean cached) {
        keep("request", slot, type, url, jsonMessage, cached);
    }

    public void trackResponse(AdResponse response, int bytes, AdSourceType.Kind kind) {
        keep("response", response, bytes, kind);
    }

    public void trackTimeout(Exception exception, AdSlot slot, AdType type) {
        keep("timeout", exception, slot, type);
    }

    public void trackError(Exception exception, AdSlot slot, AdType type) {
        keep("error", exception, slot, type);
    }

    public void trackParseError(Exception exception, AdSlot slot, AdType type, AdSourceType.Kind kind, String response) {
        keep("parseError", exception, slot, type, kind, response);
    }

    public void trackRequestError(Exception exception, AdType type, AdSlot slot, AdSourceType.Kind kind, String response) {
        keep("requestError", exception, type, slot, kind, response);
    }
}
