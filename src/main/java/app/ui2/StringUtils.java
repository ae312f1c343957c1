package app.ui2;

import androidx.annotation.NonNull;

import kotlin.text.StringsKt;

public final class StringUtils {
  /**
   * Converts the CharSequence to a String; Avoid nulls.
   *
   * @param cs CharSequence to convert.
   * @return A string or an empty string if it was null.
   */
  @NonNull public static String trimToEmpty(CharSequence cs) {
    // A null input skips the call entirely.
    final CharSequence result = cs == null ? null : StringsKt.trim(cs);
    final String s = result == null ? null : result.toString();
    // Any null along the chain becomes "", so the result is never null.
    return s == null ? "" : s;
  }
}
