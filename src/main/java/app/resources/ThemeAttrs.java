package app.resources;

/**
 * Theme attribute ids read through the context's theme; they are the material library's attrs.
 */
public final class ThemeAttrs {
  public static int colorPrimaryVariant = com.google.android.material.R.attr.colorPrimaryVariant;

  public static int colorSurface = com.google.android.material.R.attr.colorSurface;
}
