/*
 * Converts ElectionConfigData to and from JSON, creating a new Gson on each call so no converter
 * state is shared between calls.
 */
package app.topics;

import kotlin.collections.CollectionsKt;
import app.content.ElectionConfigData;
import app.content.Level;
import app.content.Region;

import com.google.gson.Gson;

public final class TopicJsonConverter {
    public static final String toJson(ElectionConfigData electionConfigData) {
        return new Gson().toJson(electionConfigData);
    }

    // Falls back to a default configuration when the JSON yields nothing.
    public static final ElectionConfigData fromJson(String str) {
        ElectionConfigData electionConfigData = new Gson().fromJson(str, ElectionConfigData.class);
        // Gson returns null for null or blank input; the default then uses Level.Medium, every
        // Region from getEntries, and an empty list.
        return electionConfigData == null ? new ElectionConfigData(Level.Medium, Region.getEntries(), CollectionsKt.emptyList()) : electionConfigData;
    }
}
