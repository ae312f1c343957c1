/*
 * Lists broadcast states. The constants have no @Json names, so Moshi matches the JSON strings
 * against the constant names exactly, including case, for example "Playing".
 */
package be.galtavia.client.entity.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BroadcastStatus {
  Scheduled,
  Playing,
  Ended,
  Pending,
  Expired,
  Available,;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final EnumEntries<BroadcastStatus> getEntries() {
    return $ENTRIES;
  }
}
