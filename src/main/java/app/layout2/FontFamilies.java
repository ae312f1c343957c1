package app.layout2;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import c3.c_2;
import c3.e_2;

/**
 * The family is built once at class load and every caller shares it.
 */
public final class FontFamilies {

  // Montserrat, loaded through the Google Play services font provider.
  public static final FontFamily montserratFontFamily = FontFamilyKt.FontFamily(e_2.b(new c_2("Montserrat", false, 2, null),
      new c_2.a_2("com.google.android.gms.fonts", "com.google.android.gms",
          FontCertificateResources.com_google_android_gms_fonts_certs), null, 0, 12, null));

  public static final FontFamily getMontserratFontFamily() {
    return montserratFontFamily;
  }
}
