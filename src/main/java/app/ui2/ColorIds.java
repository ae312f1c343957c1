/*
 * Holds a color resource id as a static int annotated @ColorRes.
 */
package app.ui2;

import androidx.annotation.ColorRes;

public final class ColorIds {
  @ColorRes
  public static int tag_info_background = 2131100559;
}
