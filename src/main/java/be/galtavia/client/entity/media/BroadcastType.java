/*
 * Distinguishes video broadcasts from live ones. Moshi reads the constant names "Video" and "Live"
 * directly from JSON, case included.
 */
package be.galtavia.client.entity.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BroadcastType {
  Video,
  Live,;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final EnumEntries<BroadcastType> getEntries() {
    return $ENTRIES;
  }
}
