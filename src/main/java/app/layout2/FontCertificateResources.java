/*
 * Holds array resource ids for the font provider certificates; FontFamilies passes the first of
 * them to GoogleFont.Provider.
 */
package app.layout2;

public final class FontCertificateResources {
  public static int com_google_android_gms_fonts_certs = 2130903040;

  public static int com_google_android_gms_fonts_certs_dev = 2130903041;

  public static int com_google_android_gms_fonts_certs_prod = 2130903042;
}
