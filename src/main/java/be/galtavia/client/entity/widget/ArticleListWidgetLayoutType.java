/*
 * Maps the layout strings of article list widgets in JSON to constants. Each constant stores the
 * same string as typeName, which getTypeName returns. Several constant names differ from their
 * strings; for example, HEADLINE reads "alaune" and SLIDER_NO_AD reads "slider-nopub".
 */
package be.galtavia.client.entity.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ArticleListWidgetLayoutType {
  @Json(name = "default")
  DEFAULT("default"),
  @Json(name = "alaune")
  HEADLINE("alaune"),
  @Json(name = "editorial")
  EDITORIAL("editorial"),
  @Json(name = "duo")
  DUO("duo"),
  @Json(name = "thread")
  THREAD("thread"),
  @Json(name = "slider")
  SLIDER("slider"),
  @Json(name = "slider-nopub")
  SLIDER_NO_AD("slider-nopub"),
  @Json(name = "default-imu")
  DEFAULT_IMU("default-imu"),
  @Json(name = "default-double-imu")
  DEFAULT_DOUBLE_IMU("default-double-imu"),;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String typeName;

  private ArticleListWidgetLayoutType(String typeName) {
    this.typeName = typeName;
  }

  public final String getTypeName() {
    return typeName;
  }

  public static final EnumEntries<ArticleListWidgetLayoutType> getEntries() {
    return $ENTRIES;
  }
}
