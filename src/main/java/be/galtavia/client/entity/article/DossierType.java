/*
 * Maps dossier type strings in JSON to constants through Moshi's built-in enum adapter, which
 * reads the @Json names.
 */
package be.galtavia.client.entity.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum DossierType {
  @Json(name = "STANDARD")
  STANDARD("STANDARD"),
  @Json(name = "BRAND")
  BRAND("BRAND"),
  @Json(name = "PROGRAM")
  PROGRAM("PROGRAM"),
  /**
   * The JSON value "TOPIC" maps to THEMATIC, and toString returns the key, so THEMATIC prints as
   * TOPIC.
   */
  @Json(name = "TOPIC")
  THEMATIC("TOPIC"),;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String key;

  private DossierType(String key) {
    this.key = key;
  }

  public static final EnumEntries<DossierType> getEntries() {
    return $ENTRIES;
  }

  @Override
  public String toString() {
    return key;
  }
}
