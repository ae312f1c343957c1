// Stand-in for the Gigya (SAP CDC) Android SDK: the JSON answer of an API call.
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Wraps the JSON body; errorCode 0 means success. */
public class GigyaApiResponse {
    private static final Gson GSON = new Gson();

    private final String json;
    private final JsonObject root;

    public GigyaApiResponse(String json) {
        this.json = json;
        this.root = JsonParser.parseString(json).getAsJsonObject();
    }

    public int getErrorCode() {
        JsonElement code = root.get("errorCode");
        return code == null || code.isJsonNull() ? 0 : code.getAsInt();
    }

    public String getErrorDetails() {
        JsonElement details = root.get("errorDetails");
        return details == null || details.isJsonNull() ? null : details.getAsString();
    }

    public String asJson() {
        return json;
    }

    /** The value at key (a dotted path such as "profile.email") as clazz, or null when absent. */
    public <V> V getField(String key, Class<V> clazz) {
        JsonElement element = root;
        for (String part : key.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(part);
        }
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(element, clazz);
    }

    @Override
    public String toString() {
        return json;
    }
}
