/*
 * Holds view id resources annotated @IdRes, such as title, description, error image and message,
 * progress, retry and contact us.
 */
package app.ui2;

import androidx.annotation.IdRes;

public final class ViewIds {
  @IdRes
  public static int contact_us = 2131362053;

  @IdRes
  public static int description = 2131362099;

  @IdRes
  public static int error_image = 2131362175;

  @IdRes
  public static int error_message = 2131362176;

  @IdRes
  public static int progress = 2131362562;

  @IdRes
  public static int retry = 2131362583;

  @IdRes
  public static int title = 2131362870;
}
