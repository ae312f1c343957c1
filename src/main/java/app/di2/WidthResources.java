/*
 * Two public static int fields, not final, named for width qualifiers.
 */
package app.di2;

public final class WidthResources {

  public static int is_extra_large_width = 2131034115;

  public static int is_large_width = 2131034116;
}
