/*
 * Holds a plurals resource id annotated @PluralsRes.
 */
package app.ui2;

import androidx.annotation.PluralsRes;

public final class PluralIds {
  @PluralsRes
  public static int reading_time_minutes = 2131820548;
}
