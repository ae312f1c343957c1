/*
 * Maps age-rating labels from JSON, such as "-12" or "Pour tous", to constants. Each constant
 * carries a drawable resource id, which getIconResId returns.
 */
package be.galtavia.client.entity.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import res.drawable.Drawables;

@JsonClass(generateAdapter = false)
public enum ContentRating {
  /**
   * The all-ages rating stores 0 instead of a Drawables reference, unlike the four numbered
   * ratings.
   */
  @Json(name = "Pour tous")
  AGE_CLASSIFICATION_ALL(0),
  @Json(name = "-10")
  AGE_CLASSIFICATION_10(Drawables.ic_csa_10),
  @Json(name = "-12")
  AGE_CLASSIFICATION_12(Drawables.ic_csa_12),
  @Json(name = "-16")
  AGE_CLASSIFICATION_16(Drawables.ic_csa_16),
  @Json(name = "-18")
  AGE_CLASSIFICATION_18(Drawables.ic_csa_18),;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int iconResId;

  private ContentRating(int iconResId) {
    this.iconResId = iconResId;
  }

  public final int getIconResId() {
    return iconResId;
  }

  public static final EnumEntries<ContentRating> getEntries() {
    return $ENTRIES;
  }
}
