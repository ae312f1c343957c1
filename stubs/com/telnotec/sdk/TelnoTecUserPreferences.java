// Stand-in for TelnoTec's user preferences (com.telnotec.sdk.TelnoTecUserPreferences): keeps the notification channels by id.
package com.telnotec.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores channels statically by id; a put with an existing id replaces that channel.
 */
public final class TelnoTecUserPreferences {

    private static final Map<String, TelnoTecChannel> channels = new LinkedHashMap<>();

    private TelnoTecUserPreferences() {
    }

    public static synchronized void putChannel(TelnoTecChannel channel) {
        channels.put(channel.getId(), channel);
    }

    public static synchronized void removeChannel(String id) {
        channels.remove(id);
    }

    public static synchronized TelnoTecChannel getChannel(String id) {
        return channels.get(id);
    }

    public static synchronized Map<String, TelnoTecChannel> getChannels() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(channels));
    }

    public static synchronized void reset() {
        channels.clear();
    }
}
