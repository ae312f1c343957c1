/*
 * Maps hot topics widget layouts from JSON: "standard" becomes STANDARD and "grand" becomes LARGE.
 * No string is stored, so toString gives the constant name.
 */
package be.galtavia.client.entity.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HotTopicsWidgetLayoutType {
  @Json(name = "standard")
  STANDARD,
  @Json(name = "grand")
  LARGE,;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final EnumEntries<HotTopicsWidgetLayoutType> getEntries() {
    return $ENTRIES;
  }
}
